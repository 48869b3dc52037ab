package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import os.social.android.R

/**
 * A text view without the font's extra top and bottom padding, so its height is the glyphs' own.
 * app:textSize, when set, gives the text size.
 */
open class NoPaddingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
        context.obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView).run {
            if (hasValue(R.styleable.NoPaddingTextView_textSize)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.NoPaddingTextView_textSize, textSize))
            }
            recycle()
        }
    }
}
