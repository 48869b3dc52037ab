/*
 * Gson fills apiOriginList from the JSON key api_origin_list.
 */
package account

import com.google.gson.annotations.SerializedName

data class LoginOption(
    @SerializedName("api_origin_list")
    val apiOriginList: List<String>
)
