/*
 * Wraps a row view in a BaseDataBindingHolder typed to ChatItemMessageRoomInviteReceivedBinding,
 * adding no behavior of its own.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageRoomInviteReceivedBinding

class ChatMessageRoomInviteReceivedViewHolder(view: View) :
    BaseDataBindingHolder<ChatItemMessageRoomInviteReceivedBinding>(view)
