/*
 * Wraps a row view in a BaseDataBindingHolder typed to ChatItemMessageTextReceivedBinding, with no
 * extra members.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageTextReceivedBinding

class ChatMessageTextReceivedViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageTextReceivedBinding>(view)
