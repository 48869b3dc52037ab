/*
 * Holds a chat row view typed to the system item binding and adds nothing to the base holder.
 */
package os.social.android.cylara.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemChatSystemBinding

class CylaRaChatMessageTipsViewHolder(
  view: View,
) : BaseDataBindingHolder<CylaRaItemChatSystemBinding>(view)
