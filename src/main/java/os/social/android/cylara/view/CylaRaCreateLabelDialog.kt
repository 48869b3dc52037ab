/*
 * A bottom popup that lists RoomBaseConfig entries as checkable chips and reports the id of the
 * chip the user checks. Callers must assign list and callback before the popup is created, because
 * onCreate reads both lateinit properties. currentSelect, if set, only paints the chip with the
 * same id purple with white text, while every other chip gets navy with gray text. Each chip
 * stores its item id in its tag, and the checked-state listener reads that tag back, passes it to
 * callback and then dismisses the popup.
 */
package os.social.android.cylara.view

import android.content.Context
import android.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.DialogCylaRaLabelBinding
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.widget.CustomChip

class CylaRaCreateLabelDialog(context: Context) : BottomPopupView(context) {
    lateinit var callback: (Int) -> Unit
    lateinit var list: List<RoomBaseConfig>
    var currentSelect: RoomBaseConfig? = null
    val binding by lazy { DialogCylaRaLabelBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_label
    }

    override fun onCreate() {
        super.onCreate()
        list.forEach { item ->
            val chip = CustomChip(
                ContextThemeWrapper(
                    context, R.style.ChipStyle
                )
            ).apply {
                text = item.name
                setChipIconFromUrl(item.icon)
                // The item id travels in the tag, so the listener below can recover it without a
                // lookup into list.
                tag = item.id
                chipCornerRadius = DisplayUtils.dpToPx(8f).toFloat()
                chipStartPadding = DisplayUtils.dpToPx(10f).toFloat()
                isCheckable = true
                chipEndPadding = DisplayUtils.dpToPx(10f).toFloat()
                checkedIcon = null

                // Only the colors mark the current selection; the chip's checked state is not set
                // here.
                if (currentSelect != null && item.id == currentSelect!!.id) {
                    setChipBackgroundColorResource(R.color.Purple600)
                    setTextColor(ColorHelper.getColor(R.color.White_100))
                } else {
                    setChipBackgroundColorResource(R.color.Navy100)
                    setTextColor(ColorHelper.getColor(R.color.Gray600))
                }
            }
            binding.chipGroup.addView(chip)
        }
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val chipId = checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener
            // The label id comes from the tag set above, not from the chip's view id.
            val labelId = (group.findViewById<Chip>(chipId))?.tag as Int
            callback.invoke(labelId)
            dismiss()
        }
    }
}
