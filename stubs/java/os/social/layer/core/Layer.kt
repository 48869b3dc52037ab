// Stands in for the maker's layer library (os.social.layer, an AnyLayer-like overlay library): a layer is a view put
// over a parent (its holder's parent) and taken off again; it can catch the back key while shown.
package os.social.layer.core

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

abstract class Layer {
    fun interface Listener {
        fun onClick(layer: Layer, view: View)
    }

    open class ViewHolder {
        var parent: ViewGroup? = null
        var child: View? = null
        fun getChildOrNull() = child
        fun requireParent() = checkNotNull(parent) { "no parent" }
        fun requireChild() = checkNotNull(child) { "no child" }
    }

    /** Puts the layer's view into its parent and takes it out again. */
    class ViewManager {
        lateinit var parent: ViewGroup
        lateinit var child: View
        var keyListener: View.OnKeyListener? = null

        fun isAttached() = this::child.isInitialized && this::parent.isInitialized && child.parent === parent

        fun registerKeyListener() {
            child.isFocusableInTouchMode = true
            child.requestFocus()
            child.setOnKeyListener(keyListener)
        }

        fun unregisterKeyListener() {
            if (this::child.isInitialized) child.setOnKeyListener(null)
        }
    }

    open class Config {
        /** Whether the layer dismisses on the back key. */
        var handleKeyEvent = true
    }

    val viewManager = ViewManager()
    open val config = Config()
    var initialized = false

    abstract fun getViewHolder(): ViewHolder
    val holder: ViewHolder get() = getViewHolder()

    val keyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_BACK) return@OnKeyListener false
        if (event.action == KeyEvent.ACTION_UP) dismiss()
        true
    }
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }
    val preDrawListener = ViewTreeObserver.OnPreDrawListener { onLayoutChanged(); true }

    /** Called whenever the window lays out or draws while the layer is shown. */
    protected open fun onLayoutChanged() {}

    fun getViewTreeObserver(): ViewTreeObserver = holder.requireParent().viewTreeObserver

    /** Takes the layer's view out of its parent. */
    open fun dismiss() {
        if (!viewManager.isAttached()) return
        getViewTreeObserver().takeIf { it.isAlive }?.apply {
            removeOnGlobalLayoutListener(globalLayoutListener)
            removeOnPreDrawListener(preDrawListener)
        }
        viewManager.unregisterKeyListener()
        viewManager.parent.removeView(viewManager.child)
    }
}
