/*
 * Request body naming a provider by providerId, its only required field, plus an optional code,
 * access token or ID token.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class GrantProviderTokenRequest(
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("providerCode")
    val providerCode: String? = null,
    @SerializedName("providerAccessToken")
    val providerAccessToken: String? = null,
    @SerializedName("providerIdToken")
    val providerIdToken: String? = null,
)
