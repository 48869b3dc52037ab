package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import org.libpag.PAGView

class XPAGView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PAGView(context, attrs) {
    /**
     * Rendering exceptions are logged and reported as not flushed (false) instead of propagating.
     */
    override fun flush(): Boolean {
        return try {
            super.flush()
        } catch (e: Exception) {
            androidx.media3.exoplayer.audio.k.h("flush error:", e.message, "XPAGView")
            false
        }
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: Exception) {
            // Exceptions during detach are logged and swallowed.
            androidx.media3.exoplayer.audio.k.h("onDetachedFromWindow error:", e.message, "XPAGView")
        }
    }
}
