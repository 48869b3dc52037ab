/*
 * Logs out of the user API and, if initialised, the login platform, ignoring failures of either,
 * then clears the stored account info.
 */
package os.social.android.account

import os.sdk.account.platform.LoginApiProxy
import userapi.UserApiProvider

internal class LogoutBlock {
  suspend fun run() {
    runCatching { UserApiProvider.get().logout() }
    runCatching {
      if (LoginApiProxy.inited) {
        LoginApiProxy.apis.signOut()
      }
    }
    AccountCenter.setAccountInfo(null)
  }
}
