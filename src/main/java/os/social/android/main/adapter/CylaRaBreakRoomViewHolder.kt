package os.social.android.main.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemBreakRoomBinding

/**
 * Holder for break-room rows, itemType 3, bound to CylaRaItemBreakRoomBinding.
 */
class CylaRaBreakRoomViewHolder(root: View) : BaseDataBindingHolder<CylaRaItemBreakRoomBinding>(root)
