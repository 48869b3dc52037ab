package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 通用公参
 */
@Keep
data class CylaRaCommonParam constructor(
    @SerializedName("room_id")
    val roomId: String = "",
    @SerializedName("sid")
    val sId: String = ""
)
