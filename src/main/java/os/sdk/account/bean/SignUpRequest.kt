package os.sdk.account.bean

import json.JsonFieldName

/**
 * verificationToken must be given; password defaults to empty when omitted.
 */
data class SignUpRequest(
    @JsonFieldName("verificationToken")
    val verificationToken: String,
    @JsonFieldName("password")
    val password: String = ""
)
