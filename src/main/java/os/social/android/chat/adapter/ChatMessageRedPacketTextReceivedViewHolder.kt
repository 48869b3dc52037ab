/*
 * Binds a row view to the ChatItemMessageRedPacketTextReceivedBinding type through
 * BaseDataBindingHolder, declaring nothing beyond its constructor.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageRedPacketTextReceivedBinding

class ChatMessageRedPacketTextReceivedViewHolder(view: View) :
    BaseDataBindingHolder<ChatItemMessageRedPacketTextReceivedBinding>(view)
