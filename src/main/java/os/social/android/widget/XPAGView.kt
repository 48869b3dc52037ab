/*
 * PAGView that catches exceptions from flush and window detachment and logs the message instead of
 * crashing; a failed flush reports false. Only Exception subclasses are caught, so Errors still
 * propagate.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import app.log.AppLog
import org.libpag.PAGView

class XPAGView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PAGView(context, attrs) {
    override fun flush(): Boolean {
        return try {
            super.flush()
        } catch (e: Exception) {
            AppLog.error("XPAGView", "flush error:" + e.message)
            false
        }
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: Exception) {
            AppLog.error("XPAGView", "onDetachedFromWindow error:" + e.message)
        }
    }
}
