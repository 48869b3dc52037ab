/*
 * Caps the layout's width at 295/375 of the full screen width. A wider measure spec is swapped for
 * an AT_MOST spec of that cap before measuring, while smaller specs pass through unchanged.
 */
package os.social.android.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class MaxWidthLinearLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Multiplying before dividing keeps precision. For example, a 1080 px screen gives
     * 1080*295/375 = 849 after integer truncation. The value is read once per instance from the
     * system display, not from the parent.
     */
    private val maxWidth = Resources.getSystem().displayMetrics.widthPixels * 295 / 375

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The spec mode is not checked, so an EXACTLY or UNSPECIFIED spec larger than the cap also
        // becomes AT_MOST.
        if (width > maxWidth) {
            val newWidthSpec =
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
            super.onMeasure(newWidthSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
