/*
 * Handles three callbacks for the verification page, and the type picks which one. Type 0 is a
 * click that opens an app where the user can read the code. Type 1 receives the AccountInfo from a
 * successful login and moves to the main screen. Any other type handles a failed phone-number
 * check. That error branch is the failure callback of AccountCenter.checkPhoneNumberExists in
 * VerifyCodeResultHandler, and it resets the login button to state 3 so the next tap requests a
 * code again.
 */
package app.login2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import os.sdk.common.APException
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.main.activity.MainActivity
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.ToastUtils
import app.stats.StatsReporter
import app.support.ActivityResultHelper

class VerifyPageActionHandler(
    val activity: PhoneLoginVerifyActivity,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as View
                // Channel "0" means the code was sent through WhatsApp, otherwise open the SMS app
                if (activity.channel == "0") {
                    try {
                        // getLaunchIntentForPackage returns null when the package is not
                        // installed, and then nothing starts and no message is shown. The catch
                        // only covers startActivity failing.
                        activity.packageManager.getLaunchIntentForPackage("com.whatsapp")?.apply {
                            activity.startActivity(this)
                        }
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // A MAIN intent with the messaging category lets the system open the
                        // default messaging app. If no app can handle it, the exception is only
                        // printed and the user gets no feedback.
                        val sendIntent = Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_APP_MESSAGING)
                        }
                        activity.startActivity(sendIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                p1 as AccountInfo
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TASK together with NEW_TASK replaces the current task, so the login
                // screens are not left on the back stack behind the main screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ActivityResultHelper.launchIntent(activity.activityResultLauncher, intent)
                // A successful login sends two events, user_login and a successful check_sms_code
                // login_result.
                StatsReporter.reportEvent(
                    "user_login", mapOf(
                        "method_login" to "phone"
                    )
                )
                StatsReporter.reportEvent(
                    "login_result",
                    mapOf(
                        "relog_type" to "Phone",
                        "process" to "check_sms_code",
                        "result_code" to "1"
                    )
                )
            }
            else -> {
                val throwable = p1 as Throwable
                ToastUtils.show(throwable.message)
                activity.bindingOrNull?.btnPhoneLogin?.viewState = 3
                activity.loadingDialog?.dismiss()
                // The process value check_register marks this as a phone-number check failure,
                // which distinguishes it from the request_sms_code and check_sms_code failures
                // reported by the other handlers.
                val params = mutableMapOf<String, Any?>(
                    "relog_type" to "Phone",
                    "process" to "check_register",
                    "result_code" to "2",
                )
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
