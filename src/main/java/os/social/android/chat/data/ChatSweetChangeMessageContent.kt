package os.social.android.chat.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Kept under code shrinking; both fields default to null rather than empty strings.
 */
@Keep
data class ChatSweetChangeMessageContent(
    @field:JsonFieldName("sid")
    var sid: String? = null,

    @field:JsonFieldName("sweet")
    val sweet: String? = null
)
