/*
 * Handles events from MineInfoRegisterActivity, one per instance picked by type. These cover
 * account-record checks, registration failure, navigation to login or the main screen, random
 * nickname requests and the female gender button. The failure and click branches also send
 * analytics through StatsReporter, and screen changes go through the activity's result launcher
 * with CLEAR_TASK and NEW_TASK so the new screen starts a fresh task. Each branch casts its
 * argument, so passing the wrong payload type throws ClassCastException.
 */
package social

import android.content.Intent
import android.view.View
import app.nordara.DispatchListener
import app.stats.StatsReporter
import app.support.ActivityResultHelper
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.activity.LoginActivity
import os.social.android.main.activity.MainActivity
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.AccountRecordList
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ToastUtils

class MineInfoLoginHandler(val activity: MineInfoRegisterActivity, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val token = p1 as AccountRecordList
                // Nothing happens when there is no last account or it is absent from the list, and
                // a matching record with status 3 only triggers a toast.
                AccountCenter.lastAccount?.let { last ->
                    token.list.find {
                        it.account == last.account
                    }?.let {
                        if (it.status == 3) {
                            ToastUtils.show(activity.getString(R.string.landing_cancellation))
                        }
                    }
                }
            }

            1 -> {
                val t = p1 as Throwable
                // The flag is cleared here, as in the success branch of MineInfoResultHandler, so
                // both outcomes leave finishing false.
                activity.finishing = false
                ToastUtils.show(t.message)

                // relog_type reported for the register type
                val relogType = when (activity.registerType) {
                    "Email" -> {
                        "Email"
                    }

                    "google" -> {
                        "Google"
                    }

                    "Tiktok" -> {
                        "Tiktok"
                    }

                    else -> {
                        "Phone"
                    }
                }
                // relogType maps registerType case-sensitively: "google" becomes "Google", while
                // null, "Google" or any unlisted value such as "phone" falls to "Phone".
                val map = mutableMapOf(
                    "relog_type" to relogType,
                    "process" to "submit_regist",
                    "result_code" to "2",
                )
                (t as? APException)?.let {
                    // Only APException failures carry error_code and message, and other throwables
                    // report just the three base keys.
                    map["error_code"] = it.error
                    map["message"] = it.errorDescription2
                }
                StatsReporter.reportEvent("login_result", map)
            }

            2 -> {
                val it = p1 as View
                val intent = Intent(
                    activity.baseContext,
                    LoginActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                // CLEAR_TASK together with NEW_TASK removes the existing task, so the back button
                // does not return from login to the register screen.
                ActivityResultHelper.launchIntent(activity.activityResultLauncher, intent)
            }

            3 -> {
                val token = p1 as AccountInfo
                val intent = Intent(
                    activity,
                    MainActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityResultHelper.launchIntent(activity.activityResultLauncher, intent)

                // The login method is always recorded as google, whatever registerType holds.
                StatsReporter.reportEvent(
                    "user_login",
                    mapOf(
                        "method_login" to "google"
                    )
                )
            }

            4 -> {
                val it = p1 as View
                activity.viewModel.loadRandomNickName()
                StatsReporter.reportEvent(
                    "app_buttonclick", mutableMapOf(
                        "button_name" to "random_name",
                    ).apply {
                        // page_name is added only when pageNameFor returns a non-null name for
                        // this screen.
                        StatsReporter.pageNameFor("MineInfoRegisterActivity")
                            ?.also {
                                put("page_name", it)
                            }
                    }
                )
            }

            else -> { // 5
                val it = p1 as View
                // The dialog's action is handed to DispatchListener with type 2, and the click is
                // reported right after the dialog is shown, before any answer.
                showCommonDialog(
                    activity.activity,
                    activity.getString(R.string.landing_remind),
                    content = activity.getString(R.string.landing_information_gender_pop),
                    action = DispatchListener(activity, 2),
                )
                StatsReporter.reportEvent(
                    "app_buttonclick", mutableMapOf(
                        "button_name" to "woman",
                    ).apply {
                        StatsReporter.pageNameFor("MineInfoRegisterActivity")
                            ?.also {
                                put("page_name", it)
                            }
                    }
                )
            }
        }
        return Unit
    }
}
