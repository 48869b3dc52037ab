/*
 * Extends OSWebView with several features: a 2dp progress bar and an optional full-size error view
 * added as children, one JavaScript bridge exposed as OSBrowserCommonBridge, back navigation that
 * can be handed to the page's onBackPressed handler, a long-press popup for copying link and image
 * URLs, and URL jump control against the bridge's jump rules. Both loadUrl overrides post their
 * work to the view's queue. The loaders then show the bar, hide the error view, record currentUrl
 * and set cookies before loading. Until initBridge runs, back navigation follows only the engine's
 * history and shouldBlockUrl blocks nothing.
 */
package os.android.web.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import app.browser.bridge.CommonBridge
import app.web.base.JsBridge
import app.browser.BrowserChromeClient
import app.browser.BrowserWebViewClient
import app.browser.HitTestResult
import app.browser.JsBridgeRegistry
import app.log.AppLog
import app.devtools.BrowserContextMenu
import os.android.web.R
import os.android.web.widget.OSWebProgressBar
import java.io.UnsupportedEncodingException

/**
 * Web view with a progress bar, an error view, a common JS bridge and URL jump control.
 */
open class OSBrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : OSWebView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * While true, canGoBack reports engine history only once the engine isReady, and the next
     * goBack reloads the page instead of stepping back, clearing the flag.
     */
    var historyNavigationPending: Boolean = false

    /**
     * The setter removes the previous error view from this view group and adds the new one filling
     * the parent; assigning null only removes the old one.
     */
    private var mErrorView: View? = null
        set(value) {
            if (field != null) {
                removeView(field)
            }
            field = value
            if (field != null) {
                addView(value, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

    /**
     * Swapped the same way as mErrorView, but the bar is added at full width and 2dp tall,
     * converted to pixels with the display density.
     */
    private var mProgressBar: OSWebProgressBar? = null
        set(value) {
            if (field != null) {
                removeView(field)
            }
            field = value
            if (field != null) {
                addView(
                    value, ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        resources.displayMetrics
                    ).toInt())
            }
        }

    /**
     * The last URL given to a loader, other than javascript: URLs and about:blank; getUrl returns
     * this value, not one read from the engine.
     */
    var currentUrl: String? = null
    /**
     * Set only by initBridge. While it is null there are no jump rules and no page back handler,
     * and addJavascriptInterface still registers objects.
     */
    var mBridge: JsBridgeRegistry? = null

    val errorView: View?
        get() = mErrorView
    val progressBar: OSWebProgressBar?
        get() = mProgressBar

    fun setErrorView(errorView: View?) {
        this.mErrorView = errorView
    }

    fun setProgressBar(progressBar: OSWebProgressBar?) {
        this.mProgressBar = progressBar
    }

    /**
     * Installs a default progress bar that stays hidden until a load starts.
     */
    init {
        mProgressBar = OSWebProgressBar(context)
        mProgressBar?.visibility = View.GONE
    }

    val commonBridge: JsBridgeRegistry?
        get() = mBridge

    override fun getUrl(): String? = currentUrl

    /**
     * Whatever name the caller passes, the object is exposed as OSBrowserCommonBridge.
     */
    final override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        // Only the common bridge name is registered, and only while no bridge is set
        if (mBridge != null) {
            return
        }
        super.addJavascriptInterface(obj, "OSBrowserCommonBridge")
    }

    /**
     * The engine's history counts only when there is no bridge, or the bridge is not browserHost,
     * and no pending history navigation is waiting on an unready engine.
     */
    final override fun canGoBack(): Boolean {
        val bridge = mBridge
        if (bridge == null || !bridge.browserHost) {
            val engine = webView as BrowserEngine
            if (engine.canGoBack() && (!historyNavigationPending || engine.isReady())) {
                return true
            }
        }
        // Otherwise back is still possible if the page registered an onBackPressed callback with a
        // live WebView reference and a name that is neither empty nor "undefined".
        mBridge?.getHandler("onBackPressed")?.takeIf { cb ->
            cb.webViewRef.get() != null && !cb.callbackName.isNullOrEmpty() && !"undefined".equals(cb.callbackName)
        }?.let {
            return true
        }
        return false
    }

    /**
     * Builds a popup menu for the long-pressed element and shows it at the touch point. A null
     * hitTestResult makes the !! throw.
     */
    final override fun showCustomMenu(motionEvent: MotionEvent, hitTestResult: HitTestResult?) {
        Log.d(
            "OSWeb.OSBrowserView",
            "showContextMenu x:${motionEvent.x}, y:${motionEvent.y}, hitTest:$hitTestResult"
        )
        val hit = hitTestResult!!
        val menu = BrowserContextMenu()
        val extra = hit.extra
        // A blank extra carries no URL, so no item is added; the hit types are the numeric codes
        // named in the comments below.
        if (!extra.isNullOrBlank()) {
            when (hit.type) {
                // Anchor and source anchor
                1, 7 -> menu.addItem("menu:copyLinkUrl", resources.getString(R.string.copy_link), hit)
                // Image, image anchor and source image anchor; inline data images are skipped
                5, 6, 8 -> if (!extra.startsWith("data:")) {
                    menu.addItem("menu:copyImageUrl", resources.getString(R.string.copy_image_link), hit)
                }
            }
        }
        val adapter = menu.adapter
        // With no items, for example a data: image or an unlisted hit type, no popup is shown.
        if (adapter.items.size <= 0) {
            return
        }
        menu.browserView = this
        val anchor = getView()
        val x = motionEvent.x.toInt()
        val y = motionEvent.y.toInt()
        // Fifteen times 10dp, so the popup is about 150dp wide in pixels.
        val width = BrowserContextMenu.dpToPx(10f) * 15
        val recyclerView = RecyclerView(anchor.context)
        recyclerView.layoutManager = LinearLayoutManager(anchor.context)
        recyclerView.isVerticalScrollBarEnabled = false
        recyclerView.isHorizontalScrollBarEnabled = false
        recyclerView.isVerticalFadingEdgeEnabled = false
        recyclerView.isHorizontalFadingEdgeEnabled = false
        recyclerView.adapter = adapter
        val cardView = CardView(anchor.context)
        cardView.setContentPadding(BrowserContextMenu.dpToPx(10f), 0, BrowserContextMenu.dpToPx(10f), 0)
        cardView.cardElevation = BrowserContextMenu.dpToPx(5f).toFloat()
        cardView.radius = BrowserContextMenu.dpToPx(5f).toFloat()
        cardView.preventCornerOverlap = false
        // -1 is opaque white as an ARGB int; the transparent ColorDrawable(0) set below leaves
        // only the card's rounded, elevated shape visible.
        cardView.setCardBackgroundColor(-1)
        cardView.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        val margin = BrowserContextMenu.dpToPx(10f)
        params.leftMargin = margin
        params.rightMargin = margin
        params.topMargin = margin
        params.bottomMargin = margin
        val container: ViewGroup = FrameLayout(anchor.context)
        container.addView(cardView, params)
        menu.contentView = container
        menu.setBackgroundDrawable(ColorDrawable(0))
        menu.width = width
        menu.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the popup takes focus and key events such as back while it is shown.
        menu.isFocusable = true
        // The touch coordinates are relative to this view and are passed as offsets from the
        // top-start of the anchor's window.
        menu.showAtLocation(anchor, Gravity.TOP or Gravity.START, x, y)
    }

    /**
     * When the bridge is browserHost or the engine has no history, back is offered only to a
     * usable onBackPressed callback, and nothing else happens.
     */
    final override fun goBack() {
        val bridge = mBridge
        if (bridge != null && bridge.browserHost || !(webView as BrowserEngine).canGoBack()) {
            mBridge?.getHandler("onBackPressed")?.takeIf { cb ->
                cb.webViewRef.get() != null && !cb.callbackName.isNullOrEmpty() && !"undefined".equals(cb.callbackName)
            }?.let { mBridge?.getHandler("onBackPressed")?.invokeCallback() }
            return
        }
        // A pending history navigation is used up by reloading the current page instead of
        // stepping back.
        if (historyNavigationPending) {
            historyNavigationPending = false
            reload()
            return
        }
        super.goBack()
    }

    /**
     * Must run before jump control and page back handling work. It installs the WebView and Chrome
     * clients tied to bros and this view.
     */
    fun initBridge(bros: BrowserHost) {
        mBridge = createBridge(bros)
        // Registers through super, so the guard in addJavascriptInterface does not block this
        // registration; later calls to that method are then ignored.
        super.addJavascriptInterface(mBridge!!, "OSBrowserCommonBridge")
        setWebViewClient(BrowserWebViewClient(bros, this))
        setWebChromeClient(BrowserChromeClient(bros, this))
    }

    /**
     * Override to supply a JsBridgeRegistry subclass; it is called once for each initBridge.
     */
    open fun createBridge(bros: BrowserHost): JsBridgeRegistry {
        return JsBridgeRegistry(bros, this)
    }

    /**
     * Returns cookies for url as name-to-value pairs. The default is empty, so setCookies writes
     * nothing unless a subclass overrides this.
     */
    @Throws(UnsupportedEncodingException::class)
    open fun getCookieMap(url: String): Map<String, String> {
        return emptyMap()
    }

    /**
     * Posting runs loadUrlInternal later on the UI thread, so currentUrl and the progress bar do
     * not change before this method returns.
     */
    final override fun loadUrl(url: String) {
        this.post { loadUrlInternal(url) }
    }

    /**
     * Each entry becomes one cookie for url; for example {"sid": "abc"} sets "sid=abc; path=/".
     * flush then persists the cookies. Any failure, including one from getCookieMap, is logged
     * with source and swallowed.
     */
    fun setCookies(url: String, source: String) {
        try {
            val cookies = getCookieMap(url)
            if (cookies.isNotEmpty()) {
                val cm: CookieManager = CookieManager.getInstance()
                cm.setAcceptCookie(true)
                for ((key, value) in cookies.entries) {
                    cm.setCookie(url, key + "=" + value + "; path=/")
                }
                cm.flush()
            }
        } catch (ex: Throwable) {
            AppLog.error(
                "OSWeb.OSBrowserView",
                "set cookie error: $ex, from:$source"
            )

        }
    }

    /**
     * Returns true, after logging and notifying the page, only when jump rules exist and none
     * matches url. Otherwise it sets cookies for url and returns false, so an absent bridge or
     * empty rules block nothing.
     */
    @CallSuper
    fun shouldBlockUrl(url: String): Boolean {
        var flag = mBridge != null && !mBridge!!.jumpRules.isEmpty()
        if (flag) {
            flag = false

            // The URL may be opened only when it matches a jump rule built from scheme, host and path
            for (rule in mBridge!!.jumpRules.values) {
                // Rules without a scheme are skipped, so a set made only of such rules blocks
                // every URL.
                if (rule.scheme == null) {
                    continue
                }
                // A "*" scheme allows only http and https.
                val schemeRegex = if ("*" == rule.scheme) "^(http|https)" else "^" + rule.scheme
                var urlRegex = schemeRegex + "://"
                if (null != rule.host && "*" == rule.host) {
                    urlRegex += ".*"
                } else if (null != rule.host && rule.host!!.startsWith("*.")) {
                    urlRegex += "([^/?#@:]+\\.)?" + Regex.escape(rule.host!!.substring(2))
                } else if (null != rule.host) {
                    urlRegex += Regex.escape(rule.host!!)
                }

                // An empty path allows only an optional trailing slash. Otherwise regex
                // metacharacters in the path are escaped with a backslash and each * becomes .*.
                urlRegex += if (TextUtils.isEmpty(rule.path)) {
                    "/?"
                } else {
                    "/" + rule.path!!.replace("[?.+^\${}()|\\[\\]]".toRegex(), "\\\\$0").replace("\\*".toRegex(), ".*")
                }
                // Anchoring the end means trailing text such as a query string makes the rule fail
                // unless a wildcard covers it.
                urlRegex += "$"

                if (urlRegex.toRegex().containsMatchIn(url)) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                Log.d("OSWeb.OSBrowserView", "Not allow jump by jump control:$url")
                CommonBridge.BridgeUtil.logToConsole(this, 2, "Not allow jump by jump control:$url")

                // If the page registered onUrlBlocked, it receives the url and a reason before
                // true is returned.
                val callback = mBridge!!.getHandler("onUrlBlocked")
                if (callback != null) {
                    CommonBridge.JsCallback.ensurePayload(callback)
                    callback.putValue(url, "url")
                    callback.putValue("not allow jump", "reason")
                    callback.invokeCallback()
                }

                return true
            }
        }
        // Cookies are set for every allowed URL here, without the http prefix check that
        // setupCookie makes.
        setupCookieWhenOverrideUrl(url)

        return false

    }

    /**
     * Only URLs starting with "http", which includes https, get cookies on load.
     */
    private fun setupCookie(url: String) {
        if (url.startsWith("http")) {
            setCookies(url, "setupCookie")
        }
    }

    private fun setupCookieWhenOverrideUrl(url: String) {
        setCookies(url, "setupCookieWhenOverrideUrl")
    }

    /**
     * Posts like the single-argument loadUrl, but goes through the override map and the engine.
     */
    final override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        this.post { loadUrlWithHeaders(url, additionalHttpHeaders) }
    }

    /**
     * Unlike loadUrlInternal, this loads through the engine directly, applies urlOverrides and, on
     * the first call, sets up the lifecycle plugin.
     */
    fun loadUrlWithHeaders(url: String, additionalHttpHeaders: Map<String, String>) {
        try {
            if (!url.startsWith("javascript:")) {
                this.mProgressBar?.visibility = View.VISIBLE
                this.mErrorView?.visibility = View.GONE
                if (!url.equals("about:blank", true)) {
                    this.currentUrl = url
                }
            }
            this.setupCookie(url)
            // The flag makes the SamplePlugin registration under LIFECYCLE, and the call that
            // turns debugging off, happen once per view.
            if (!this.lifecycleAttached) {
                this.lifecycleAttached = true
                setDebuggingEnabled(false)
                this.plugins.put(LIFECYCLE, SamplePlugin(this.context))
            }
            // A non-blank override registered for an http(s) URL is loaded instead of it
            val overrideUrl: String? =
                if (!url.startsWith("http") || this.urlOverrides.isEmpty()) null else this.urlOverrides[url]
            val finalUrl: String = if (overrideUrl.isNullOrBlank()) url else overrideUrl

            val engine = webView as BrowserEngine
            // A javascript: URL, whether original or from an override, is evaluated as script with
            // the prefix removed, and the extra headers are not used.
            if (finalUrl.startsWith("javascript:", false)) {
                engine.evaluateJavascript(finalUrl.substring("javascript:".length))
            } else {
                engine.loadUrl(finalUrl, additionalHttpHeaders)
            }
        } catch (ex: Throwable) {
            // Any failure is logged with the original url and swallowed, so callers never see an
            // error.
            AppLog.errorWithThrowable(
                "OSWeb.OSBrowserView",
                "load url with header failed or other invalid state cancel " + url,
                ex
            )

        }
    }

    /**
     * Does the same preparation as loadUrlWithHeaders, without overrides or plugin setup, then
     * passes url to OSWebView's loadUrl.
     */
    fun loadUrlInternal(url: String) {
        try {
            // javascript: URLs leave the progress bar, error view and currentUrl untouched;
            // about:blank shows the bar but is not recorded.
            if (!url.startsWith("javascript:")) {
                this.mProgressBar?.visibility = View.VISIBLE
                this.mErrorView?.visibility = View.GONE
                if (!url.equals("about:blank", true)) {
                    this.currentUrl = url
                }
            }
            this.setupCookie(url)
            super.loadUrl(url)
        } catch (ex: Throwable) {
            AppLog.errorWithThrowable(
                "OSWeb.OSBrowserView",
                "load url failed or other invalid state cancel $url",
                ex
            )

        }
    }
}
