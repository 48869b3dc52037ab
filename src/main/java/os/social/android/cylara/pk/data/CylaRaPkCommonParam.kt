/*
 * Holds the room, sid and PK ids that Gson maps to snake_case keys, each defaulting to an empty
 * string.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaPkCommonParam(
    @SerializedName("room_id")
    val roomId: String = "",
    @SerializedName("sid")
    val sId: String = "",
    @SerializedName("pk_id")
    val pkId: String = "",
)
