/*
 * Wraps a row view in a BaseDataBindingHolder typed to ChatItemMessageFamilyInviteReceivedBinding,
 * adding no fields or methods of its own.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageFamilyInviteReceivedBinding

class ChatMessageFamilyInviteReceivedViewHolder(view: View) :
    BaseDataBindingHolder<ChatItemMessageFamilyInviteReceivedBinding>(view)
