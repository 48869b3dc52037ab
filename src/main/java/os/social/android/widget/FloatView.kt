/*
 * A frame layout that acts as its own lifecycle owner. Attaching to a window sends start and
 * resume, and detaching sends pause and stop. Subclasses hook in through onAttached, onDetached
 * and onDestroyed. destroy sends the destroy event only while created is true.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class FloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    var created = false
    var close = false

    open fun onAttached() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The hook runs before start and resume are sent, so observers see those events after the
        // subclass has done its attach work.
        onAttached()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    open fun onDetached() {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetached()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun destroy() {
        if (!created) {
            return
        }
        // Clearing the flag first makes later calls return early, so ON_DESTROY and onDestroyed
        // run at most once for each time created is set.
        created = false
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onDestroyed()
    }

    open fun release2() {
        destroy()
    }

    open fun onDestroyed() {

    }

}
