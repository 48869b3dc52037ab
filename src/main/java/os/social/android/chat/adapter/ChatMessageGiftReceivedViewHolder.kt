/*
 * Wraps a row view in a BaseDataBindingHolder typed to ChatItemMessageGiftReceivedBinding, with no
 * extra members.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageGiftReceivedBinding

class ChatMessageGiftReceivedViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageGiftReceivedBinding>(view)
