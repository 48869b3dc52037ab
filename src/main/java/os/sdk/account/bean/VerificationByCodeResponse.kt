package os.sdk.account.bean

import json.JsonFieldName

/**
 * verificationToken uses the same JSON name as in SignUpRequest and SignInRequest.
 */
data class VerificationByCodeResponse(
    @JsonFieldName("verificationToken")
    val verificationToken: String
)
