/*
 * Runs GoogleLoginManager's credential request for the given activity and hands the response to
 * onSettled, if one is set; any failure is logged and passed to onError.
 */
package os.social.android.account

import android.app.Activity
import androidx.credentials.GetCredentialResponse
import app.log.AppLog
import account.GoogleLoginManager

suspend fun getGoogleCredential(
    activity: Activity,
    onSettled: ((GetCredentialResponse) -> Unit)?,
    onError: (Throwable) -> Unit,
) {
    try {
        val resp = GoogleLoginManager.requestCredential(activity)
        onSettled?.invoke(resp)
    } catch (err: Throwable) {
        AppLog.error(
            "AccountCenter",
            err.stackTraceToString()
        )
        onError(err)
    }
}
