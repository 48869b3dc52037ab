/*
 * Mirrors engine callbacks onto the browser UI: a received title goes to the host's onUrlChanged,
 * with null becoming an empty string, and load progress toggles the progress bar. File chooser
 * handling is inherited.
 */
package app.browser

import android.view.View
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import os.android.web.core.OSBrowserView

/**
 * Browser chrome client.
 */
class BrowserChromeClient(
    host: BrowserHost,
    val browserView: OSBrowserView,
) : FileChooserChromeClient(host) {

    override fun onReceivedTitle(engine: BrowserEngine?, title: String?) {
        getHost()?.onUrlChanged(title.orEmpty())
        browserView.javaClass
    }

    override fun onLoadProgress(engine: BrowserEngine, progress: Int) {
        getHost()
        val progressBar = browserView.progressBar
        // Progress 99 shows the bar, and 100 or above hides it. A missing bar is skipped.
        if (progress < 100) {
            if (progressBar != null) {
                progressBar.visibility = View.VISIBLE
            }
        } else {
            if (progressBar != null) {
                progressBar.visibility = View.GONE
            }
        }
    }
}
