/*
 * Handles a failed call-start request the same way as ChargeErrorCallback for codes 1001 and 1007,
 * but it takes no activity and has no case for 215. Every other code only resets the calling flag
 * and reports the failure. With a context, code 1001 picks a recharge scene from callId, opens the
 * recharge popup and shows a balance toast, while code 1007 shows the authentication dialog.
 */
package app.call

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.stats.VideoChatStats
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.request.error.ApiException
import os.social.android.rtc.LineCenter
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ToastUtils

class ChargeErrorCallbackLite(private val callId: String, private val call_type: String, private val from_id: String, private val context: Context?, private val type: Int, private val mainActivity: BaseActivity<*, *>, private val callExtra: String) : (Any) -> Any {

    override fun invoke(e: Any): Any {
        var userId: String?
        val apiException = e as ApiException
        LineCenter.isCalling = false
        val responseMessage = "code:${apiException.code} message:${apiException.message}"
        userId = AccountCenter.userId
        VideoChatStats.reportCallStart(callId, responseMessage, true, userId, call_type, from_id, "", 2)
        val callStatus = apiException.code
        var enumSource: ChargeSceneEnum
        if (callStatus == 1001) {
            if (context == null) {
                // Without a context there is nothing to show the popup or toast on, so only the
                // flag reset and the report take effect.
                return Unit
            }
            // This uses the same mapping as ChargeErrorCallback: "2" gives the 1v1 voice scene,
            // "4" gives the guest-profile scene, and anything else gives the video call scene.
            if (callId == "1" || callId == "2" || callId == "3") {
                enumSource = ChargeSceneEnum.SCENE_1V1_VOICE_CALL_INVITE
            } else if (callId == "4") {
                enumSource = ChargeSceneEnum.SCENE_GUEST_PROFILE_VOICE_CALL_INVITE
            } else {
                enumSource = ChargeSceneEnum.SCENE_VIDEO_CALL_INVITE
            }
            if (type == 1) {
                val coroutineScope = mainActivity.lifecycleScope
                RechargePopupView.checkShow(context, coroutineScope, enumSource, callExtra)
                ToastUtils.show(context.getString(R.string.insufficient_balance))
            } else {
                val coroutineScope = mainActivity.lifecycleScope
                RechargePopupView.checkShow(context, coroutineScope, enumSource, callExtra)
                ToastUtils.show(context.getString(R.string.insufficient_balance))
            }
        } else if (callStatus == 1007 && context != null) {
            // The 1007 dialog passes 1 to IdentityStarter. A null errorMessage is shown as empty
            // text.
            val confirmButtonText = mainActivity.getString(R.string.im_video_authentication_layer_call_button_a)
            val message: String? = apiException.errorMsg
            val messageContent = message ?: ""
            val authButtonText = mainActivity.getString(R.string.im_video_authentication_layer_call_button_b)
            val drawable = ContextCompat.getDrawable(context, R.drawable.btn_primary_bg_12)
            showCommonDialog(context, "", messageContent, IdentityStarter(context, 1), confirmButtonText, null, authButtonText, null, drawable)
        }
        return Unit
    }
}
