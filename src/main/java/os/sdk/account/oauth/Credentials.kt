/*
 * Holds an OAuth login credential whose fields are read from and written to JSON through Gson
 * under the matching key names. After a credential arrives, initExpiresAt turns the relative
 * lifetime in expiresIn into an absolute expiresAt in milliseconds, minus a ten-minute buffer.
 * isExpired and checkIsValid then judge the credential from those fields, and toString prints the
 * two timestamps as readable dates.
 */
package os.sdk.account.oauth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util4.DateFormatHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 登录凭证
 */
@Keep
data class Credentials(
    @SerializedName("accessToken")
    var accessToken: String = "",

    @SerializedName("refreshToken")
    var refreshToken: String = "",

    @SerializedName("tokenType")
    var tokenType: String = "",

    @SerializedName("expiresIn")
    var expiresIn: Int = 0,

    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("expiresAt")
    var expiresAt: Long = 0,

    @SerializedName("createdAt")
    var createdAt: Long = 0,

    @SerializedName("signKey")
    var signKey: String = "",

    @SerializedName("refreshTokenHash")
    var refreshTokenHash: String = ""
) {
    /**
     * Only the four token strings and expiresIn are checked, so signKey, refreshTokenHash and
     * expiresAt may still be empty or zero.
     */
    fun checkIsValid(): Boolean {
        return accessToken.isNotEmpty()
                && refreshToken.isNotEmpty()
                && tokenType.isNotEmpty()
                && expiresIn != 0
                && userId.isNotEmpty()
    }

    /**
     * 初始化失效时间
     * 预留10分钟缓冲
     */
    fun initExpiresAt() {
        // Runs only while expiresAt is unset, so a credential restored from storage keeps its
        // saved expiry and is not pushed forward again.
        if (expiresAt == 0L) {
            val buffer = 600
            // For expiresIn 3600, 3000 seconds remain and expiresAt is now plus 3,000,000 ms. For
            // expiresIn 300 the value is raised to 600, so expiresAt equals the current time and
            // the credential expires at once.
            val expiresInThreshold = if (expiresIn < buffer) buffer else expiresIn
            expiresAt = System.currentTimeMillis() + (expiresInThreshold - buffer) * 1000
            createdAt = System.currentTimeMillis()
        }
    }

    val isEmpty: Boolean
        get() = accessToken.isEmpty()

    val isExpired: Boolean
        get() {
            // An unset expiresAt counts as expired, so a credential that never went through
            // initExpiresAt is always treated as stale.
            if (accessToken.isEmpty() || expiresAt == 0L) {
                return true
            }
            val result = System.currentTimeMillis() > expiresAt
            return result
        }

    private fun formatTime(timestamp: Long): String {
        // 判断是否为毫秒级时间戳（通常毫秒时间戳为13位）
        return if (timestamp.toString().length == 13) {
            val date = Date(timestamp)
            try {
                val holder = DateFormatHolder.dateFormat
                var format: SimpleDateFormat? = holder.get()
                // A formatter is created and stored in the holder the first time none is found,
                // then reused on later calls.
                if (format == null) {
                    format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    holder.set(format)
                }
                format.format(date)
            } catch (e: Exception) {
                ""
            }
        } else {
            // 对于其他格式的时间戳，这里简单处理为直接返回时间戳值
            timestamp.toString()
        }
    }

    override fun toString(): String {
        return "Credentials{" +
                "accessToken=" + accessToken +
                ", refreshToken=" + refreshToken +
                ", tokenType=" + tokenType +
                ", expiresIn=" + expiresIn +
                ", expiresAt=" + formatTime(expiresAt) +
                ", createdAt=" + formatTime(createdAt) +
                ", userId=" + userId +
                "signKey=" + signKey +
                "refreshTokenHash=" + refreshTokenHash +
                "}"
    }
}
