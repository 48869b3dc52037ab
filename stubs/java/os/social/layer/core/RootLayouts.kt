// Stands in for the maker's layer library (os.social.layer, an AnyLayer-like overlay library): which root layout each
// activity's layers live in, while it is attached.
package os.social.layer.core

import android.app.Activity
import android.view.View
import java.util.WeakHashMap

object RootLayouts {
    private val roots = WeakHashMap<Activity, FrameLayer.LayerRootLayout>()

    fun get(activity: Activity): FrameLayer.LayerRootLayout? = roots[activity]

    class AttachListener(private val activity: Activity, private val root: FrameLayer.LayerRootLayout) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            roots[activity] = root
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (roots[activity] === root) roots.remove(activity)
        }
    }
}
