package os.social.android.account

internal class OnApiExceptionBlock {
  suspend fun run() {
    try {
      AccountCenter.refreshAccessTokenInternal()
    } catch (ex: Throwable) {
      // If the token cannot be refreshed, the session is logged out.
      AccountCenter.logout(null)
    }
  }
}
