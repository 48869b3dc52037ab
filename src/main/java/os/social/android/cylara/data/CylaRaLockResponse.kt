package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * isLocked defaults to false when constructed without a value.
 */
@Keep
data class CylaRaLockResponse(
    @JsonFieldName("is_locked")
    val isLocked: Boolean = false,
)
