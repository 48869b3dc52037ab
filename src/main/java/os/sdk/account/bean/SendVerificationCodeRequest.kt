package os.sdk.account.bean

import k3.b_2

/**
 * usage is the only required field, for example USAGE.SIGN_IN.
 */
data class SendVerificationCodeRequest(
    @b_2("phoneArea")
    val phoneAreaCode: String? = null,
    @b_2("phoneNumber")
    val phoneNumber: String? = null,
    @b_2("email")
    var email:String? = null,
    @b_2("usage")
    val usage: String,
    @b_2("has_whatsapp")
    var hasWhatsapp : String = "0",
) {

    companion object{
        /**
         * Assign to hasWhatsapp, which otherwise stays "0".
         */
        const val HAS_WHATSAPP = "1"
    }
    interface USAGE {
        companion object{
            val SIGN_IN  = "SIGN_IN"
            val SIGN_UP  = "SIGN_UP"
        }
    }
}
