/*
 * Defines a placeholder view that stays hidden, measures 0 x 0 and draws nothing. A static helper
 * puts another view at its position in the parent.
 */
package os.social.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.log.AppLog

/**
 * a lightweight placeholder view, replaced by another view at its place in the parent.
 */
class ViewStub @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * GONE and willNotDraw keep the stub out of layout and drawing from creation.
     */
    init {
        visibility = GONE
        setWillNotDraw(true)
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {

    }

    override fun dispatchDraw(canvas: Canvas) {

    }

    /**
     * Always 0 x 0, whatever the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    companion object {
        @JvmStatic
        fun replaceWith(stub: ViewStub, newView: View?) {
            if (stub.getParent() != null) {
                val parent = stub.getParent() as ViewGroup
                try {
                    val index = parent.indexOfChild(stub)
                    parent.removeViewInLayout(stub)
                    val layoutParams = stub.getLayoutParams()
                    if (layoutParams != null) {
                        parent.addView(newView, index, layoutParams)
                    } else {
                        parent.addView(newView, index)
                    }
                } catch (t: Throwable) {
                    AppLog.errorWithThrowable("ViewStub", "view stub error: ", t)
                }
            }
        }
    }
}
