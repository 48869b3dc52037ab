/*
 * Wraps a row view as a BaseDataBindingHolder typed to ChatItemMessageAudioSentBinding, with no
 * extra members.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageAudioSentBinding

class ChatMessageAudioSentViewHolder(view: View) : BaseDataBindingHolder<ChatItemMessageAudioSentBinding>(view)
