/*
 * Shows room type choices with a border marking the one in selectedConfig. The first row bound
 * while nothing is chosen becomes the selection. In ENABLE mode a tap selects a row, or deselects
 * it if it was already selected, then rebinds every row. Other itemType values only display the
 * rows, with a different border image.
 */
package os.social.android.cylara.adapter

import androidx.core.view.isVisible
import ui.util2.setThrottledClickListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.util5.loadImage
import os.social.android.R
import os.social.android.databinding.CylaRaTypeItemBinding
import os.social.android.request.data.cylara.RoomBaseConfig

open class CylaRaTypeAdapter(
    val itemType: Int = ENABLE
) : CommonAdapterHelper<RoomBaseConfig, BaseDataBindingHolder<CylaRaTypeItemBinding>>(R.layout.audio_room_type_item) {

    /**
     * Rows are matched by id for the border but by equality in the click toggle.
     */
    var selectedConfig: RoomBaseConfig? = null

    /**
     * Set once the user deselects and never reset here, so the first-bind selection cannot return.
     * Example: tap the selected row, selection becomes null, and after the rebind every border is
     * hidden.
     */
    private var selectionCleared = false

    final override fun convert(holder: BaseDataBindingHolder<CylaRaTypeItemBinding>, item: RoomBaseConfig) {
        val roomConfig = item
        val binding = holder.dataBinding

        binding?.let {
            // With nothing chosen and no selection cleared by a click, the row being bound becomes
            // the selection, so the selection is filled on first bind.
            if (selectedConfig == null && !selectionCleared) {
                selectedConfig = roomConfig
            }
            // With a null selection no border shows.
            it.borderImage.isVisible = selectedConfig?.id == roomConfig.id
            it.backgroundImage.loadImage(roomConfig.icon)
            it.typeImage.loadImage(roomConfig.typeIcon)

            when (itemType) {
                ENABLE -> {
                    it.borderImage.setBackgroundResource(R.drawable.ic_voice_room_create_border)
                }
                else -> {
                    it.borderImage.setBackgroundResource(R.drawable.ic_voice_room_change_border)
                }
            }

            it.typeNameText.text = roomConfig.name

        }

        // Only ENABLE rows get a click listener, so other adapters cannot change the selection by
        // tapping.
        if (itemType == ENABLE) {
            holder.itemView.setThrottledClickListener {
                if (selectedConfig != roomConfig) {
                    selectedConfig = roomConfig
                    // A full rebind is needed so the previously selected row hides its border.
                    this.notifyDataSetChanged()
                } else {
                    selectedConfig = null
                    selectionCleared = true
                    this.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val ENABLE = 0
    }
}
