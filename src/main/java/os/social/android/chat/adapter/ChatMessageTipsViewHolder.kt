/*
 * Wraps a row view as a BaseDataBindingHolder typed to ChatItemMessageTipsBinding, adding nothing
 * else.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageTipsBinding

class ChatMessageTipsViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageTipsBinding>(view)
