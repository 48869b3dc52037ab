/*
 * Binds a row view to ChatItemMessageFamilyInviteSentBinding through BaseDataBindingHolder, adding
 * no behavior of its own.
 */
package os.social.android.chat.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ChatItemMessageFamilyInviteSentBinding

class ChatMessageFamilyInviteSentViewHolder(view: View) :
    BaseDataBindingHolder<ChatItemMessageFamilyInviteSentBinding>(view)
