/*
 * Holds a message session row typed to MessageItemSessionBinding, adding nothing to its base
 * holder.
 */
package os.social.android.main.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.MessageItemSessionBinding

class MessageSessionViewHolder(view: View) : BaseDataBindingHolder<MessageItemSessionBinding>(view)
