/*
 * Handles further MineInfoRegisterActivity events, one per instance chosen by type: a successful
 * registration, the male gender button, and an ApiState forwarded to MineInfoRegisterCallback with
 * type 1. On success it opens MainActivity in a fresh task and reports two analytics events,
 * user_register and login_result.
 */
package social

import android.content.Intent
import android.view.View
import app.log.AppLog
import app.mine.MultiListener
import app.stats.StatsReporter
import app.support.ActivityResultHelper
import os.social.android.R
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.main.activity.MainActivity
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.showCommonDialog

class MineInfoResultHandler(val activity: MineInfoRegisterActivity, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val token = p1 as AccountInfo
                // The flag is reset first, matching the failure branch in MineInfoLoginHandler, so
                // finishing is false whichever way registration ends.
                activity.finishing = false
                val intent = Intent(
                    activity,
                    MainActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityResultHelper.launchIntent(activity.activityResultLauncher, intent)

                AppLog.debug(
                    "tag_login",
                    "AccountCenter.register mine info register type = ${activity.registerType}"
                )
                // method_register is sent only when registerType is non-null, and otherwise
                // user_register goes out with an empty map.
                val map = mutableMapOf<String, String>()
                activity.registerType?.let {
                    map["method_register"] = it
                }
                StatsReporter.reportEvent("user_register", map)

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
                // result_code "1" here pairs with "2" from the failure branch in
                // MineInfoLoginHandler, and relogType uses the same mapping, so "Tiktok" stays
                // "Tiktok" and null becomes "Phone".
                StatsReporter.reportEvent(
                    "login_result",
                    mapOf(
                        "relog_type" to relogType,
                        "process" to "submit_regist",
                        "result_code" to "1"
                    )
                )
            }

            1 -> {
                val it = p1 as View
                // This is the same dialog as the female button in MineInfoLoginHandler, but its
                // action goes to MultiListener with type 29 and the reported button_name is man.
                showCommonDialog(
                    activity.activity,
                    activity.getString(R.string.landing_remind),
                    content = activity.getString(R.string.landing_information_gender_pop),
                    action = MultiListener(activity, 29),
                )
                StatsReporter.reportEvent(
                    "app_buttonclick", mutableMapOf(
                        "button_name" to "man",
                    ).apply {
                        StatsReporter.pageNameFor("MineInfoRegisterActivity")?.also {
                                put("page_name", it)
                            }
                    }
                )
            }

            else -> { // 2
                val it = p1 as ApiState<*>
                // dispatchState receives the handler object itself as its callback, not a wrapping
                // lambda.
                dispatchState(it, MineInfoRegisterCallback(activity, 1))
            }
        }
        return Unit
    }
}
