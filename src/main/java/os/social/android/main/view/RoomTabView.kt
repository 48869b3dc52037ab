/*
 * A top-level room tab label that turns Gray990, bold and 18sp when selected, and Gray600, normal
 * and 14sp otherwise; the single-argument setTextSize takes its size in sp.
 */
package os.social.android.main.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import os.social.android.R
import os.social.android.utils.ColorHelper

class RoomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) ColorHelper.getColor(R.color.Gray990) else ColorHelper.getColor(R.color.Gray600))
        setTextSize(if (selected) 18f else 14f)
        setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

}
