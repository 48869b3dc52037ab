package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields default to null, so callers must handle absent values.
 */
@Keep
data class CylaRaCustomEventUser(
    @JsonFieldName("user_id")
    val userId: String? = null,
    @JsonFieldName("name")
    val name: String? = null,
    @JsonFieldName("avatar")
    val avatar: String? = null,
)
