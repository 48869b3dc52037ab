/*
 * Handles the verification page's submit button and the outcomes of checking and resending codes,
 * and the type picks the behaviour. Type 0 either restarts the flow by checking the phone number
 * again, or submits the entered code. Type 1 handles a failed code check and sends numbers without
 * an account to registration. Any other type handles a successful resend. The login button's
 * viewState is the shared state: error handlers set 3 to force a resend, 2 is set while the resend
 * is pending, and 4 follows a resend or a failed check.
 */
package app.login2

import android.view.View
import app.log.AppLog
import os.sdk.account.bean.SendVerificationCodeResponse
import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.request.error.ApiException
import os.social.android.utils.ToastUtils
import os.social.android.utils.StringUtils.removePlusPrefix
import os.social.android.widget.VerifyCodeView
import app.stats.StatsReporter

class VerifyCodeResultHandler(
    val activity: PhoneLoginVerifyActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as View
                // Logs the state before it is tested, which helps trace which branch a tap took.
                AppLog.debug("tag_login", "button state:" + activity.bindingOrNull?.btnPhoneLogin?.viewState)
                // State 3 means the code has to be requested again instead of submitted
                if (activity.bindingOrNull?.btnPhoneLogin?.viewState == 3) {
                    // The state moves to 2 before the request starts, so a second tap while the
                    // request is pending takes the submitCode branch in this handler rather than
                    // starting another check.
                    activity.bindingOrNull?.btnPhoneLogin?.viewState = 2
                    // On success, PhoneLoginResultHandler type 1 sends a new SMS. On failure,
                    // VerifyPageActionHandler's error branch reports check_register and puts the
                    // state back to 3.
                    AccountCenter.checkPhoneNumberExists(
                        activity.phoneNumber!!, activity.countryCode!!.removePlusPrefix(), PhoneLoginResultHandler(activity, 1), VerifyPageActionHandler(activity, 2)
                    )
                    val againParams = mutableMapOf("button_name" to "again_code")
                    StatsReporter.pageNameFor("PhoneLoginVerifyActivity")?.let { againParams["page_name"] = it }
                    StatsReporter.reportEvent(
                        "app_buttonclick", againParams
                    )
                } else {
                    activity.submitCode()
                }
                // This event is reported after both branches, so a resend tap produces both an
                // again_code event and a next event.
                val nextParams = mutableMapOf("button_name" to "next")
                StatsReporter.pageNameFor("PhoneLoginVerifyActivity")?.let { nextParams["page_name"] = it }
                StatsReporter.reportEvent(
                    "app_buttonclick", nextParams
                )
            }
            1 -> {
                val throwable = p1 as Throwable
                // State 4 is set before the 202 test, so it applies on the registration path as
                // well.
                activity.bindingOrNull?.btnPhoneLogin?.viewState = 4
                // The as? cast yields null for any other throwable, which skips the registration
                // branch.
                val apiException = throwable as? ApiException
                // 202: the phone number has no account yet, continue with registration
                if (apiException?.code == 202) {
                    // The registration path counts as a successful check_sms_code and returns
                    // before the toast and the clearing of the code.
                    MineInfoRegisterActivity.Launcher.start(
                        activity,
                        registerType = "phone",
                        phoneNumber = activity.phoneNumber,
                        countryCode = activity.countryCode
                    )
                    StatsReporter.reportEvent(
                        "login_result",
                        mapOf(
                            "relog_type" to "Phone",
                            "process" to "check_sms_code",
                            "result_code" to "1"
                        )
                    )
                    return
                }
                ToastUtils.show(throwable.message)
                // Clears the entered digits so the user can type the code again.
                activity.bindingOrNull?.vcvSms?.let { VerifyCodeView.clearCode(it) }
                val params = mutableMapOf<String, Any?>(
                    "relog_type" to "Phone",
                    "process" to "check_sms_code",
                    "result_code" to "2",
                )
                // ApiException, checked above for 202, and APException are separate types, so only
                // APException adds error_code and message.
                if (throwable is APException) {
                    params["error_code"] = throwable.error
                    params["message"] = throwable.errorDescription2
                }
                StatsReporter.reportEvent(
                    "login_result", params
                )
            }
            else -> {
                // The response content is not used; reaching this branch is treated as a
                // successful resend.
                p1 as SendVerificationCodeResponse
                activity.bindingOrNull?.btnPhoneLogin?.viewState = 4
                // Clears any digits typed for the earlier code so the new code is entered from
                // empty.
                activity.bindingOrNull?.vcvSms?.let { VerifyCodeView.clearCode(it) }
                StatsReporter.reportEvent(
                    "login_result",
                    mapOf(
                        "relog_type" to "Phone",
                        "process" to "request_sms_code",
                        "result_code" to "1"
                    )
                )
            }
        }
    }
}
