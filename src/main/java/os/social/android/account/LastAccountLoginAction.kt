/*
 * Replays a sign-in for the stored last account, choosing the path by its type string. For
 * "google" it launches a credential request against the current top activity and passes the
 * credential and login callbacks into it. For "phone" it opens the phone login screen filled in
 * with the area code and number. Any other type does nothing.
 */
package os.social.android.account

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.lifecycle.ActivityLifecycleBridge
import kotlinx.coroutines.launch
import os.social.android.MainApplication
import os.social.android.account.activity.PhoneLoginActivity
import social.MineInfoRegisterCallback

/** Signs in again with the last used account. */
class LastAccountLoginAction(
    private val activity: MineInfoRegisterActivity,
    private val lastAccount : LastAccount) : () -> Unit {

    override fun invoke() {
        when (lastAccount.type) {
            "google" -> {
                val googleCredentialCallback =
                    GoogleCredentialCallback(activity)
                val googleLoginCallback =
                    MineInfoRegisterCallback(activity, 2)
                // With no activity on top, the Google path returns before anything is launched, so
                // the click has no effect and shows nothing.
                val topActivity = ActivityLifecycleBridge.topActivity ?: return
                // The coroutine is tied to the application's view model rather than to this
                // activity's lifecycle.
                MainApplication.AppAccessor.getViewModel().viewModelScope.launch {
                    getGoogleCredential(
                        topActivity,
                        { googleCredentialCallback.invoke(it) },
                        googleLoginCallback
                    )
                }
            }
            "phone" -> {
                // The account is split on every space after one leading "+" is dropped. For
                // example, "+44 7000" gives area "44" and number "7000". With no space the number
                // extra is null, and any parts after the second are ignored.
                val phoneAndArea = lastAccount.account.removePrefix("+").split(" ")
                val phoneAreaCode = phoneAndArea.getOrNull(0)
                val phoneNumber = phoneAndArea.getOrNull(1)
                val intent = Intent(activity, PhoneLoginActivity::class.java)
                intent.putExtra("phone_area", phoneAreaCode)
                intent.putExtra("phone_number", phoneNumber)
                intent.putExtra("phone_auto_next", false)
                activity.startActivity(intent)
            }
        }
    }
}
