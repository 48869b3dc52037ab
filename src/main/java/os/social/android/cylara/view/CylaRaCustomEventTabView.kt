/*
 * A single-line, centered tab label that restyles itself whenever its selected state changes. When
 * selected it shows a purple rounded background with white bold text; otherwise it shows a light
 * rounded fill with gray normal text. Both backgrounds are built once and reused on every change.
 */
package os.social.android.cylara.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.util5.DrawableFactory
import os.social.android.R
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils

class CylaRaCustomEventTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Built once, so switching tabs reuses drawables instead of allocating new ones each time.
     */
    private val selectedBackground: GradientDrawable = DrawableFactory.createSolid(
        DisplayUtils.dpToPx(24f).toFloat(), ColorHelper.parseColorOrDefault(0, "#7018FF")
    )
    private val unselectedBackground: GradientDrawable = DrawableFactory.createSolid(
        DisplayUtils.dpToPx(24f).toFloat(), ColorHelper.parseColorOrDefault(0, "#F0F2F5")
    )

    init {
        // One line with an end ellipsis keeps long titles from wrapping inside the tab.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
        setPadding(
            DisplayUtils.dpToPx(4f), 0, DisplayUtils.dpToPx(4f), 0
        )
    }

    /**
     * All styling happens only here, so until setSelected is first called the view keeps its
     * default text color and no background.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(
            if (selected) {
                ColorHelper.getColor(R.color.White_100)
            } else {
                ColorHelper.getColor(R.color.Gray990)
            }
        )
        background = (if (selected) {
            selectedBackground
        } else {
            unselectedBackground
        })
        setTypeface(
            null,
            if (selected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
        )
    }
}
