package app.line.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.giftknapsack.view.LineGiftDialog
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.view.VideoLineBrightnessAdjustDialog
import os.social.android.rtc.LineCenter

/**
 * Video call screen clicks: 2 refuses or cancels the call, 3 opens the recharge popup of the
 * running call, 5 (the enhancement dialog's first item) opens the brightness slider (its value kept where the
 * slider reads it), and every
 * other kind opens the gift panel for the other side.
 */
class VideoLineActionHandler(private val activity: VideoLineActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> activity.hangUp()
            3 -> RechargePopupView.checkShow(activity, activity.lifecycleScope, ChargeSceneEnum.SCENE_VIDEO_CALLING, activity.userInfo.avatar)
            5 -> VideoLineBrightnessAdjustDialog(activity).apply { callback = { LineCenter.retryCount = it } }.show()
            else -> LineGiftDialog.Launcher.show(activity.supportFragmentManager, activity.userInfo.userId, activity.userInfo.avatar)
        }
    }
}
