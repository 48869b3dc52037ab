// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): measuring helpers.
package os.android.lib.pop.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

object PopupUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The popup's default width: the screen width less 2 x 20dp. */
    @JvmStatic
    fun popupWidth(context: Context): Int = getScreenWidth(context) - (40 * context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** Limits the content's size to the given maxima and sets the given fixed sizes (0: unset). */
    @JvmStatic
    fun layout(content: View, maxWidth: Int, maxHeight: Int, popupWidth: Int, popupHeight: Int, afterApply: Runnable?) {
        content.post {
            val lp = content.layoutParams ?: return@post
            if (popupWidth > 0) lp.width = popupWidth else if (maxWidth > 0 && content.measuredWidth > maxWidth) lp.width = maxWidth
            if (popupHeight > 0) lp.height = popupHeight else if (maxHeight > 0 && content.measuredHeight > maxHeight) lp.height = maxHeight
            content.layoutParams = lp
            afterApply?.run()
        }
    }
}
