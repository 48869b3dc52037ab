package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Serialized under the JSON names room_id, sid and pk_id; each defaults to an empty string.
 */
@Keep
data class CylaRaPkCommonParam(
    @JsonFieldName("room_id")
    val roomId: String = "",
    @JsonFieldName("sid")
    val sId: String = "",
    @JsonFieldName("pk_id")
    val pkId: String = "",
)
