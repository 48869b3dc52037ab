package os.sdk.account.bean

import json.JsonFieldName

/**
 * Both fields are required; verificationId uses the same JSON name as
 * SendVerificationCodeResponse.
 */
data class VerificationByCodeRequest(
    @JsonFieldName("verificationId")
    val verificationId: String,
    @JsonFieldName("verificationCode")
    val verificationCode: String
)
