/*
 * Gson wrapper mapping the JSON "list" field to pages, which can be null.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaEmojiResponse(
    @SerializedName("list")
    val pages: List<CylaRaEmojiPage>? = null
)
