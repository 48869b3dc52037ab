/*
 * Request body for sending a verification code to a phone or email, with a required usage string
 * and a has_whatsapp flag sent as text.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class SendVerificationCodeRequest(
    @SerializedName("phoneArea")
    val phoneAreaCode: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("email")
    var email:String? = null,
    @SerializedName("usage")
    val usage: String,
    @SerializedName("has_whatsapp")
    var hasWhatsapp : String = "0",
) {

    /**
     * hasWhatsapp defaults to "0"; assign HAS_WHATSAPP to send "1" instead.
     */
    companion object{
        const val HAS_WHATSAPP = "1"
    }
    interface USAGE {
        companion object{
            val SIGN_IN  = "SIGN_IN"
            val SIGN_UP  = "SIGN_UP"
        }
    }
}
