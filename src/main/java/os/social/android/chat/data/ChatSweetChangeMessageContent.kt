/*
 * Gson-mapped pair of nullable strings from the keys sid and sweet; @Keep stops shrinking from
 * removing it.
 */
package os.social.android.chat.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatSweetChangeMessageContent(
    @field:SerializedName("sid")
    var sid: String? = null,

    @field:SerializedName("sweet")
    val sweet: String? = null
)
