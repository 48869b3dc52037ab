package app.browser.bridge

import android.os.Bundle
import android.view.View
import app.browser.HitTestResult

interface BrowserEngine {
    fun setDownloadListener(listener: DownloadListener)
    fun addJavascriptInterface(bridge: Any, name: String)
    fun removeJavascriptInterface(name: String)
    fun setWebViewClient(client: WebViewClientHandler)
    fun loadUrl(url: String)
    fun loadUrl(url: String, headers: Map<String, String>)
    val url: String?
    val title: String?
    fun reload()
    fun stopLoading()
    fun goBack()
    fun canGoBack(): Boolean
    val backForwardSize: Int
    val fHitTestResult: HitTestResult?
    fun setWebChromeClient(client: WebChromeHandler)
    fun destroy()
    fun evaluateJavascript(js: String)
    fun saveState(outState: Bundle)
    fun restoreState(savedInstanceState: Bundle)
    fun clearHistory()
    val view: View

    // Settings
    fun setDebuggingEnabled(enabled: Boolean)
    fun setCacheMode(mode: Int)
    fun setUserAgent(userAgent: String)
    fun getUserAgent(): String
    fun setSupportZoom(enabled: Boolean)
    fun setForceDark(mode: Int)

    val isReady: Boolean
}
