/*
 * Wraps a row view as a BaseDataBindingHolder typed to ChatItemMessageFreeCard1Binding, with no
 * extra members.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageFreeCard1Binding

class ChatMessageFreeCard1ViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageFreeCard1Binding>(view)
