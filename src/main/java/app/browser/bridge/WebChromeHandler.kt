/*
 * Receives chrome-side events from a BrowserEngine: download starts, file chooser requests, JS
 * prompts and custom-view hiding, plus icon, title and progress updates. The icon, title and
 * progress methods have empty default bodies, so implementers override only the ones they need.
 */
package app.browser.bridge

import android.graphics.Bitmap
import android.view.View
import os.android.web.android.FileChooserCallback
import os.android.web.android.JsPromptHolder

interface WebChromeHandler {
    fun onDownloadStart(
        engine: BrowserEngine,
        url: String?,
        userAgent: String?,
        downloadListener: FileChooserCallback
    )

    fun onShowFileChooser(webView: View?): Boolean
    fun onReceivedIcon(engine: BrowserEngine?, icon: Bitmap?) {}

    fun onJsPrompt(
        engine: BrowserEngine?,
        url: String,
        message: String,
        defaultValue: String?,
        outMessage: JsPromptHolder
    ): Boolean

    fun onReceivedTitle(engine: BrowserEngine?, title: String?) {}
    fun onHideCustomView()
    fun onLoadProgress(engine: BrowserEngine, newProgress: Int) {}
}
