/*
 * Binds a row view to ChatItemMessageUserInfoBinding through BaseDataBindingHolder, declaring
 * nothing beyond the constructor.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageUserInfoBinding

class ChatMessageUserInfoViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageUserInfoBinding>(view)
