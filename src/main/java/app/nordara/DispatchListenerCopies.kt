package app.nordara

// The library halves of DispatchListener. Its window-insets case is FloatingX's own status-bar
// watcher (the platform provider's insets listener that keeps the float helper's status bar
// height); the tree's copy of FloatingX (app.floatview, floatview) keeps no status bar height, so
// StatusBarHolder and its fxBase exist nowhere. Its asFactory case is OkHttp's
// EventListener.asFactory() (a factory that hands every call the same listener), which the real
// OkHttp runs itself; SourceInfo/ViewFactory exist nowhere. Nothing in the app builds either. This
// stays in the exclusion file.

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.source.SourceInfo
import app.statusbar.StatusBarHolder
import app.viewfactory.ViewFactory

class DispatchListenerCopies(private val target: Any, val mode: Int) :
    OnApplyWindowInsetsListener,
    ViewFactory.Listener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight = insets.stableInsetTop
        val viewHolder = target as StatusBarHolder
        val fxBase = viewHolder.fxBase
        // Only a changed height is logged and stored, so repeated inset passes write nothing.
        if (fxBase.statusBarHeight != statusBarHeight) {
            fxBase.fxLog.log("System--StatusBar---old-(${fxBase.statusBarHeight}),new-($statusBarHeight))")
            fxBase.statusBarHeight = statusBarHeight
        }
        // Returned unchanged, so the insets are not consumed here.
        return insets
    }

    /**
     * source is ignored; the target itself serves as the factory.
     */
    override fun asFactory(source: SourceInfo): ViewFactory = target as ViewFactory.Builder

}
