package chat

import com.os.third_lib.adapter.entity.MultiItemEntity
import os.android.im.bean.OSIMMessage
import os.social.android.cylara.data.CylaRaChatItemViewType
import os.social.android.request.data.cylara.CylaRaMessage

/**
 * A row of the room chat: the IM message ([message]) and its parsed [content], shown as [viewType].
 */
class ChatItem(val viewType: CylaRaChatItemViewType, @get:JvmName("getImMessage") val message: OSIMMessage) : MultiItemEntity {
    var content: Any? = null

    override val itemType: Int
        get() = viewType.getType()

    /** The content of a text or tips row. */
    fun messageContent(): CylaRaMessage? = content as? CylaRaMessage

    fun getMessage(): CylaRaMessage? = messageContent()
}
