package os.sdk.account.bean

import k3.b_2

/**
 * Every field defaults to null, so phone, email, both or neither may be set.
 */
data class CheckRegisteredRequest(
    @b_2("phoneArea")
    val phoneAreaCode: String? = null,
    @b_2("phoneNumber")
    val phoneNumber: String? = null,
    @b_2("email")
    var email:String? = null
)
