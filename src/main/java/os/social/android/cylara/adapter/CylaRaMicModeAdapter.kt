/*
 * Lists mic modes with a selection mark. The first mode bound while nothing is selected becomes
 * the selection. Each row marks itself selected when its type matches the selection. Unless clicks
 * are disabled, a tap moves the selection and redraws all rows.
 */
package os.social.android.cylara.adapter

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder

import os.social.android.R
import os.social.android.databinding.CylaRaModeItemBinding
import os.social.android.request.data.cylara.RoomMicModeInfo

import app.util5.ImageLoader
import ui.util2.setThrottledClickListener

/**
 * Any clickable value other than 0 leaves rows without a tap listener.
 */
open class CylaRaMicModeAdapter(private  val clickable:Int = 0 ): CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_mode_item, null) {

    var selectedMode: RoomMicModeInfo? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val dataHolder = holder as BaseDataBindingHolder<*>
        val mode = item as RoomMicModeInfo
        (dataHolder.dataBinding as CylaRaModeItemBinding?)?.run {
            // Selection is compared by type, so two modes sharing a type are both marked selected.
            if (selectedMode == null) {
                selectedMode = mode
            }
            ImageLoader.loadImageWithFallback(ivBg, mode.icon, null)
            ivSelect.isSelected = selectedMode?.type == mode.type
            // For a count of 4, the number1 string is formatted with "4".
            tvMicCount.text = tvMicCount.context.getString(R.string.number1,mode.count.toString())
        }
        if(clickable == 0){
            dataHolder.itemView.setThrottledClickListener {
                selectedMode = mode
                notifyDataSetChanged()
            }
        }
    }

}
