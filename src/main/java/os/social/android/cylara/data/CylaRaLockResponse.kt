/*
 * Maps the is_locked JSON flag, which is false when the key is missing.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaLockResponse(
    @SerializedName("is_locked")
    val isLocked: Boolean = false,
)
