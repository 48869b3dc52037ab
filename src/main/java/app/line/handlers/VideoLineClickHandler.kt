/*
 * Routes each video call screen callback to one branch chosen by the kind given at construction,
 * and casts the untyped argument to the type that branch expects, so an argument of the wrong type
 * throws ClassCastException. Button branches report a videochat_buttonclick stats event, then open
 * the beauty dialog, the enhancement dialog or the report list, or switch the camera. API branches
 * close the screen, pass a call state on to a kind 10 handler, or turn error codes into recharge
 * or identity prompts. Kind 10 asks before hanging up, and kind 6 swaps in new peer info and
 * redraws.
 */
package app.line.handlers

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.symelio.ErrorCallback
import app.callback.LanguageDetector
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.view.VideoEnhanceConfigDialog
import os.social.android.request.data.user.UserInfo
import os.social.android.request.data.line.HangupReminderData
import os.social.android.widget.xpop.HangUpCallDialog
import app.nordara.DispatchListener
import os.social.android.request.error.ApiException
import os.social.android.utils.showBottomList
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ToastUtils
import os.android.lib.pop.core.PopupInfo

/**
 * Handles the video call screen's callbacks; [kind] selects which one.
 */
class VideoLineClickHandler(
    private val activity: VideoLineActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val param = ""
        when (kind) {
            // Closes the call screen whatever the state holds.
            0 -> {
                val state = p0 as ApiState<*>
                activity.finish()
            }
            1 -> {
                val state = p0 as ApiState<*>
                // The loading dialog is dismissed before dispatch, whatever outcome the state
                // carries; the new handler of kind 10 passed on expects a HangupReminderData or
                // null.
                activity.loadingDialog?.dismiss()
                dispatchStateWithDefaults(state, VideoLineClickHandler(activity, 10), ErrorCallback(9))
            }
            2 -> {
                val view = p0 as View
                val channel = activity.callInfo.channel
                // Kinds 2, 3 and 5 build the same event and differ only in the number given to
                // putPair (1, 2 and 3); param is empty, so a null channel gives an empty call_id
                // and button_name is always the text 5.
                val map = LinkedHashMap<String, Any?>()
                map["call_type"] = 2
                LanguageDetector.putPair(map, "call_id", channel ?: param, 1, "pagename")
                map["button_name"] = param + 5
                StatsReporter.reportEvent("videochat_buttonclick", map)

                activity.beautyDialog.show()
            }
            3 -> {
                val view = p0 as View
                val channel = activity.callInfo.channel
                val map = LinkedHashMap<String, Any?>()
                map["call_type"] = 2
                LanguageDetector.putPair(map, "call_id", channel ?: param, 2, "pagename")
                map["button_name"] = param + 5
                StatsReporter.reportEvent("videochat_buttonclick", map)

                activity.beautyDialog.show()
            }
            4 -> {
                val e = p0 as ApiException
                val code = e.code
                // 1001: balance too low, 1007: identity verification required
                if (code == 1001) {
                    val lifecycleScope = activity.lifecycleScope
                    val cse = ChargeSceneEnum.SCENE_VIDEO_CALL_ANSWER
                    val avatar = activity.userInfo.avatar
                    // Both the recharge popup check and the insufficient balance toast run; any
                    // code other than 1001 and 1007 gets no response here.
                    RechargePopupView.checkShow(
                        activity,
                        lifecycleScope,
                        cse,
                        avatar
                    )
                    ToastUtils.show(activity.getString(R.string.insufficient_balance))
                } else if (code == 1007) {
                    val cancel = activity.getString(R.string.im_video_authentication_layer_call_button_a)
                    // A null exception message falls back to the empty param, so the dialog can
                    // show no body text.
                    val message = e.message ?: param
                    val confirm = activity.getString(R.string.im_video_authentication_layer_call_button_b)
                    // The title is empty; IdentityVerifyListener with kind 0 handles confirm and
                    // sends the user to the identity result screen or the identity form.
                    showCommonDialog(
                        activity,
                        "",
                        message,
                        IdentityVerifyListener(activity, 0),
                        cancel,
                        null,
                        confirm,
                        null,
                        ContextCompat.getDrawable(activity, R.drawable.btn_primary_bg_12),
                        null
                    )
                }
            }
            5 -> {
                val view = p0 as View
                val channel = activity.callInfo.channel
                val map = LinkedHashMap<String, Any?>()
                map["call_type"] = 2
                LanguageDetector.putPair(map, "call_id", channel ?: param, 3, "pagename")
                map["button_name"] = param + 5
                StatsReporter.reportEvent("videochat_buttonclick", map)

                activity.beautyDialog.show()
            }
            6 -> {
                val u = p0 as UserInfo
                activity.javaClass
                // The new peer info replaces the stored one before refreshVideoViews runs, so the
                // redraw sees the updated user.
                activity.userInfo = u
                activity.refreshVideoViews()
            }
            7 -> {
                val view = p0 as View
                val channel = activity.callInfo.channel
                val map = LinkedHashMap<String, Any?>()
                map["call_type"] = 2
                LanguageDetector.putPair(map, "call_id", channel ?: param, 4, "pagename")
                // Here button_name is 7 and putPair gets 4; the dialog's callback is a
                // VideoLineActionHandler of kind 5.
                map["button_name"] = param + 7
                StatsReporter.reportEvent("videochat_buttonclick", map)

                val dialog = VideoEnhanceConfigDialog(activity)
                val handler = VideoLineActionHandler(activity, 5)
                dialog.callback = handler
                // A fresh config is built on every click, so earlier dialog changes are not
                // carried over; it must be assigned before show() is called.
                val newConfig = PopupInfo()
                val trueValue = true
                val falseValue = false
                newConfig.dismissOnBackPressed = trueValue
                newConfig.dismissOnTouchOutside = trueValue
                newConfig.autoDismiss = trueValue
                newConfig.atView = null
                newConfig.moveUpToKeyboard = trueValue
                newConfig.popupPosition = null
                newConfig.hasStatusBarShadow = falseValue
                newConfig.hasNavigationBar = trueValue
                newConfig.enableDrag = trueValue
                newConfig.isClickThrough = falseValue
                newConfig.isTouchThrough = falseValue
                newConfig.shadowBgColor = 0
                newConfig.animationDuration = -1
                newConfig.hasStatusBar = falseValue
                newConfig.hasShadowBg = falseValue
                newConfig.isDestroyOnDismiss = trueValue
                newConfig.requestFocus = trueValue
                dialog.popupInfo = newConfig
                dialog.show()
            }
            8 -> {
                val view = p0 as View
                // The bottom list holds a single report entry, and ReportDialogListener opens the
                // report page only when that exact text is selected.
                val items = arrayOf(activity.getString(R.string.report_button))
                val handler = ReportDialogListener(activity)
                showBottomList(activity, items, handler)
            }
            10 -> {
                // The hang-up answer, as the voice call's (AudioLineCallAction 2): without a reminder text the
                // hang-up question, else the server's reminder; confirming either ends the screen.
                val reminder = p0 as HangupReminderData?
                if (reminder == null || reminder.text.isNullOrEmpty()) {
                    HangUpCallDialog.show(activity, DispatchListener(activity, 0))
                } else {
                    // A null reminder title falls back to an empty title.
                    showCommonDialog(activity, reminder.title ?: "", reminder.text, ReportDialogListener(activity))
                }
            }
            else -> {
                // Every kind not listed above, such as 9, lands here: it reports button_name 2
                // with putPair number 3, the same number as kind 5, then switches the camera.
                val view = p0 as View
                val channel = activity.callInfo.channel
                val map = LinkedHashMap<String, Any?>()
                map["call_type"] = 2
                LanguageDetector.putPair(map, "call_id", channel ?: param, 3, "pagename")
                map["button_name"] = param + 2
                StatsReporter.reportEvent("videochat_buttonclick", map)

                activity.toggleCamera()
            }
        }
    }
}
