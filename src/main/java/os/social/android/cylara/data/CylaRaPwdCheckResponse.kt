package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @description 校验密码返回结果
 */
@Keep
data class CylaRaPwdCheckResponse(
    @SerializedName("is_correct") val isCorrect: Boolean = false,
    @SerializedName("password_code") val passwordCode: String = ""
)
