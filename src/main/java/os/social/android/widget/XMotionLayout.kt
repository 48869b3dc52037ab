/*
 * MotionLayout that, while mInterceptScrollY is on, takes vertical drags while it can still scroll
 * upward and otherwise hands clear drags to its children. It records raw Y on ACTION_DOWN and
 * compares later moves against it.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import kotlin.math.abs

class XMotionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MotionLayout(context, attrs) {

    private var mStartY = 0f

    //是否拦截滑动，否的情况由里面处理滑动冲突
    var mInterceptScrollY = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!mInterceptScrollY) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartY = ev.rawY
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // While upward scrolling is still possible, every move is intercepted.
                if (canScrollVertically(-1)) {
                    return true
                }
                // A move of 8 px or more, e.g. down at 300 and move at 309, stays with the
                // children.
                if (abs(ev.rawY - mStartY) >= 8f) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
