/*
 * Handles taps on login icons by first reporting a button click event. Only when
 * activity.checkAgreement() returns false does it open phone login for type "phone" or a mail
 * login bottom sheet for type "mail"; other types get only the report. Any throwable is logged and
 * swallowed, so a tap cannot crash the activity.
 */
package os.social.android.account.activity

import android.os.Bundle
import app.login2.LoginType
import app.stats.StatsReporter
import app.util.CommonUtils
import os.social.android.account.AccountCenter
import os.social.android.message.fragment.BaseBottomSheetConfig
import unnamed.HalfMailLoginFragment

class LoginCircleClickListener(private val activity: LoginActivity) : (LoginType) -> Unit {

    override fun invoke(item: LoginType) {
        try {

            StatsReporter.reportEvent(
                "app_buttonclick",
                mutableMapOf(Pair("button_name", item.clickReport)).apply {
                    // page_name is added only when pageNameFor returns non-null.
                    StatsReporter.pageNameFor("LoginActivity")?.let { put("page_name", it) }
                },
            )

            if (!activity.checkAgreement()) {
                if (item.type == "phone") {
                    activity.goToPhoneLogin()
                } else if (item.type == "mail") {
                    // When the item is marked as the last login, the sheet is prefilled with the
                    // last account, or with an empty string if there is none; otherwise no
                    // arguments are passed.
                    val args = if (item.isShowLastLogin) Bundle()
                        .apply {
                            putString("key_email", AccountCenter.lastAccount?.account ?: "")
                        } else null
                    HalfMailLoginFragment.Launcher.show(
                        activity.supportFragmentManager,
                        { HalfMailLoginFragment() },
                        BaseBottomSheetConfig(
                            peekHeightRatio = 0.62F,
                            extraParams = args,
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("login circle click error", e)
        }
    }
}
