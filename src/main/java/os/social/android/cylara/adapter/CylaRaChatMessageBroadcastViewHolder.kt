/*
 * Holds a chat row view typed to the broadcast item binding and adds nothing to the base holder.
 */
package os.social.android.cylara.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemChatBroadcastBinding

internal class CylaRaChatMessageBroadcastViewHolder(
  view: View,
) : BaseDataBindingHolder<CylaRaItemChatBroadcastBinding>(view)
