/*
 * Binds a row view to ChatItemMessageLineRecordSentBinding through BaseDataBindingHolder,
 * declaring nothing beyond its constructor.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageLineRecordSentBinding

class ChatMessageLineRecordSentViewHolder(view: View) :
    BaseDataBindingHolder<ChatItemMessageLineRecordSentBinding>(view)
