package util

import android.app.Activity
import android.content.ContextWrapper

object ContextUtils {
    /** The live activity behind [owner] (an activity or a context wrapping one), or null once it is finishing or gone. */
    fun findContext(owner: Any?): Activity? {
        var context = owner
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return (context as? Activity)?.takeUnless { it.isFinishing || it.isDestroyed }
    }
}
