package os.social.android.start

import com.google.gson.Gson
import os.sdk.account.oauth.Credentials
import os.sdk.account.platform.LoginApiProxy
import os.social.android.account.AccountCenter
import os.social.android.request.data.user.AccountInfo
import stubserver.StubServer

/** A session stored as the app stores it after signing in (tokens from the server, the account's info). */
internal fun signIn(server: StubServer): String {
    val uid = server.state().newUser().id
    val gson = Gson()
    LoginApiProxy.apis.client.updateCredentials(gson.fromJson(gson.toJson(server.state().issueCredentials(uid)), Credentials::class.java))
    AccountCenter.setAccountInfo(AccountInfo(userId = uid))
    return uid
}
