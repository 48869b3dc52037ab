/*
 * A sub-tab made of an icon, a label and a colored divider backdrop, filled by setData and
 * restyled by setSelected. setSelected reads the stored roomTab for its icon and colors. Calling
 * setData after a selection change therefore leaves the styling stale until setSelected runs
 * again.
 */
package os.social.android.main.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.util2.setVisibleIf
import os.social.android.R
import os.social.android.databinding.CylaRaViewTabSubBinding
import os.social.android.main.data.RoomTab
import os.social.android.utils.ColorHelper
import os.social.android.utils.dpToPx
import app.util5.DrawableFactory
import app.util5.ImageLoader

class RoomSubTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: CylaRaViewTabSubBinding = CylaRaViewTabSubBinding.inflate(LayoutInflater.from(context), this)
    var roomTab: RoomTab? = null
    fun setData(roomTab: RoomTab?) {
        this.roomTab = roomTab
        binding.apply {
            labelText.text = roomTab?.name
            ImageLoader.loadImage(iconImage, roomTab?.icon)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.apply {
            labelText.setTextColor(if (selected) ColorHelper.getColor(R.color.White_100) else ColorHelper.getColor(R.color.Gray600))
            // The icon shows only on the selected tab, and only when that tab has a non-empty
            // icon.
            val showIcon = selected && !roomTab?.icon.isNullOrEmpty()
            labelText.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            iconImage.setVisibleIf(showIcon)
            dividerView.setVisibleIf(selected)
            // The background is rebuilt on every call, including when dividerView is hidden.
            dividerView.background = DrawableFactory.createFromColors(roomTab?.colors, 20f.dpToPx().toFloat())

            // Selected with an icon: 2dp left and 12dp right. Selected without an icon: 12dp on
            // both sides. Unselected: no padding.
            labelText.setPadding(
                if (selected) (if (showIcon) 2f else 12f).dpToPx() else 0,
                0,
                if (selected) 12f.dpToPx() else 0,
                0,

            )
        }
    }

}
