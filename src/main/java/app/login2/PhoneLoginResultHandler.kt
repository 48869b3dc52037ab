/*
 * Handles callbacks on the phone verification page, and the type given at construction picks the
 * behaviour. Type 0 treats its argument as a clicked View and opens a third-party login dialog.
 * Type 1 treats it as the result of a phone-number check and requests an SMS code. Any other type
 * treats it as a Throwable from a failed code request. The type 1 branch passes
 * VerifyCodeResultHandler type 2 as the success callback and PhoneLoginResultHandler type 2 as the
 * failure callback, so a failed send returns to this class's error branch.
 */
package app.login2

import android.view.View
import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.account.activity.dialog.TripartiteLoginDialog
import os.social.android.utils.ToastUtils
import os.social.android.utils.StringUtils.removePlusPrefix
import app.stats.StatsReporter
import os.android.lib.pop.core.PopupInfo

/**
 * Implements a one-argument function so that instances can be handed over directly as callbacks.
 * The argument's expected type depends on type, and an argument of another type throws
 * ClassCastException at the cast.
 */
class PhoneLoginResultHandler(
    val activity: PhoneLoginVerifyActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The cast only checks the argument; the View itself is not used.
                p1 as View
                val popup = TripartiteLoginDialog(activity.activity)
                // Popup options set before showing the login dialog
                popup.popupInfo = PopupInfo().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    hasShadowBg = true
                    atView = null
                    popupPosition = null
                    hasStatusBar = true
                    hasStatusBarShadow = false
                    hasNavigationBar = true
                    isClickThrough = false
                    isTouchThrough = false
                    isDestroyOnDismiss = false
                    shadowBgColor = 0
                    animationDuration = -1
                    moveUpToKeyboard = false
                    enableDrag = false
                    requestFocus = true
                }
                popup.show()
                val params = mutableMapOf("button_name" to "other_login")
                // page_name is added only when the reporter returns a name for this page;
                // otherwise the key is left out of the event.
                StatsReporter.pageNameFor("PhoneLoginVerifyActivity")?.let { params["page_name"] = it }
                StatsReporter.reportEvent(
                    "app_buttonclick", params
                )
            }
            1 -> {
                // The Boolean's value is not inspected, so reaching this branch is enough to send
                // the code.
                p1 as Boolean
                StatsReporter.reportEvent(
                    "login_result",
                    mapOf(
                        "relog_type" to "Phone",
                        "process" to "check_register",
                        "result_code" to "1"
                    )
                )
                // phoneNumber and countryCode must already be set on the activity, because the !!
                // operators throw if either is null.
                AccountCenter.sendSms(
                    activity.phoneNumber!!,
                    activity.countryCode!!.removePlusPrefix(),
                    VerifyCodeResultHandler(activity, 2),
                    PhoneLoginResultHandler(activity, 2)
                )
            }
            else -> {
                val throwable = p1 as Throwable
                ToastUtils.show(throwable.message)
                // Setting viewState to 3 makes the next tap on the login button request a code
                // again instead of submitting one, which is the check in VerifyCodeResultHandler
                // type 0.
                activity.bindingOrNull?.btnPhoneLogin?.viewState = 3
                activity.loadingDialog?.dismiss()
                val params = mutableMapOf<String, Any?>(
                    "relog_type" to "Phone",
                    "process" to "request_sms_code",
                    "result_code" to "2",
                )
                // The error code and description are added only for APException; other throwables
                // report just result_code 2.
                if (throwable is APException) {
                    params["error_code"] = throwable.error
                    params["message"] = throwable.errorDescription2
                }
                StatsReporter.reportEvent(
                    "login_result", params
                )
            }
        }
    }
}
