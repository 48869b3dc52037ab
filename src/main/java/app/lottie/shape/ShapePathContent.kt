/*
 * Builds and caches an Android Path from a keyframed free-form shape. The constructor wraps the
 * shape's keyframes in a ShapeKeyframeAnimation, registers it with the layer and listens to it.
 * setContents subscribes to simultaneous trim paths, adding them to pathGroup.a, and to shape
 * modifiers, which it hands to the animation. Any change runs onValueChanged, which drops the
 * cache and invalidates the drawable, and getPath copies the animation's current path and passes
 * it to pathGroup.c.
 */
package app.lottie.shape

import android.graphics.ColorFilter
import android.graphics.Path
import app.lottie.keyframe.KeyframeAnimation
import app.lottie.keyframe.ShapeKeyframeAnimation
import app.lottie.keypath.KeyPath
import app.lottie.model.ShapePath
import app.lottie.utils.KeyPathUtils
import app.lottie.value.ValueCallback
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.content.ShapeTrimPath
import com.airbnb.lottie.model.layer.BaseLayer
import java.util.ArrayList
import kotlin.jvm.internal.m_2

class ShapePathContent(
    private val drawable: LottieDrawable,
    layer: BaseLayer,
    shape: ShapePath
) :
    PathContent, KeyframeAnimation.AnimationListener, KeyPathElementContent {
    private val pathGroup: m_2
    private val name: String
    private val hidden: Boolean

    private val pathAnimation: ShapeKeyframeAnimation
    private var pathValid = false

    private val path = Path()

    init {
        this.name = shape.name
        this.hidden = shape.hidden
        this.pathAnimation = ShapeKeyframeAnimation(shape.shapeValue.keyframes as List<Nothing>)

        this.pathGroup = m_2(1, false)

        layer.addAnimation(this.pathAnimation)
        this.pathAnimation.addUpdateListener(this)
    }

    override fun onValueChanged() {
        this.pathValid = false
        this.drawable.invalidateSelf()
    }

    override fun setContents(contentsBefore: MutableList<Content?>, contentsAfter: MutableList<Content?>) {
        // Collects every ShapeModifierContent in list order. It stays null when none is found, and
        // the assignment after the loop replaces any earlier list.
        var revealCompositeLayer: ArrayList<ShapeModifierContent?>? = null
        for (content in contentsBefore as ArrayList<Content?>) {
            if (content is TrimPathContent && content.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                val trimPath = content
                this.pathGroup.a.add(trimPath)
                trimPath.addListener(this)
            } else if (content is ShapeModifierContent) {
                if (revealCompositeLayer == null) {
                    revealCompositeLayer = ArrayList()
                }

                // Subscribing means a change in a modifier clears this path's cache through
                // onValueChanged.
                content.addUpdateListener(this)
                revealCompositeLayer.add(content)
            }
        }
        this.pathAnimation.shapeModifiers = revealCompositeLayer
    }

    override fun addValueCallback(property: ColorFilter?, callback: ValueCallback<*>?) {
        if (property as Any? === LottieProperty.PATH) {
            this.pathAnimation.setValueCallback(callback as ValueCallback<Path>?)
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
        // While a value callback is set on the animation the cache is bypassed, so each call
        // rebuilds from the callback's current result.
        if (this.pathValid && this.pathAnimation.valueCallback == null) {
            return this.path
        }

        this.path.reset()

        if (this.hidden) {
            this.pathValid = true
            return this.path
        }

        val path = this.pathAnimation.getValue() as Path?
        if (path == null) {
            return this.path
        }

        // The animation's path is copied into the owned path and set to even-odd filling, so areas
        // covered an even number of times, such as holes, stay unfilled.
        this.path.set(path)
        this.path.fillType = Path.FillType.EVEN_ODD
        this.pathGroup.c(this.path)
        this.pathValid = true
        return this.path
    }
}
