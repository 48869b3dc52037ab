/*
 * Binds a row view to ChatItemMessageImageSentBinding through BaseDataBindingHolder, declaring
 * nothing beyond the constructor.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageImageSentBinding

class ChatMessageImageSentViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageImageSentBinding>(view)
