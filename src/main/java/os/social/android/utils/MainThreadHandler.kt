/*
 * Holds one shared Handler on the main looper, so posted work runs on the UI thread.
 */
package os.social.android.utils

import android.os.Handler
import android.os.Looper

object MainThreadHandler {
    val handler = Handler(Looper.getMainLooper())
}
