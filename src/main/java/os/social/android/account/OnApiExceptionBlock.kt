/*
 * Tries to refresh the access token and logs the user out if the refresh throws.
 */
package os.social.android.account

import kotlin.coroutines.cancellation.CancellationException

internal class OnApiExceptionBlock {
  suspend fun run() {
    try {
      AccountCenter.refreshAccessTokenInternal()
    } catch (ex: Throwable) {
      // Cancellation is rethrown, so a cancelled coroutine does not log the user out.
      if (ex is CancellationException) throw ex
      AccountCenter.logout(null)
    }
  }
}
