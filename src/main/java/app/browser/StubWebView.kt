/*
 * Gives a BrowserEngine that loads nothing: a TextView implements the interface with empty bodies,
 * so it can stand in a layout where an engine is expected. isReady is false and getView returns
 * the stub itself. Getters return empty strings, zero or false, and the hit test result has type 0
 * and an empty extra. Every setter, navigation and lifecycle call does nothing.
 */
package app.browser

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.browser.bridge.BrowserEngine
import android.webkit.DownloadListener
import app.browser.bridge.WebChromeHandler
import app.browser.bridge.WebViewClientHandler

/**
 * Stub browser engine backed by a TextView; every operation is a no-op.
 */
class StubWebView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    TextView(context, attrs, defStyleAttr), BrowserEngine {

    /**
     * Callers can test this to tell the stub from an engine that loads pages.
     */
    override fun isReady(): Boolean = false

    override fun getView(): View = this

    override fun getTitle(): String? = ""

    override fun getUrl(): String? = ""

    override fun getUserAgent(): String? = ""

    /**
     * A new result is built on each call rather than returning null.
     */
    override fun getFHitTestResult(): HitTestResult? = HitTestResult(0, "")

    override fun getBackForwardSize(): Int {
        return 0
    }


    override fun setWebViewClient(client: WebViewClientHandler?) {}

    override fun setWebChromeClient(client: WebChromeHandler?) {}

    override fun addJavascriptInterface(jsbridge: Any, name: String) {}

    override fun removeJavascriptInterface(name: String) {}

    override fun setDebuggingEnabled(enabled: Boolean) {}

    override fun setDownloadListener(listener: DownloadListener?) {}

    override fun stopLoading() {}

    override fun goBack() {}

    override fun loadUrl(url: String) {}

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {}

    override fun setSupportZoom(enabled: Boolean) {}

    override fun reload() {}

    override fun evaluateJavascript(script: String?) {}

    override fun setCacheMode(mode: Int) {}

    override fun setForceDark(mode: Int) {}

    override fun canGoBack(): Boolean {
        return false
    }

    override fun setUserAgent(userAgent: String) {}

    override fun restoreState(state: Bundle) {}

    override fun saveState(bundle: Bundle) {}

    override fun clearHistory() {}

    override fun destroy() {}
}
