package os.sdk.account.bean

import json.JsonFieldName

/**
 * accessToken is non-null; it defaults to empty when none is passed.
 */
data class SignOutRequest(
    @JsonFieldName("accessToken")
    val accessToken: String = ""
)
