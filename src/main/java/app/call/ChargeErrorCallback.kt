/*
 * Handles a failed call-start request. It treats the error as an ApiException, clears the global
 * calling flag and reports the failure with the error code and message. It then reacts by code:
 * 1001 opens the recharge popup on the main activity's lifecycle scope and shows an
 * insufficient-balance toast, 215 shows a dialog with a go-chat action, and 1007 shows the
 * authentication dialog. Any other code stops after the report. The popup and dialogs need a
 * non-null context; without one, only the flag reset and the report happen.
 */
package app.call

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.cylara.callback.ActionRunnable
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

class ChargeErrorCallback(private val callId: String, private val call_type: String, private val from_id: String, private val context: Context?, private val type: Int, private val mainActivity: BaseActivity<*, *>, private val callExtra: String, private val activity: BaseActivity<*, *>) : (Any) -> Any {

    override fun invoke(e: Any): Any {
        // The argument must be an ApiException; any other type makes this cast throw before the
        // calling flag is reset.
        val apiException = e as ApiException
        val userId: String?
        LineCenter.isCalling = false
        val responseMessage = "code:${apiException.code} message:${apiException.message}"
        userId = AccountCenter.userId
        VideoChatStats.reportCallStart(callId, responseMessage, true, userId, call_type, from_id, "", 2)
        val callStatus: Int = apiException.code
        val message: String? = apiException.errorMsg
        if (callStatus == 1001) {
            if (context == null) {
                return Unit
            }
            var enumSource: ChargeSceneEnum
            // The recharge scene follows callId: "1" to "3" give the 1v1 voice invite scene, "4"
            // gives the guest-profile voice scene, and any other value, such as "7", gives the
            // video call invite scene.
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
        } else if (callStatus != 1007) {
            if (callStatus == 215 && context != null) {
                val goChatText = mainActivity.getString(R.string.go_chat)
                // A null error message is shown as empty text, and the dialog gets the go_chat
                // string plus an ActionRunnable built from the call data and the activity.
                showCommonDialog(context, "", message ?: "", ActionRunnable(callId, context, call_type, activity, 1), goChatText, bg = ContextCompat.getDrawable(context, R.drawable.btn_primary_bg_12))
            }
        } else if (context != null) {
            // 1007 shows the authentication dialog. Here IdentityStarter gets 0, while
            // ChargeErrorCallbackLite passes 1. A null errorMessage becomes empty text.
            val string3 = mainActivity.getString(R.string.im_video_authentication_layer_call_button_a)
            val orEmpty = if (message == null) "" else message
            val authButtonText = mainActivity.getString(R.string.im_video_authentication_layer_call_button_b)
            val drawable = ContextCompat.getDrawable(context, R.drawable.btn_primary_bg_12)
            showCommonDialog(context, "", orEmpty, IdentityStarter(context, 0), string3, null, authButtonText, null, drawable)
        }
        return Unit
    }
}
