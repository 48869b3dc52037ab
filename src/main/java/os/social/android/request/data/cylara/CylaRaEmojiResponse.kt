package os.social.android.request.data.cylara

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Null when the response lacks a "list" field, so callers must handle null as well as an empty
 * list.
 */
@Keep
data class CylaRaEmojiResponse(
    @JsonFieldName("list")
    val pages: List<CylaRaEmojiPage>? = null
)
