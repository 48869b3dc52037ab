package os.social.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import os.social.android.R

/**
 * A frame that clips its children to rounded corners and casts its elevation shadow in that shape.
 * Each corner takes its own radius or the common one; roundedCornerRadiusAdaptation makes the radius
 * half the shorter side; roundedIgnoreCorner flags (1 top-left, 2 top-right, 4 bottom-right,
 * 8 bottom-left) leave corners square.
 */
open class RoundedShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val corners = FloatArray(4)
    private var adaptation = false
    private var ignoreCorner = 0
    private val path = Path()
    private val rect = RectF()
    private val radii = FloatArray(8)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedShadowLayout).run {
            val radius = getDimension(R.styleable.RoundedShadowLayout_roundedCornerRadius, 0f)
            corners[0] = getDimension(R.styleable.RoundedShadowLayout_roundedCornerRadiusTopLeft, radius)
            corners[1] = getDimension(R.styleable.RoundedShadowLayout_roundedCornerRadiusTopRight, radius)
            corners[2] = getDimension(R.styleable.RoundedShadowLayout_roundedCornerRadiusBottomRight, radius)
            corners[3] = getDimension(R.styleable.RoundedShadowLayout_roundedCornerRadiusBottomLeft, radius)
            adaptation = getBoolean(R.styleable.RoundedShadowLayout_roundedCornerRadiusAdaptation, false)
            ignoreCorner = getInt(R.styleable.RoundedShadowLayout_roundedIgnoreCorner, 0)
            recycle()
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                updatePath()
                outline.setPath(path)
            }
        }
        clipToOutline = false
        setWillNotDraw(false)
    }

    private fun updatePath() {
        val half = minOf(width, height) / 2f
        for (i in 0 until 4) {
            val r = if (ignoreCorner and (1 shl i) != 0) 0f else if (adaptation) half else minOf(corners[i], half)
            radii[i * 2] = r
            radii[i * 2 + 1] = r
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidateOutline()
    }

    override fun dispatchDraw(canvas: Canvas) {
        updatePath()
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
