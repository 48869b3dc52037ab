/*
 * A text-only sub-tab with 12dp horizontal and 5dp vertical padding that shows the tab name. When
 * selected it has a purple background and white text; otherwise it has a white background and gray
 * text.
 */
package os.social.android.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import os.social.android.R
import os.social.android.main.data.RoomTab
import os.social.android.utils.ColorHelper
import os.social.android.utils.dpToPx

class RoomSubTabTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    init {
        setPadding(12f.dpToPx(), 5f.dpToPx(), 12f.dpToPx(), 5f.dpToPx())
    }


    fun setData(roomTab: RoomTab?) {
        // A null tab clears the text.
        text = roomTab?.name
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setBackgroundResource(R.drawable.bg_purple_600_100)
            setTextColor(ColorHelper.getColor(R.color.White_100))
        } else {
            setBackgroundResource(R.drawable.bg_white_100)
            setTextColor(ColorHelper.getColor(R.color.Gray600))
        }
    }

}
