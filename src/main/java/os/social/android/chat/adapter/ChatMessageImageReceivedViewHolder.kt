/*
 * Wraps a row view as a BaseDataBindingHolder typed to ChatItemMessageImageReceivedBinding, adding
 * no behavior of its own.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageImageReceivedBinding

class ChatMessageImageReceivedViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageImageReceivedBinding>(view)
