// Stands in for the maker's layer library (os.social.layer, an AnyLayer-like overlay library): the frame of one layer,
// which can keep keyboard focus from leaving it.
package os.social.layer.core.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class LayerContainer(context: Context) : FrameLayout(context) {
    private var forceFocusInside = false

    fun setForceFocusInside(force: Boolean) {
        forceFocusInside = force
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        if (!forceFocusInside || next == null) return next
        var v: View? = next
        while (v != null && v !== this) v = v.parent as? View
        return if (v === this) next else focused
    }
}
