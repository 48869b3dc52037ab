/*
 * Maps the userid and at_nickname JSON keys; each field is an empty string when its key is
 * missing.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaMentionUser(
    @SerializedName("userid")
    val userid: String = "",
    @SerializedName("at_nickname")
    val mentionedNickName: String = "",
)
