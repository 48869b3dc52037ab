/*
 * Starts Google sign-in for an activity and reports setup problems as APException. Both suspend
 * entry points first check LoginApiProxy.inited and throw the shared not-initialized error, then
 * build a GoogleCredentialHelper for the activity and read its serverClientId. loginWithGoogle
 * hands a GetGoogleIdOption built with that id to innerLogin, while requestCredential builds the
 * option directly and calls getCredential. An empty client id ends either path before any
 * credential request is made.
 */
package account

import android.app.Activity
import androidx.credentials.GetCredentialResponse
import app.log.AppLog
import app.login.LoginCallback
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import os.android.account.login.R
import os.sdk.account.platform.LoginApiProxy
import os.sdk.account.thirdlogin.GoogleLoginManager as GoogleCredentialHelper
import os.sdk.common.APException

/**
 * Connexion Google à partir d’une activité, via GetGoogleIdOption.
 */
object GoogleLoginManager {

    /**
     * Returns whatever innerLogin returns; an uninitialized proxy or an empty server client id is
     * reported by throwing APException instead.
     */
    @Throws(APException::class)
    suspend fun loginWithGoogle(activity: Activity, callback: LoginCallback?): GetCredentialResponse {
        if (!LoginApiProxy.inited) {
            throw getInitError()
        }

        val googleLoginManager = GoogleCredentialHelper(activity, callback)

        val serverClientId = googleLoginManager.serverClientId
        AppLog.debug("GoogleLoginManager", "SERVER_CLIENT_ID: $serverClientId")
        if (googleLoginManager.serverClientId.isNotEmpty()){
            return googleLoginManager.innerLogin(GetGoogleIdOption.Builder().setServerClientId(googleLoginManager.serverClientId)
                // Filtrer uniquement les comptes Google déjà utilisés par l’application
                .setFilterByAuthorizedAccounts(true)
                // Sélectionner automatiquement si un seul compte est disponible
                .setAutoSelectEnabled(true)
                .build())
        } else {
            AppLog.error("GoogleLoginManager", "SERVER_CLIENT_ID is null or empty")
            // The error name comes from ErrorCodeNames.nameOf, which scans the integer fields of
            // ErrorMsgCodes and returns the matching field name in lower case, or "unknown" if
            // none matches.
            throw APException(
                -200003,
                24,
                ErrorCodeNames.nameOf(-200003),
                activity.getString(R.string.google_login_failure),
                null)
        }
    }

    /**
     * Raccourci pour obtenir une demande d’identifiants Google.
     *
     * @param activity Instance de l’activité courante
     * @return Le résultat de la demande d’identifiants Google
     * @throws APException En cas d’échec
     */
    @Throws(APException::class)
    suspend fun requestCredential(activity: Activity): GetCredentialResponse {
        if (!LoginApiProxy.inited) {
            throw getInitError()
        }
        val googleLoginManager = GoogleCredentialHelper(activity, null)
        val serverClientId = googleLoginManager.serverClientId
        // require throws IllegalArgumentException here, not APException, so a caller that catches
        // only APException does not catch this case.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        val googleIdOption = GetGoogleIdOption(
            serverClientId = serverClientId,
            filterByAuthorizedAccounts = true,
            autoSelectEnabled = true
        )
        return googleLoginManager.getCredential(googleIdOption, true)
    }

    fun getInitError() = unavailableError

    /**
     * Built on first access and then reused, so every getInitError call returns the same exception
     * instance.
     */
    private val unavailableError by lazy {
        APException(
            ErrorMsgCodes.LOGIN_API_NOT_INIT,
            ErrorCodes.FAIL,
            ErrorCodeNames.nameOf(ErrorMsgCodes.LOGIN_API_NOT_INIT),
            null,
            null
        )
    }
}
