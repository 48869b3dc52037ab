/*
 * Builds and caches an Android Path for an animated rectangle whose corners may be rounded.
 * Position, size and corner radius become animations that are registered with the layer and
 * listened to. setContents adds simultaneous trim paths to pathGroup.a and picks up the radius of
 * a RoundedCornersContent. Value changes run onValueChanged, which drops the cache and invalidates
 * the drawable. getPath then rebuilds the path, choosing and capping the radius first, and passes
 * the result to pathGroup.c.
 */
package app.lottie.shape

import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.lottie.keyframe.FloatKeyframeAnimation
import app.lottie.keyframe.KeyframeAnimation
import app.lottie.keypath.KeyPath
import app.lottie.model.RectangleShape
import app.lottie.utils.KeyPathUtils
import app.lottie.value.ValueCallback
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.content.ShapeTrimPath
import com.airbnb.lottie.model.layer.BaseLayer
import java.util.ArrayList
import kotlin.jvm.internal.m_2
import kotlin.math.min

class RoundedRectangleContent(
    private val drawable: LottieDrawable,
    layer: BaseLayer,
    rectShape: RectangleShape
) :
    KeyframeAnimation.AnimationListener, KeyPathElementContent, PathContent {
    /**
     * Copied from the shape once, at construction, so later changes to the shape's hidden flag are
     * not seen here.
     */
    private val hidden: Boolean
    private val pathGroup: m_2
    private val name: String

    private val position: KeyframeAnimation<*, PointF>
    private val size: KeyframeAnimation<*, PointF>
    private val cornerRadius: FloatKeyframeAnimation?
    private var cornerRadiusAnimation: KeyframeAnimation<Float, Float>? = null

    private val rect = RectF()
    private var pathValid = false

    private val path = Path()

    init {
        this.name = rectShape.name
        this.hidden = rectShape.hidden
        this.position = rectShape.position.createAnimation()
        this.size = rectShape.size.createAnimation()
        this.cornerRadius = rectShape.cornerRadius.createAnimation()

        this.pathGroup = m_2(1, false)

        layer.addAnimation(this.position)
        layer.addAnimation(this.size)
        layer.addAnimation(this.cornerRadius)

        this.position.addUpdateListener(this)
        this.size.addUpdateListener(this)
        // cornerRadius is typed nullable, but this !! throws NullPointerException during
        // construction if createAnimation returned null.
        this.cornerRadius!!.addUpdateListener(this)
    }

    override fun onValueChanged() {
        this.pathValid = false
        this.drawable.invalidateSelf()
    }

    override fun setContents(contentsBefore: MutableList<Content?>, contentsAfter: MutableList<Content?>) {
        // contentsBefore must be an ArrayList, or the cast throws ClassCastException.
        for (content in contentsBefore as ArrayList<Content?>) {
            if (content is TrimPathContent && content.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                val trim = content
                this.pathGroup.a.add(trim)
                trim.addListener(this)
            } else if (content is RoundedCornersContent) {
                val cornerRadiusContent = content
                this.cornerRadiusAnimation = cornerRadiusContent.roundedCorners
            }
        }
    }

    override fun addValueCallback(property: ColorFilter?, callback: ValueCallback<*>?) {
        // Properties are matched by reference; any property other than RECTANGLE_SIZE, POSITION
        // and CORNER_RADIUS is ignored.
        if (property as Any? === LottieProperty.RECTANGLE_SIZE) {
            this.size.setValueCallback(callback as ValueCallback<PointF>?)
        } else if (property as Any? === LottieProperty.POSITION) {
            this.position.setValueCallback(callback as ValueCallback<PointF>?)
        } else if (property as Any? === LottieProperty.CORNER_RADIUS) {
            this.cornerRadius!!.setValueCallback(callback as ValueCallback<Float>?)
        }
    }

    override fun resolveKeyPath(
        keyPath: KeyPath,
        depth: Int,
        accumulator: ArrayList<*>?,
        currentPartialKeyPath: KeyPath
    ) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this)
    }

    override fun getName(): String {
        return this.name
    }

    override fun getPath(): Path? {
        if (this.pathValid) {
            return this.path
        }
        this.path.reset()

        // A hidden rectangle gives an empty path that is still marked valid until a value changes.
        if (this.hidden) {
            this.pathValid = true
            return this.path
        }

        val size = this.size.getValue() as PointF
        val halfWidth: Float = size.x / 2f
        val halfHeight: Float = size.y / 2f
        val radiusSize = this.cornerRadius?.getFloatValue() ?: 0f
        // The shape's own radius is used unless it is exactly 0. In that case the rounded corners
        // value is used, capped by both half sizes, or 0 if no such content was found. Example: a
        // 100x40 size gives halves 50 and 20, so a rounded corners value of 30 becomes 20.
        var cornerRadius: Float = if (radiusSize == 0f) {
            // If radius=0 try the rounded corners animation
            this.cornerRadiusAnimation?.let { minOf(
                it.getValue(),
                halfWidth,
                halfHeight
            ) } ?: 0f
        } else {
            radiusSize
        }

        // This caps the shape's own radius too, so the two arcs on one side never overlap. A
        // radius of 35 with halves 50 and 20 becomes 20.
        cornerRadius = min(cornerRadius, min(halfWidth, halfHeight))

        val position = this.position.getValue() as PointF
        // The outline is traced clockwise on screen, starting on the right edge just below the
        // top-right corner. Each side is a line, and each corner is a 90 degree arc in the 2r
        // square at that corner, starting at 0, 90, 180 and 270 degrees.
        this.path.moveTo(position.x + halfWidth, position.y - halfHeight + cornerRadius)
        this.path.lineTo(position.x + halfWidth, position.y + halfHeight - cornerRadius)
        // With radius 0 all four arcs are skipped, and the lines alone make a sharp rectangle.
        // Example: centre (0,0), halves 50 and 20, radius 10. The first arc runs in rect
        // (30,0,50,20) from (50,10) to (40,20).
        if (cornerRadius > 0f) {
            this.rect.set(position.x + halfWidth - 2f * cornerRadius, position.y + halfHeight - 2f * cornerRadius, position.x + halfWidth, position.y + halfHeight)
            this.path.arcTo(this.rect, 0f, 90f, false)
        }
        this.path.lineTo(position.x - halfWidth + cornerRadius, position.y + halfHeight)
        if (cornerRadius > 0f) {
            this.rect.set(position.x - halfWidth, position.y + halfHeight - 2f * cornerRadius, position.x - halfWidth + 2f * cornerRadius, position.y + halfHeight)
            this.path.arcTo(this.rect, 90f, 90f, false)
        }
        this.path.lineTo(position.x - halfWidth, position.y - halfHeight + cornerRadius)
        if (cornerRadius > 0f) {
            this.rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2f * cornerRadius, position.y - halfHeight + 2f * cornerRadius)
            this.path.arcTo(this.rect, 180f, 90f, false)
        }
        this.path.lineTo(position.x + halfWidth - cornerRadius, position.y - halfHeight)
        if (cornerRadius > 0f) {
            this.rect.set(position.x + halfWidth - 2f * cornerRadius, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + 2f * cornerRadius)
            this.path.arcTo(this.rect, 270f, 90f, false)
        }
        this.path.close()

        this.pathGroup.c(this.path)
        this.pathValid = true
        return this.path
    }
}
