/*
 * Builds and caches an Android Path for an animated ellipse. The constructor turns the shape's
 * size and position into animations, registers them with the layer and listens to both.
 * setContents also subscribes to simultaneous trim paths placed before the shape and adds them to
 * pathGroup.a. Any change from these runs onValueChanged, which drops the cache and invalidates
 * the drawable. The next getPath then rebuilds the path and passes it to pathGroup.c.
 */
package app.lottie.shape

import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PointF
import app.lottie.keyframe.KeyframeAnimation
import app.lottie.keyframe.PointKeyframeAnimation
import app.lottie.keypath.KeyPath
import app.lottie.model.CircleShape
import app.lottie.utils.KeyPathUtils
import app.lottie.value.ValueCallback
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.content.ShapeTrimPath
import com.airbnb.lottie.model.layer.BaseLayer
import java.util.ArrayList
import kotlin.jvm.internal.m_2

class EllipseContent(
    private val drawable: LottieDrawable,
    layer: BaseLayer,
    ellipse: CircleShape
) :
    PathContent, KeyframeAnimation.AnimationListener, KeyPathElementContent {
    private val pathGroup: m_2
    private val name: String

    private val size: PointKeyframeAnimation

    private val position: KeyframeAnimation<*, PointF>
    private val shape: CircleShape
    /**
     * True while path matches the current animation values; onValueChanged clears it and getPath
     * sets it again.
     */
    private var pathValid = false

    private val path = Path()

    init {
        this.name = ellipse.name
        this.size = ellipse.size.createAnimation() as PointKeyframeAnimation
        this.position = ellipse.position.createAnimation()
        this.shape = ellipse

        this.pathGroup = m_2(1, false)

        layer.addAnimation(this.size)
        layer.addAnimation(this.position)

        this.size.addUpdateListener(this)
        this.position.addUpdateListener(this)
    }

    override fun onValueChanged() {
        this.pathValid = false
        this.drawable.invalidateSelf()
    }

    /**
     * contentsBefore must really be an ArrayList, or the cast throws ClassCastException. Only trim
     * paths of type SIMULTANEOUSLY are kept; all other contents are skipped.
     */
    override fun setContents(contentsBefore: MutableList<Content?>, contentsAfter: MutableList<Content?>) {
        for (content in contentsBefore as ArrayList<Content?>) {
            if (content is TrimPathContent && content.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                val trimPath = content
                this.pathGroup.a.add(trimPath)
                trimPath.addListener(this)
            }
        }
    }

    override fun addValueCallback(property: ColorFilter?, callback: ValueCallback<*>?) {
        // Properties are matched by reference. Any property other than ELLIPSE_SIZE and POSITION
        // is ignored, and a null callback is handed on unchanged.
        if (property as Any? === LottieProperty.ELLIPSE_SIZE) {
            this.size.setValueCallback(callback as ValueCallback<PointF>?)
        } else if (property as Any? === LottieProperty.POSITION) {
            this.position.setValueCallback(callback as ValueCallback<PointF>?)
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

        // A hidden shape gives an empty path that is still marked valid, so it is not rebuilt
        // until a value changes.
        if (this.shape.hidden) {
            this.pathValid = true
            return this.path
        }

        val size = this.size.getValue() as PointF
        val halfWidth: Float = size.x / 2f
        val halfHeight: Float = size.y / 2f
        // Control points sit 0.55228 of the half-axis away from each on-axis point. For a 100x60
        // size, the halves 50 and 30 give offsets 27.614 and 16.5684.
        val cubicMagic = 0.55228f * halfWidth
        val cubicMagic2 = 0.55228f * halfHeight

        this.path.reset()
        // Both branches start at the top point (0, -halfHeight). The reversed branch goes through
        // left, bottom and right. The other goes right, bottom, left, which is clockwise on screen
        // because y grows downward.
        if (this.shape.reversed) {
            this.path.moveTo(0f, -halfHeight)
            this.path.cubicTo(
                0f - cubicMagic,
                -halfHeight,
                -halfWidth,
                0f - cubicMagic2,
                -halfWidth,
                0f
            )
            this.path.cubicTo(-halfWidth, 0f + cubicMagic2, 0f - cubicMagic, halfHeight, 0f, halfHeight)
            this.path.cubicTo(0f + cubicMagic, halfHeight, halfWidth, 0f + cubicMagic2, halfWidth, 0f)
            this.path.cubicTo(halfWidth, 0f - cubicMagic2, 0f + cubicMagic, -halfHeight, 0f, -halfHeight)
        } else {
            this.path.moveTo(0f, -halfHeight)
            this.path.cubicTo(0f + cubicMagic, -halfHeight, halfWidth, 0f - cubicMagic2, halfWidth, 0f)
            this.path.cubicTo(halfWidth, 0f + cubicMagic2, 0f + cubicMagic, halfHeight, 0f, halfHeight)
            this.path.cubicTo(0f - cubicMagic, halfHeight, -halfWidth, 0f + cubicMagic2, -halfWidth, 0f)
            this.path.cubicTo(-halfWidth, 0f - cubicMagic2, 0f - cubicMagic, -halfHeight, 0f, -halfHeight)
        }

        // The ellipse is built around the origin and then shifted so that its centre lands on the
        // animated position.
        val point2 = this.position.getValue() as PointF
        this.path.offset(point2.x, point2.y)
        this.path.close()
        this.pathGroup.c(this.path)
        this.pathValid = true
        return this.path
    }
}
