// Stands in for the maker's layer library (os.social.layer, an AnyLayer-like overlay library): the dimmed backdrop of a
// guide, with clear rounded holes over the views it points at. A tap in a hole goes to the hole click listener; other
// taps stop here.
package os.social.layer.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

class HoleView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
    private val holes = ArrayList<Pair<RectF, Float>>()
    private var holeClickListener: (() -> Unit)? = null

    fun setOuterColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setHoleClickListener(listener: (() -> Unit)?) {
        holeClickListener = listener
    }

    fun setHoles(list: List<Pair<RectF, Float>>) {
        if (holes == list) return
        holes.clear()
        holes.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        for ((r, radius) in holes) path.addRoundRect(r, radius, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && holes.any { it.first.contains(event.x, event.y) }) holeClickListener?.invoke()
        return true
    }
}
