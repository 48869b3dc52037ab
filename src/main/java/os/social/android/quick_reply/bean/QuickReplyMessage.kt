/*
 * Gson-mapped saved replies grouped into text, image and voice lists, and any list may be null.
 */
package os.social.android.quick_reply.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuickReplyMessage(

    @field:SerializedName("text_list")
    var textList: List<ContentData>?,

    @field:SerializedName("image_list")
    var imageList: List<ContentData>?,

    @field:SerializedName("voice_list")
    var voiceList: List<ContentData>?

    )
