/*
 * A view that paints a bar from its left edge, with a width that follows progress out of 10000,
 * and that animates itself while it is visible. Making it visible posts a ticker that runs about
 * every 16 ms. Each run raises progress by a step that shrinks as progress nears the maximum.
 * Reaching the maximum hides the view, and any visibility other than VISIBLE stops the ticker and
 * resets progress to zero.
 */
package os.android.web.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class OSWebProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private var paint: Paint? = null
    private var ticker: Runnable? = null
    private var progress = 0
    private val maxProgress = 10000
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (paint == null) {
            paint = Paint()
            paint?.setColor(-0xa46702)
        }
        val left = 0
        val top = 0
        val bottom = height
        // The multiply comes before the divide so integer math keeps precision: with a width of
        // 1000 and progress 2500, w is 250.
        val w: Int = width * progress / maxProgress
        canvas.drawRect(
            left.toFloat(),
            top.toFloat(),
            (left + w).toFloat(),
            bottom.toFloat(),
            paint!!
        )
    }

    fun setProgress(progress: Int) {
        var progress = progress
        if (progress < 0) {
            progress = 0
        } else if (progress > maxProgress) {
            progress = maxProgress
        }
        this.progress = progress
        invalidate()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // Drops any earlier ticker so repeated VISIBLE calls never run two loops at once.
            removeCallbacks(ticker)
            ticker = object : Runnable {
                override fun run() {
                    if (progress < maxProgress) {
                        // For example, progress 0 gives a step of 60, 5000 gives 30 and 9000 gives
                        // 6. Once the quotient exceeds 60, the step becomes 0 and progress stops
                        // rising on its own.
                        val speed: Int = 60 / (maxProgress / (maxProgress - progress))
                        if (speed > 0) setProgress(progress + speed)
                        if (this@OSWebProgressBar.visibility == VISIBLE) {
                            postDelayed(this, 16)
                        }
                        return
                    }
                    // Hiding goes through this override, which removes the ticker and resets
                    // progress to 0.
                    this@OSWebProgressBar.visibility = GONE
                }
            }
            post(ticker)
        } else {
            removeCallbacks(ticker)
            setProgress(0)
        }
    }
}
