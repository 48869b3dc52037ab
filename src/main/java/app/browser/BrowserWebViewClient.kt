/*
 * Routes page-load events from a browser engine to the host and to the OSBrowserView's progress
 * bar, error view and current URL. Navigation decisions pass through shouldOverrideUrlLoading,
 * which lets http and https load in the engine and hands other schemes to the system. On failure,
 * onReceivedError loads about:blank and sets historyNavigationPending, and onPageFinished then
 * keeps the error view visible for that blank page, so the two methods work as a pair.
 * Sub-resource requests are reported to the page's onResRequest handler on the main thread.
 */
package app.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceResponse
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import app.browser.bridge.WebViewClientHandler
import app.threads.ThreadPools
import app.browser.bridge.CommonBridge
import base.TaskCallbackSetter
import os.android.web.core.OSBrowserView

/**
 * Browser WebView client.
 */
class BrowserWebViewClient(
    host: BrowserHost,
    val browserView: OSBrowserView,
) : TaskCallbackSetter(host), WebViewClientHandler {

    val ownerHost: Any = host

    /**
     * Schemes mapped to true are swallowed: shouldOverrideUrlLoading returns true for them without
     * loading or launching anything.
     */
    val allowedSchemes: ArrayMap<String?, Boolean> = ArrayMap()

    init {
        allowedSchemes["baiduboxlite"] = true
    }

    override fun onReceivedSslError(engine: BrowserEngine, handler: SslErrorHandler?, error: SslError?) {
        getHost()?.onSslError(engine, error)
    }

    override fun shouldOverrideUrlLoading(engine: BrowserEngine?, url: String): Boolean {
        // Order matters here: the block check runs first, then empty URLs are swallowed, and
        // about:blank is always let through.
        if (browserView.shouldBlockUrl(url)) {
            return true
        }
        if (TextUtils.isEmpty(url)) {
            return true
        }
        if ("about:blank".equals(url, ignoreCase = true)) {
            return false
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // Uri.parse keeps the scheme's case and the map lookup is exact, so only the exact listed
        // spelling of a scheme matches here.
        val isAllowed = allowedSchemes[scheme]
        if (isAllowed == true) {
            return true
        }
        // Non-web schemes are handed to the system as a VIEW intent.
        if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
            browserView.javaClass
            val context = engine?.getView()?.context
            if (context == null) return true
            try {
                // For example, a tel: link becomes a browsable VIEW intent in a new task. Clearing
                // component and selector leaves the target to be resolved from the data, and a
                // launch failure is only logged.
                val intent = Intent(Intent.ACTION_VIEW).setData(uri)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = null
                intent.selector = null
                context.startActivity(intent)
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }

            return true
        }
        return false
    }

    override fun onPageFinished(engine: BrowserEngine?, url: String) {
        if (engine != null) getHost()?.onPageFinished(engine, url)
        val progressBar = browserView.progressBar
        if (progressBar != null) {
            progressBar.visibility = View.GONE
        }
        // about:blank is the page onReceivedError loads after a failure, so it shows the error
        // view. javascript: URLs leave the error view and currentUrl untouched.
        if (url.equals("about:blank", ignoreCase = true)) {
            val errorView = browserView.errorView
            if (errorView != null) {
                errorView.visibility = View.VISIBLE
            }
        } else if (!url.startsWith("javascript:")) {
            val errorView = browserView.errorView
            if (errorView != null) {
                errorView.visibility = View.GONE
            }
            browserView.currentUrl = url
        }
    }

    override fun onPageStarted(engine: BrowserEngine?, url: String, favicon: Bitmap?) {
        getHost()?.onTitleChanged(url)
        val progressBar = browserView.progressBar
        if (progressBar != null) {
            progressBar.visibility = View.VISIBLE
        }
        // The host is notified, with the arguments 2 and 256, only when the engine has back
        // history.
        if ((browserView.webView as BrowserEngine).canGoBack()) {
            (ownerHost as BrowserHost).onProgressChanged(2, 256)
        }
    }

    override fun doUpdateVisitedHistory(engine: BrowserEngine?, url: String, isReload: Boolean) {
        browserView.javaClass
    }

    override fun shouldInterceptRequest(engine: BrowserEngine?, url: String, isMain: Boolean): WebResourceResponse? {
        browserView.javaClass
        // Only sub-resource requests are reported. The response is always null, so interception
        // never replaces content.
        if (!isMain) {
            val bridge = browserView.commonBridge
            if (bridge != null) {
                val callback = bridge.getHandler("onResRequest")
                if (callback != null) {
                    ThreadPools.postToMain(Runnable {
                        CommonBridge.JsCallback.ensurePayload(callback)
                        callback.putValue(url, "url")
                        callback.invokeCallback()
                    }, 0L)
                }
            }
        }
        return null
    }

    override fun onReceivedError(engine: BrowserEngine, errorCode: Int, message: String, title: String?) {
        getHost()?.onPageFinished(engine, title ?: "")
        val progressBar = browserView.progressBar
        if (progressBar != null) {
            progressBar.visibility = View.GONE
        }
        if (errorCode == -6 && title != null && title.startsWith("http://")) {
            val secureUrl = "https://" + title.substring(7)
            engine.loadUrl(secureUrl)
        } else {
            // Code -9 only stops loading. Every other code stops, loads about:blank, marks history
            // navigation pending and shows the error view.
            if (errorCode == -9) {
                engine.stopLoading()
            } else {
                engine.stopLoading()
                engine.loadUrl("about:blank")
                browserView.historyNavigationPending = true
                val errorView: View? = browserView.errorView
                if (errorView != null) {
                    errorView.visibility = View.VISIBLE
                }
            }
        }
    }
}
