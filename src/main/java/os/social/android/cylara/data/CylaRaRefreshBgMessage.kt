package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * @description 更换房间背景消息
 */
@Keep
data class CylaRaRefreshBgMessage(
    @b_2("bg_type") var bgType: Int? = null,
    @b_2("bg_url") val bgUrl: String? = null
)
