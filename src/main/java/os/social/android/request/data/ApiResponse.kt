/*
 * Generic server reply envelope where code 0 means success and the message may arrive under "msg"
 * or "message".
 */
package os.social.android.request.data

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    val code: Int,
    @SerializedName(value = "msg", alternate = ["message"])
    val msg: String,
    val data: T,
) {
    fun isSuccess(): Boolean {
        return code == 0
    }
}
