/*
 * Callback whose mode picks the action. Mode 0 stores an AccountRecordList on the LoginActivity
 * and shows the record icon only when the list has entries. Any other mode opens the feedback
 * form.
 */
package app.login2

import android.view.View
import app.webbridge.H5Urls
import os.social.android.account.activity.LoginActivity
import span.openInBrowser
import os.social.android.request.data.user.AccountRecordList

class LoginAccountCallback(
  val activity: LoginActivity,
  val mode: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        val result = p1 as AccountRecordList
        activity.accountRecords = result
        activity.bindingOrNull?.accountRecordIV?.
        visibility = if (result.list.isNotEmpty()) View.VISIBLE else View.GONE
      }
      else -> {
        val it = p1 as View
        // The source parameter is joined with '&', so the base URL is expected to already hold a
        // query.
        openInBrowser(activity, H5Urls.feedbackFormUrl + "&source=1")
      }
    }
    return Unit
  }
}
