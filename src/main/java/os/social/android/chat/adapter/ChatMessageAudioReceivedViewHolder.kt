/*
 * Binds a row view to the ChatItemMessageAudioReceivedBinding type through BaseDataBindingHolder,
 * adding no behavior of its own.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageAudioReceivedBinding

class ChatMessageAudioReceivedViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageAudioReceivedBinding>(view)
