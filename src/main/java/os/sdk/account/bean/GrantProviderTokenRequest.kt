package os.sdk.account.bean

import k3.b_2

/**
 * Only providerId is required; code, access token and ID token default to null.
 */
data class GrantProviderTokenRequest(
    @b_2("providerId")
    val providerId: String,
    @b_2("providerCode")
    val providerCode: String? = null,
    @b_2("providerAccessToken")
    val providerAccessToken: String? = null,
    @b_2("providerIdToken")
    val providerIdToken: String? = null,
)
