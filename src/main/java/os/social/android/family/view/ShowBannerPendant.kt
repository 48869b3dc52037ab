package os.social.android.family.view

import androidx.appcompat.app.AppCompatActivity
import app.log.AppLog
import app.util.CommonUtils
import app.family.chat.ChatContext
import app.family.chat.FamilyChatViewConfig
import os.social.android.finance.bean.BannerInputParams
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.BannerPendantView
import os.social.android.utils.DisplayUtils

fun FamilyChatViewConfig.showBannerPendant(chatView: FamilyChatView) {
    AppLog.info("FamilyTestTag", "trace time -> tag: BannerPendantView show, coast: ${
        System.currentTimeMillis() - CommonUtils.timestamp
    }")
    val scene = ChargeSceneEnum.SCENE_FAMILY_PENDANT.apply {
        bannerInputParams = BannerInputParams(locationPage = "family_chat_right_bottom")
    }
    // Only a chat hosted in a dialog hands its fragment to the pendant
    val fragment = when (val chatContext = context) {
        is ChatContext.InDialog -> chatContext.fragment
        is ChatContext.InPage -> null
    }
    BannerPendantView.checkShow(
        scene,
        fragment,
        chatView.activity as? AppCompatActivity,
        chatView.mDatabind.chatView,
        DisplayUtils.dpToPx(72f),
    )
}
