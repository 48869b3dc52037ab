/*
 * Gson sign-in request body in which every field is nullable and defaults to null, so a caller
 * fills only the credentials its sign-in path uses.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

/**
 * Email has no SerializedName, so Gson writes it under its Kotlin name, and because it is a var it
 * can be set after construction.
 */
data class SignInRequest(
    /**
     * 手机号所在的区域码。
     */
    @SerializedName("phoneArea")
    val phoneAreaCode: String? = null,

    /**
     * 手机号。
     */
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    /**
     * 登录密码
     */
    @SerializedName("password")
    val password: String? = null,

    /**
     * 验证码验证通过后生成的 token
     */
    @SerializedName("verificationToken")
    val verificationToken: String? = null,

    /**
     * 邮箱地址。
     */
    var email: String? = null
)
