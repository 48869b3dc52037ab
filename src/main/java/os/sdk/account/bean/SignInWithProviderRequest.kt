/*
 * Gson request body carrying only the provider token for sign-in with a provider.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class SignInWithProviderRequest(
    @SerializedName("providerToken")
    val providerToken: String
)
