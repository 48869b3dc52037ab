/*
 * Binds a row view to ChatItemMessageTextSentBinding through BaseDataBindingHolder, declaring
 * nothing beyond the constructor.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageTextSentBinding

class ChatMessageTextSentViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageTextSentBinding>(view)
