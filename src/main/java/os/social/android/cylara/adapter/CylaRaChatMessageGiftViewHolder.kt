/*
 * Holds a chat row view typed to the gift item binding and adds nothing to the base holder.
 */
package os.social.android.cylara.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemChatGiftBinding

class CylaRaChatMessageGiftViewHolder(
  view: View,
) : BaseDataBindingHolder<CylaRaItemChatGiftBinding>(view)
