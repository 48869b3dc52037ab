/*
 * Wraps the platform WebView as a BrowserEngine, turning on JavaScript and DOM storage when it is
 * built and passing settings calls through to WebSettings. Each non-null engine-neutral handler is
 * wrapped in a platform WebViewClient or WebChromeClient that hands this view on as the engine. A
 * null handler puts back a plain platform client. The ready flag starts false and is set only by
 * the wrapped client's onPageFinished, so isReady stays false until a handler is installed and a
 * page finishes.
 */
package os.android.web.android

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.bridge.BrowserEngine
import app.browser.bridge.WebChromeHandler
import app.browser.bridge.WebViewClientHandler

/**
 * The platform WebView as a [BrowserEngine]: settings, history and the clients, whose callbacks
 * go to the engine-neutral handlers.
 */
@SuppressLint("SetJavaScriptEnabled")
class AndroidWebView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    WebView(context, attrs, defStyle), BrowserEngine {

    /**
     * Once set to true it is never reset, so a later load does not clear it.
     */
    private var ready = false

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    override fun isReady(): Boolean = ready

    override fun getView(): View = this

    override fun getBackForwardSize(): Int = copyBackForwardList().size

    /**
     * The type is passed through unchanged, and a null extra becomes an empty string.
     */
    override fun getFHitTestResult(): app.browser.HitTestResult? =
        hitTestResult?.let { app.browser.HitTestResult(it.type, it.extra ?: "") }

    override fun evaluateJavascript(js: String?) {
        // A null script is skipped, and no result callback is registered.
        evaluateJavascript(js ?: return, null)
    }

    override fun setDebuggingEnabled(enabled: Boolean) = setWebContentsDebuggingEnabled(enabled)

    override fun setCacheMode(mode: Int) {
        settings.cacheMode = mode
    }

    override fun setUserAgent(userAgent: String) {
        settings.userAgentString = userAgent
    }

    override fun getUserAgent(): String? = settings.userAgentString

    override fun setSupportZoom(enabled: Boolean) = settings.setSupportZoom(enabled)

    @Suppress("DEPRECATION")
    override fun setForceDark(mode: Int) {
        // Below API 29 the call does nothing.
        if (Build.VERSION.SDK_INT >= 29) settings.forceDark = mode
    }

    override fun setWebViewClient(client: WebViewClientHandler?) {
        if (client == null) {
            // Installing a fresh platform client stops the earlier wrapper from forwarding to a
            // handler that was replaced.
            super.setWebViewClient(WebViewClient())
            return
        }
        // Inside the anonymous client, this refers to the client, so the view is captured here to
        // pass on as the engine.
        val engine = this
        super.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                client.shouldOverrideUrlLoading(engine, request.url.toString())

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) =
                client.onPageStarted(engine, url, favicon)

            override fun onPageFinished(view: WebView, url: String) {
                // The flag is set before the handler runs, so the handler already sees isReady()
                // as true.
                ready = true
                client.onPageFinished(engine, url)
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) =
                client.doUpdateVisitedHistory(engine, url, isReload)

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest) =
                client.shouldInterceptRequest(engine, request.url.toString(), request.isForMainFrame)

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors for subresources are dropped, and only main-frame failures reach the
                // handler.
                if (request.isForMainFrame) {
                    client.onReceivedError(engine, error.errorCode, error.description.toString(), request.url.toString())
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The base implementation runs first and by default cancels the load. The handler
                // then receives the same SslErrorHandler.
                super.onReceivedSslError(view, handler, error)
                client.onReceivedSslError(engine, handler, error)
            }
        })
    }

    override fun setWebChromeClient(client: WebChromeHandler?) {
        if (client == null) {
            super.setWebChromeClient(WebChromeClient())
            return
        }
        val engine = this
        super.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) = client.onLoadProgress(engine, newProgress)

            override fun onReceivedTitle(view: WebView, title: String?) = client.onReceivedTitle(engine, title)

            override fun onReceivedIcon(view: WebView, icon: Bitmap?) = client.onReceivedIcon(engine, icon)

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // If the handler returns false, the custom view is dismissed right away through
                // the callback.
                if (!client.onShowFileChooser(view)) callback.onCustomViewHidden()
            }

            override fun onHideCustomView() = client.onHideCustomView()

            override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String?, result: JsPromptResult) =
                client.onJsPrompt(engine, url, message, defaultValue, JsPromptHolder(result))

            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                // The page's accept type picks the chooser; capture asks for the matching recorder.
                val accept = params.acceptTypes?.firstOrNull { it.isNotBlank() }
                val capture = if (!params.isCaptureEnabled) null else when {
                    accept?.startsWith("video") == true -> "camcorder"
                    accept?.startsWith("audio") == true -> "microphone"
                    else -> "camera"
                }
                client.onDownloadStart(engine, accept, capture, FileChooserCallback(callback))
                // Returning true tells the WebView that the wrapped callback will deliver the
                // chosen files.
                return true
            }
        })
    }

    companion object {
        @JvmField
        var bitmap: Bitmap? = null
    }
}
