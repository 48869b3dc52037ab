/*
 * Runs a Google sign-in through Credential Manager and turns the resulting Google ID token into an
 * account sign-in. innerLogin fetches a credential with getCredential, which on
 * NoCredentialException falls back from authorized accounts to all accounts and then to the
 * explicit sign-in option. handleSignIn then exchanges the ID token for a provider token at
 * /au/grantProviderToken and signs in with that token. Each stage reports a ThirdLoginStep to the
 * optional callback. Every failure reports its step with an APException and then throws that same
 * exception, so the caller sees both the callback and the throw.
 */
package os.sdk.account.thirdlogin

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetCustomCredentialOption
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import account.ErrorCodeNames
import app.log.AppLog
import app.login.LoginCallback
import app.net.RequestOptions
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import os.android.account.login.R
import os.sdk.account.bean.GrantProviderTokenRequest
import os.sdk.account.bean.GrantProviderTokenResponse
import os.sdk.account.bean.SignInWithProviderRequest
import os.sdk.account.platform.LoginApiProxy
import os.sdk.common.APException

class GoogleLoginManager(
    val activity: Activity, val callback: LoginCallback?,
) {

    /**
     * Created on first use and bound to the activity given at construction.
     */
    val credentialManagerLazy = lazy {
        CredentialManager.create(activity)
    }

    /**
     * The resource string is read only on first access, through serverClientId, by the fallback
     * options.
     */
    val serverClientIdLazy = lazy {
        activity.getString(R.string.server_client_id)
    }

    companion object {
        private const val TAG = "GoogleLoginManager"
    }

    /**
     * The response is returned only after handleSignIn has finished both the grant and the
     * sign-in. Any failure along the way is thrown instead.
     */
    suspend fun innerLogin(googleIdOption: GetGoogleIdOption): GetCredentialResponse {
        AppLog.debug(TAG, "innerLogin start")
        val response = getCredential(googleIdOption, false)
        handleSignIn(response)
        return response
    }

    /**
     * The fallback chain is recursive, and every retry passes false for showBottomSheet. For
     * example, an option filtered to authorized accounts with no credential retries unfiltered. If
     * that finds nothing it retries with GetSignInWithGoogleOption. A NoCredentialException there
     * ends with error -200001.
     */
    suspend fun getCredential(
        option: GetCustomCredentialOption,
        showBottomSheet: Boolean,
    ): GetCredentialResponse {
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        try {
            return credentialManagerLazy.value.getCredential(activity, request).apply {
                AppLog.debug(TAG, "getCredentials result type: ${credential.type}")
            }
        } catch (e: GetCredentialException) {
            when (e) {
                is NoCredentialException -> {
                    AppLog.error(TAG, "google getCredential NoCredentialException: $e")
                    // a retry or the explicit sign-in option has nothing left to fall back to
                    if (showBottomSheet || option is GetSignInWithGoogleOption) {
                        val error = APException(
                            -200001,
                            24,
                            ErrorCodeNames.nameOf(-200001),
                            activity.getString(R.string.google_login_failure),
                            null,
                        )
                        callback?.onResult(ThirdLoginStep.AUTH_FAILED, error)
                        throw error
                    }
                    // retry without the authorized-accounts filter, otherwise with the sign-in option
                    return if (option is GetGoogleIdOption && option.filterByAuthorizedAccounts) {
                        // Turning off both the authorized-accounts filter and auto-select lets the
                        // next attempt offer any Google account for the user to pick.
                        getCredential(
                            GetGoogleIdOption(
                                serverClientId = serverClientId,
                                filterByAuthorizedAccounts = false,
                                autoSelectEnabled = false,
                            ), false
                        )
                    } else {
                        // Reached for an already unfiltered GetGoogleIdOption or any other option
                        // type. A NoCredentialException from this option hits the terminal branch
                        // above.
                        getCredential(GetSignInWithGoogleOption(serverClientId), false)
                    }
                }

                is GetCredentialCancellationException -> {
                    AppLog.error(TAG, "google getCredential GetCredentialCancellationException: ${e.message}")
                    // Cancellation becomes -200002 and is never retried.
                    val error = APException(
                        -200002,
                        24,
                        ErrorCodeNames.nameOf(-200002),
                        "user cancel",
                        null,
                    )
                    callback?.onResult(ThirdLoginStep.AUTH_FAILED, error)
                    throw error
                }

                else -> {
                    AppLog.error(TAG, "google getCredential error: $e")
                    // For other failures, the name field carries the exception's class name rather
                    // than an ErrorCodeNames lookup.
                    val error = APException(
                        -200003,
                        24,
                        e::class.java.name,
                        activity.getString(R.string.google_login_failure),
                        null,
                    )
                    callback?.onResult(ThirdLoginStep.AUTH_FAILED, error)
                    throw error
                }
            }
        }
    }

    /**
     * Declared after serverClientIdLazy, so the delegate already exists when constructed. The
     * string is still resolved lazily.
     */
    val serverClientId by serverClientIdLazy

    /**
     * Only a CustomCredential of the Google ID token type proceeds. The steps run strictly in
     * order: parse the token, grant the provider token, then sign in. Each step is reached only if
     * the previous one succeeded.
     */
    suspend fun handleSignIn(result: GetCredentialResponse) {
        when (val credential = result.credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    // A malformed credential payload is reported as AUTH_FAILED with -200003.
                    val googleIdTokenCredential = try {
                        GoogleIdTokenCredential.createFrom(credential.data).also {
                            AppLog.debug(TAG, "google id token received")
                        }
                    } catch (e: Exception) {
                        AppLog.error(TAG, "google provider login error: $e")
                        val error = APException(
                            -200003,
                            24,
                            e::class.java.name,
                            activity.getString(R.string.google_login_failure),
                            null,
                        )
                        callback?.onResult(ThirdLoginStep.AUTH_FAILED, error)
                        throw error
                    }
                    // Reported before any network call, so a callback can receive AUTH_SUCCESS
                    // followed later by GRANT_FAILED or SIGN_IN_FAILED.
                    callback?.onResult(ThirdLoginStep.AUTH_SUCCESS, null)
                    val grantResponse = try {
                        val apis = LoginApiProxy.apis
                        // The provider is identified by the fixed string "android.google.com", and
                        // the Google ID token is sent as proof.
                        val request = GrantProviderTokenRequest(
                            "android.google.com",
                            providerIdToken = googleIdTokenCredential.idToken
                        )
                        val options = RequestOptions(GrantProviderTokenResponse::class.java)
                        options.method = "POST"
                        options.body = request
                        apis.client.request("/au/grantProviderToken", options).also {
                            callback?.onResult(ThirdLoginStep.GRANT_SUCCESS, null)
                        }
                    } catch (e: Exception) {
                        // providerError returns Nothing, which is why grantResponse can be used
                        // below as a plain, non-null value.
                        providerError(e, ThirdLoginStep.GRANT_FAILED)
                    }
                    try {
                        // The returned value is not used here. Success is signalled only through
                        // SIGN_IN_SUCCESS.
                        LoginApiProxy.apis.signInWithProvider(
                            SignInWithProviderRequest(
                                providerToken = grantResponse.providerToken
                            )
                        )
                        callback?.onResult(ThirdLoginStep.SIGN_IN_SUCCESS, null)
                    } catch (e: Exception) {
                        providerError(e, ThirdLoginStep.SIGN_IN_FAILED)
                    }
                } else {
                    // A CustomCredential of some other type is rejected as AUTH_FAILED with
                    // -200003.
                    val message = "Unexpected type of credential: ${credential.type}"
                    AppLog.error(TAG, message)
                    val error = APException(
                        -200003,
                        24,
                        ErrorCodeNames.nameOf(-200003),
                        message,
                        null,
                    )
                    callback?.onResult(ThirdLoginStep.AUTH_FAILED, error)
                    throw error
                }
            }

            else -> {
                // Non-custom credentials, such as passwords, are rejected the same way.
                val message = "Unexpected type of credential: ${credential.type}"
                AppLog.error(TAG, message)
                val error = APException(
                    -200003,
                    24,
                    ErrorCodeNames.nameOf(-200003),
                    message,
                    null,
                )
                callback?.onResult(ThirdLoginStep.AUTH_FAILED, error)
                throw error
            }
        }
    }

    /**
     * An APException is passed through unchanged, keeping its own code. Anything else is wrapped
     * as -200003 with the exception's class name. The callback receives the given step before the
     * throw.
     */
    private fun providerError(e: Exception, step: ThirdLoginStep): Nothing {
        AppLog.error(TAG, "google provider login error: $e")
        val error =
            if (e is APException) e else APException(
                -200003,
                24,
                e::class.java.name,
                activity.getString(R.string.google_login_failure),
                null,
            )
        callback?.onResult(step, error)
        throw error
    }
}
