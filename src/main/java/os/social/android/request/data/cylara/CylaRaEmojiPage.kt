/*
 * Groups emojis under one named tab; @Keep stops shrinking from renaming fields Gson reads by
 * reflection.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaEmojiPage(
    @SerializedName("tab_name")
    val tabName: String? = null,
    val icon: String? = null,
    val list: List<CylaRaEmoji>? = null
)
