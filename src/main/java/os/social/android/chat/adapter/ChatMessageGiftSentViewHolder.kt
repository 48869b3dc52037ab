/*
 * Binds a row view to ChatItemMessageGiftSentBinding through BaseDataBindingHolder, declaring
 * nothing beyond the constructor.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageGiftSentBinding

class ChatMessageGiftSentViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageGiftSentBinding>(view)
