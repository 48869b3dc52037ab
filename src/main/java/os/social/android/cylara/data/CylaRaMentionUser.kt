package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The wire key at_nickname maps to mentionedNickName; the annotation carries it.
 */
@Keep
data class CylaRaMentionUser(
    @JsonFieldName("userid")
    val userid: String = "",
    @JsonFieldName("at_nickname")
    val mentionedNickName: String = "",
)
