/*
 * Wraps a row view as a BaseDataBindingHolder typed to ChatItemMessageRechargeTipsBinding, with no
 * extra members.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageRechargeTipsBinding

class ChatMessageRechargeTipsViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageRechargeTipsBinding>(view)
