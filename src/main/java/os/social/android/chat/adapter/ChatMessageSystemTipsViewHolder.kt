/*
 * Wraps a row view as a BaseDataBindingHolder typed to ChatItemMessageSystemTipsBinding, with no
 * extra members.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageSystemTipsBinding

class ChatMessageSystemTipsViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageSystemTipsBinding>(view)
