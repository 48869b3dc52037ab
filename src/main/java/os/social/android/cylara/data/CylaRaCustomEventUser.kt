/*
 * Maps the user_id, name and avatar JSON keys with Gson; each field stays null when its key is
 * missing.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaCustomEventUser(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
)
