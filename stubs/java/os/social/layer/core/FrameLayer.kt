// Stands in for the maker's layer library (os.social.layer, an AnyLayer-like overlay library): a layer over an
// activity's decor view. All its layers sit in one root layout there, layers of one level in one level layout.
package os.social.layer.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import android.view.WindowInsets
import android.widget.FrameLayout

abstract class FrameLayer(context: Context) : Layer() {
    val activity: Activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()

    /** The layout over the decor view holding every layer level; tells its listeners when its size changes. */
    class LayerRootLayout(context: Context) : FrameLayout(context) {
        val listeners = ArrayList<Runnable>()

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            listeners.toList().forEach { it.run() }
        }
    }

    class LayerLevelLayout(context: Context, val level: Int) : FrameLayout(context)

    open class ViewHolder(val decorView: FrameLayout) : Layer.ViewHolder() {
        var rootLayout: LayerRootLayout? = null
        var levelLayout: LayerLevelLayout? = null
    }

    /** Lays the layer out again when the root layout changes size (e.g. on rotation). */
    val rootListener = Runnable { onLayoutChanged() }

    /** The insets of the window's system bars, which the layer's content keeps clear of. */
    val decorInsets = Rect()

    abstract override fun getViewHolder(): ViewHolder

    abstract fun getLevel(): Int

    fun findRootLayout(): LayerRootLayout? = RootLayouts.get(activity)

    fun findLevelLayout(root: LayerRootLayout): LayerLevelLayout? =
        (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<LayerLevelLayout>().firstOrNull { it.level == getLevel() }

    fun computeDecorInsets(insets: Rect) {
        val wi = getViewHolder().decorView.rootWindowInsets
        if (wi == null) return insets.setEmpty()
        if (Build.VERSION.SDK_INT >= 30) {
            val bars = wi.getInsets(WindowInsets.Type.systemBars())
            insets.set(bars.left, bars.top, bars.right, bars.bottom)
        } else @Suppress("DEPRECATION") {
            insets.set(wi.systemWindowInsetLeft, wi.systemWindowInsetTop, wi.systemWindowInsetRight, wi.systemWindowInsetBottom)
        }
    }

    open fun applyDecorInsets(insets: Rect) {}

    /** Keeps the layers over what was put on the decor view after their root layout (a popup), as the library does. */
    override fun onLayoutChanged() {
        val root = findRootLayout() ?: return
        val decor = getViewHolder().decorView
        if (root.parent === decor && decor.indexOfChild(root) < decor.childCount - 1) root.bringToFront()
    }

    override fun dismiss() {
        if (viewManager.isAttached()) findRootLayout()?.listeners?.remove(rootListener)
        super.dismiss()
    }
}
