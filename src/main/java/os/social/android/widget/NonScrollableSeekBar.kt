/*
 * A seek bar that cannot be focused and swallows every touch, so the thumb cannot be dragged by
 * the user.
 */
package os.social.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class NonScrollableSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context) {
        this.isFocusable = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        this.isFocusable = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true without calling super consumes the event while skipping all seek
        // handling.
        return true
    }
}
