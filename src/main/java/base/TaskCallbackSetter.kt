package base

import app.browser.bridge.BrowserHost
import java.lang.ref.WeakReference

/**
 * Base of the browser's web clients: holds the browser host weakly.
 */
open class TaskCallbackSetter(host: BrowserHost) {
    private val hostRef = WeakReference(host)

    fun getHost(): BrowserHost? = hostRef.get()
}
