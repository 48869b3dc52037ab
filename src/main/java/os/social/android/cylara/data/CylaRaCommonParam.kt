package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 通用公参
 */
@Keep
data class CylaRaCommonParam constructor(
    @JsonFieldName("room_id")
    val roomId: String = "",
    @JsonFieldName("sid")
    val sId: String = ""
)
