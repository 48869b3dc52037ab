/*
 * Binds a row view to the ChatItemMessageEnchantingTextReceivedBinding type via
 * BaseDataBindingHolder, adding no fields or methods of its own.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageEnchantingTextReceivedBinding

class ChatMessageEnchantingTextReceivedViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageEnchantingTextReceivedBinding>(view)
