package os.social.android.utils

import android.os.Handler
import android.os.Message
import android.view.WindowManager

// Forwards messages to the target handler and swallows BadTokenException raised while dispatching.
class SafeHandler constructor(val target: Handler) : Handler() {
    /**
     * Only BadTokenException is swallowed. Any other exception still propagates.
     */
    override fun dispatchMessage(message: Message) {
        try {
            super.dispatchMessage(message)
        } catch (e: WindowManager.BadTokenException) {
            // Ignored
        }
    }

    override fun handleMessage(message: Message) {
        target.handleMessage(message)
    }
}
