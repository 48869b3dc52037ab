/*
 * Callback for login outcomes, chosen by mode. Mode 0 takes AccountInfo, hides the Google button,
 * starts MainActivity through the activity's result launcher and reports a google login event.
 * Other modes pass an ApiState to dispatchState, with LoginAccountCallback mode 0 receiving the
 * data.
 */
package app.login2

import android.content.Intent
import android.view.View
import app.stats.StatsReporter
import app.support.ActivityResultHelper
import os.social.android.account.activity.LoginActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.main.activity.MainActivity
import os.social.android.request.data.user.AccountInfo

class LoginResultCallback(
  val activity: LoginActivity,
  val mode: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        val it = p1 as AccountInfo
        activity.bindingOrNull?.btnGoogleLogin?.visibility = View.GONE
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so the login screen does not
        // stay behind MainActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ActivityResultHelper.launchIntent(activity.activityResultLauncher, intent)
        StatsReporter.reportEvent(
          "user_login",
          mapOf("method_login" to "google")
        )
      }
      else -> {
        val it = p1 as ApiState<*>
        dispatchState(it, LoginAccountCallback(activity, 0))
      }
    }
    return Unit
  }
}
