package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * @description 校验密码返回结果
 */
@Keep
data class CylaRaPwdCheckResponse(
    @b_2("is_correct") val isCorrect: Boolean = false,
    @b_2("password_code") val passwordCode: String = ""
)
