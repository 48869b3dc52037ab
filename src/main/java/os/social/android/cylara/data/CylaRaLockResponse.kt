package os.social.android.cylara.data

import androidx.annotation.Keep

import json.JsonFieldName

/**
 * isLocked defaults to false when constructed without a value.
 */
@Keep
data class CylaRaLockResponse(
    @JsonFieldName("is_locked")
    val isLocked: Boolean = false,
)
