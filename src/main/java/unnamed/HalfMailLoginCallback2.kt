/*
 * Runs one of four email login dialog handlers, chosen by caseIndex, and casts the untyped
 * argument to what that case expects: a Throwable for a failed code check (0) or a failed code
 * send (1), the dialog binding for submitting the typed address (2), and an AccountInfo for a
 * finished login (any other index). The index is fixed when the instance is built, so a mismatched
 * argument fails at the cast with a ClassCastException. The outcome cases report login_result
 * events, with result_code 1 for success and 2 for failure.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import app.util.CommonUtils
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.DialogHalfMailLoginFragmentBinding
import os.social.android.main.activity.MainActivity
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import app.stats.StatsReporter

/**
 * Holds the fragment and the case index given at construction, and invoke reads both on each call.
 */
class HalfMailLoginCallback2(
    val fragment: HalfMailLoginFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast sits outside the try, so a non-Throwable argument throws here and is
                // not logged by the catch below.
                val e1 = value as Throwable
                try {
                    var errorDescription: String
                    // errorCode starts empty, so a plain Throwable that is neither exception type
                    // reports error_code as an empty string.
                    var errorCode = ""
                    if (e1 is ApiException) {
                        // Code 202 continues with the registration page instead of reporting a failure
                        if (e1.code == 202) {
                            // HalfMailLoginSetup case 0 launches registration with the typed
                            // address, and this path is still reported as result_code 1.
                            fragment.withSafeBinding(HalfMailLoginSetup(fragment, 0))
                            StatsReporter.reportEvent(
                                "login_result",
                                mapOf(
                                    "relog_type" to "Email",
                                    "process" to "check_email_code",
                                    "result_code" to "1"
                                )
                            )
                            return Unit
                        }
                        // A null errorMsg becomes an empty string, so the report map never holds
                        // null; a code of 401 would give error_code "401".
                        errorDescription = e1.errorMsg ?: ""
                        errorCode = e1.code.toString()
                    } else {
                        errorDescription = ""
                    }

                    // This check runs after the ApiException branch, so for an APException its
                    // error and errorDescription2 replace any code and description set above.
                    if (e1 is APException) {
                        errorCode = e1.error
                        errorDescription = e1.errorDescription2
                    }

                    // The toast shows the exception's own message, not the description chosen for
                    // the report, and is skipped when that message is null or empty.
                    if (!TextUtils.isEmpty(e1.message))
                        ToastUtils.show(e1.message)

                    // The map is mutable because error_code and message are added after the fixed
                    // keys.
                    val map = mutableMapOf(
                        "relog_type" to "Email",
                        "process" to "check_email_code",
                        "result_code" to "2"
                    )
                    map["error_code"] = errorCode
                    map["message"] = errorDescription
                    StatsReporter.reportEvent("login_result", map)
                } catch (e: Throwable) {
                    // Any failure while showing the toast or reporting is logged here and does not
                    // leave the callback.
                    CommonUtils.logGlobalError(
                        "handleLoginError error",
                        e
                    )
                }
                return Unit
            }
            1 -> {
                val e1 = value as Throwable
                // Clearing the flag lets the action button work again, since HalfMailLoginSetup's
                // click case returns early while isSendingCode is true.
                fragment.isSendingCode = false
                e1.printStackTrace()
                ToastUtils.show(e1.message)
                return Unit
            }
            2 -> {
                val binding = value as DialogHalfMailLoginFragmentBinding
                val email = binding.etEmail.text.toString()
                if (!email.endsWith("@gmail.com", ignoreCase = true))
                    ToastUtils.show(ResourceUtils.getString2(R.string.signin_gmail_toast_address_notright))
                else {
                    // The flag is set before the request so repeated clicks are dropped; case 1 of
                    // this class clears it when a send fails.
                    fragment.isSendingCode = true
                    val callback = HalfMailLoginCallback(fragment, 5)
                    // checkMailExists gets the address, a lambda that runs ViewActionHandler case
                    // 0 with the fragment and address, and HalfMailLoginCallback case 5.
                    AccountCenter.checkMailExists(email, { ViewActionHandler(0, fragment, email)(it) }, callback)
                }
                return Unit
            }
            else -> {
                val info = value as AccountInfo
                // With no attached activity there is no navigation or dismiss, but both events
                // below are still reported.
                fragment.activity?.let {
                    val intent =
                        Intent(
                            it,
                            MainActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                    fragment.startActivity(intent)
                    fragment.dismiss()
                }
                // The success report uses the same login_result values as the 202 path, with
                // user_login added first.
                StatsReporter.reportEvent("user_login", mapOf("method_login" to "Email"))
                StatsReporter.reportEvent(
                    "login_result",
                    mapOf(
                        "relog_type" to "Email",
                        "process" to "check_email_code",
                        "result_code" to "1"
                    )
                )
                return Unit
            }
        }

    }
}
