package os.social.android.cylara.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemUserOnlineBinding

/**
 * 房间成员 view holder
 */
class NormalViewHolder(itemView: View) : BaseDataBindingHolder<CylaRaItemUserOnlineBinding>(itemView)
