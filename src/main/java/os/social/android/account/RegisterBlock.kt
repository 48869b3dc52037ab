/*
 * Registers an account from the given info, stores the returned user data in AccountCenter, then
 * calls the result listener and every login observer. Rejected responses and thrown errors are
 * both logged and passed to onFailure.
 */
package os.social.android.account

import com.google.gson.JsonObject
import userapi.UserApiProvider
import kotlinx.coroutines.CoroutineScope
import app.log.AppLog
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.JsonUtils
import social.MineInfoLoginHandler
import social.MineInfoResultHandler

internal class RegisterBlock constructor(
    private val info: AccountInfo,
    private val listener: MineInfoResultHandler?,
    private val onFailure: MineInfoLoginHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val user = UserApiProvider.get()
                .register(JsonUtils.toJsonTree2(info) as JsonObject)
            if (user.isSuccess()) {
                // save info
                AccountCenter.setAccountInfo(user.data)
                // callback
                listener?.invoke(AccountCenter.getAccountInfo()!!)
                // inform
                AccountCenter.infoObservers.forEach {
                    it.onLoginSuccess()
                }
            } else {
                // A non-success response becomes an ApiException with its code and message, so it
                // takes the same failure path as thrown errors.
                throw ApiException(user.code, user.msg)
            }
        }
        result.onFailure {
            AppLog.error("AccountCenter", it.stackTraceToString())
            onFailure(it)
        }
    }

}
