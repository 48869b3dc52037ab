/*
 * Runs after the phone check. It logs a check_register login_result event with result code 1, then
 * has AccountCenter send an SMS using the values the refs hold at call time. SendCodeResultHandler
 * gets the same refs and views for the reply. Errors go to UiActionHandler mode 1, which shows
 * them and re-enables the send button.
 */
package app.login2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.stats.StatsReporter
import kotlin.jvm.internal.Ref
import os.social.android.account.AccountCenter
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.utils.StringUtils.removePlusPrefix

class PhoneLoginSubmitCallback(
  val launcher: ActivityResultLauncher<Intent>,
  val account: Ref.ObjectRef<String>,
  val password: Ref.ObjectRef<String>,
  val activity: PhoneLoginActivity,
  val binding: ActivityPhoneLoginBinding,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val checked = p1 as Boolean
    StatsReporter.reportEvent(
      "login_result", mapOf(
        "relog_type" to "Phone",
        "process" to "check_register",
        "result_code" to "1"
      )
    )
    AccountCenter.sendSms(
      account.element, password.element.removePlusPrefix(),
      SendCodeResultHandler(launcher,account, password, activity, binding),
      UiActionHandler(binding, 1)
    )
    return Unit
  }
}
