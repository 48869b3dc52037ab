package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @description 更换房间背景消息
 */
@Keep
data class CylaRaRefreshBgMessage(
    @SerializedName("bg_type") var bgType: Int? = null,
    @SerializedName("bg_url") val bgUrl: String? = null
)
