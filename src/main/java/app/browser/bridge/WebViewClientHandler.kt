package app.browser.bridge

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import app.util2.ScanResultHandler

interface WebViewClientHandler {
    fun onPageStarted(engine: BrowserEngine, url: String)
    fun onPageFinishedLoading(engine: BrowserEngine, url: String?, isMain: Boolean)
    fun onReceivedError(engine: BrowserEngine, errorCode: Int, msg: String?, url: String?)
    fun shouldOverrideUrlLoading(engine: BrowserEngine, url: String): Boolean
    fun shouldInterceptUrl(engine: BrowserEngine, url: String, isMain: Boolean): ScanResultHandler?
    fun onReceivedSslError(engine: BrowserEngine, handle: SslErrorHandler?, error: SslError?)

    fun onPageStartedWithIcon(engine: BrowserEngine, url: String, icon: Bitmap?)
}
