package os.social.android.quick_reply.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each list may be null, which callers must handle separately from empty.
 */
@Keep
data class QuickReplyMessage(

    @field:b_2("text_list")
    var textList: List<ContentData>?,

    @field:b_2("image_list")
    var imageList: List<ContentData>?,

    @field:b_2("voice_list")
    var voiceList: List<ContentData>?

    )
