/*
 * Describes one emoji entry, whose "eid" key becomes id; every field is nullable, so absent keys
 * stay null.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaEmoji(
    @SerializedName("eid")
    val id: Long? = null,
    val name: String? = null,
    val url: String? = null,
    val order: Int? = null
)
