/*
 * Gson sign-out request body whose accessToken defaults to an empty string when none is passed.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class SignOutRequest(
    @SerializedName("accessToken")
    val accessToken: String = ""
)
