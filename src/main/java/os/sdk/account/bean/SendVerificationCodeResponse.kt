package os.sdk.account.bean

import json.JsonFieldName

data class SendVerificationCodeResponse(
    @JsonFieldName("verificationId")
    val verificationId: String,

    @JsonFieldName("send_channel")
    val channel: String
) {
    /**
     * channel values are the strings "0" and "1", not integers.
     */
    companion object {
        const val CHANNEL_WHATSAPP = "0"
        const val CHANNEL_SMS = "1"
    }
}
