/*
 * Declares the engine-neutral surface of a browser view: navigation and history, script injection,
 * saved state, listeners for downloads, page and chrome events, and a few settings. CommonBridge
 * holds it weakly and sends every piece of page script through loadUrl with javascript: URLs.
 */
package app.browser.bridge

import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import app.browser.HitTestResult

interface BrowserEngine {
    fun setDownloadListener(listener: DownloadListener?)
    fun addJavascriptInterface(bridge: Any, name: String)
    fun removeJavascriptInterface(name: String)
    fun setWebViewClient(client: WebViewClientHandler?)
    fun loadUrl(url: String)
    fun loadUrl(url: String, headers: Map<String, String>)
    fun getUrl(): String?
    fun getTitle(): String?
    fun reload()
    fun stopLoading()
    fun goBack()
    fun canGoBack(): Boolean
    fun getBackForwardSize(): Int
    fun getFHitTestResult(): HitTestResult?
    fun setWebChromeClient(client: WebChromeHandler?)
    fun destroy()
    fun evaluateJavascript(js: String?)
    fun saveState(outState: Bundle): Any?
    fun restoreState(savedInstanceState: Bundle): Any?
    fun clearHistory()
    /**
     * CommonBridge.context reads the Context from the view returned here.
     */
    fun getView(): View

    // Settings
    fun setDebuggingEnabled(enabled: Boolean)
    fun setCacheMode(mode: Int)
    fun setUserAgent(userAgent: String)
    fun getUserAgent(): String?
    fun setSupportZoom(enabled: Boolean)
    fun setForceDark(mode: Int)

    fun isReady(): Boolean
}
