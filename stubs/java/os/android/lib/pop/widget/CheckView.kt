// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the tick of a selected list row.
package os.android.lib.pop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }

    fun setColor(color: Int) { paint.color = color; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat(); val h = height.toFloat()
        paint.strokeWidth = w / 8
        canvas.drawLine(w * .15f, h * .5f, w * .4f, h * .75f, paint)
        canvas.drawLine(w * .4f, h * .75f, w * .85f, h * .25f, paint)
    }
}
