/*
 * Receives page-loading events from a BrowserEngine: start, finish, history updates, load errors
 * and SSL errors. It also has two hooks that return values: a Boolean for a URL load, and an
 * optional WebResourceResponse for a request, which is marked with whether it belongs to the main
 * frame.
 */
package app.browser.bridge

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceResponse

interface WebViewClientHandler {
    fun onPageFinished(engine: BrowserEngine?, url: String)
    fun doUpdateVisitedHistory(engine: BrowserEngine?, url: String, isReload: Boolean)
    fun onReceivedError(engine: BrowserEngine, errorCode: Int, msg: String, url: String?)
    fun shouldOverrideUrlLoading(engine: BrowserEngine?, url: String): Boolean
    fun shouldInterceptRequest(engine: BrowserEngine?, url: String, isMainFrame: Boolean): WebResourceResponse?
    fun onReceivedSslError(engine: BrowserEngine, handler: SslErrorHandler?, error: SslError?)

    fun onPageStarted(engine: BrowserEngine?, url: String, favicon: Bitmap?)
}
