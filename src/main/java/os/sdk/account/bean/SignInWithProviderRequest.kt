package os.sdk.account.bean

import json.JsonFieldName

/**
 * providerToken has no default and cannot be null, so callers must pass it.
 */
data class SignInWithProviderRequest(
    @JsonFieldName("providerToken")
    val providerToken: String
)
