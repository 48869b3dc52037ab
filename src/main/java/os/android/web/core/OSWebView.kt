/*
 * Wraps a browser engine view inside a FrameLayout and forwards BrowserEngine calls to it. Along
 * the way it rewrites URLs, shows a custom menu after a long press, and runs a plugin mechanism
 * that injects scripts into pages. At construction the inner engine is created; if that fails, a
 * text view showing the error takes its place. Client and chrome handlers are wrapped so page
 * events and prompts carrying the bridge prefix call executePlugin, which builds a javascript: URL
 * that adds script tags; the engine then requests those scripts under /x-web-plugin-script/, and
 * the client wrapper answers them from plugins. Touch dispatch, onLongPress,
 * startActionModeForChild and run share touching, menuVisible and lastHitTestResult to decide
 * whether the custom menu appears.
 */
package os.android.web.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper

import app.browser.bridge.BrowserEngine
import app.browser.bridge.WebViewClientHandler
import app.browser.bridge.WebChromeHandler
import app.browser.bridge.ResourceInterceptor

import app.browser.HitTestResult
import app.browser.ScriptBundle
import app.browser.StubWebView

import app.devtools.DevToolsAssets

import app.log.AppLog

import adapter.WebViewClientAdapter

import proxy.Wrapper

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.zip.ZipInputStream

import os.android.web.android.AndroidWebView
import os.android.web.android.JsPromptHolder

/**
 * Is itself the BrowserEngine handed to callers, since getView returns this, and also the Runnable
 * posted after a long press. Most engine calls are cast to BrowserEngine and forwarded to the
 * inner webView, while view-appearance setters are applied to both this layout and the inner view.
 */
@SuppressLint("ViewConstructor")
open class OSWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes), BrowserEngine, Runnable,
    GestureDetector.OnGestureListener {

    /**
     * Created on the first dispatched touch event rather than in the constructor, then reused;
     * this view is its listener.
     */
    @JvmField
    var gestureDetector: GestureDetector? = null
    /**
     * Hit-test result captured when a long press is detected; run passes it to showCustomMenu and
     * then clears it.
     */
    @JvmField
    var lastHitTestResult: HitTestResult? = null
    /**
     * Copy made with MotionEvent.obtain of the latest dispatched event, so it stays usable after
     * the original is recycled; run hands it to showCustomMenu.
     */
    @JvmField
    var lastMotionEvent: MotionEvent? = null
    /**
     * Title last reported through onReceivedTitle; getTitle uses it only when the engine's own
     * title is null or blank.
     */
    @JvmField
    var title: String? = null
    /**
     * Set by the first call to either loadUrl overload, which then turns debugging off and
     * registers the lifecycle plugin, so that setup happens once per instance.
     */
    @JvmField
    var lifecycleAttached = false
    /**
     * True when an action mode with a non-empty menu started after a long press; run then skips
     * the custom menu and resets this flag.
     */
    @JvmField
    var menuVisible = false
    /**
     * Gates the custom menu in run; stays false until setSupportMenu(true).
     */
    @JvmField
    var supportMenu: Boolean = false
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; WebViewClientWrapper blocks URL
     * override requests while it is set.
     */
    @JvmField
    var touching = false
    /**
     * Names of registered JavaScript interfaces, guarded by synchronizing on the set itself, so
     * destroy can remove each of them.
     */
    @JvmField
    val jsInterfaces = HashSet<String>()
    /**
     * Plugins keyed by name; executePlugin asks each one for scripts, and shouldInterceptRequest
     * serves plugin resources by the name found in the request path.
     */
    @JvmField
    val plugins = ArrayMap<String, ResourceInterceptor>()
    /**
     * Exact-match map from a URL starting with http to the URL loadUrl should load instead; a null
     * or blank value leaves the URL unchanged.
     */
    @JvmField
    val urlOverrides = ArrayMap<String, String>()
    /**
     * Inner engine view that nearly every BrowserEngine method is forwarded to; assigned once in
     * init.
     */
    @JvmField
    val webView: View

    /**
     * Builds the engine. Any Throwable from its constructor, errors included, is caught so the
     * layout still has a child to show.
     */
    init {
        val view: View = try {
            AndroidWebView(context, attrs, defStyle)
        } catch (e: Throwable) {
            e.printStackTrace()
            val msg = e.toString()
            // fall back to a text view that shows the error
            val errorView: TextView = StubWebView(context, attrs, defStyle)
            errorView.gravity = Gravity.CENTER
            // Shows Error alone when the exception string is empty, otherwise Error: followed by
            // that string.
            errorView.text = if (TextUtils.isEmpty(msg)) "Error" else "Error: ".plus(msg)
            errorView
        }
        webView = view
        // The -1 arguments are MATCH_PARENT for width and height, so the view the engine reports
        // through getView fills this layout.
        addView((webView as BrowserEngine).getView(), -1, -1)
    }

    override fun isReady(): Boolean {
        return (webView as BrowserEngine).isReady()
    }

    override fun addJavascriptInterface(obj: Any, name: String) {
        val interfaceName = "OSBrowserCommonBridge"
        if (!interfaceName.isBlank()) {
            // Recorded so destroy can remove it later; synchronized because destroy and
            // removeJavascriptInterface also read and change this set.
            synchronized(jsInterfaces) { jsInterfaces.add(interfaceName) }
        }
        (webView as BrowserEngine).addJavascriptInterface(obj, interfaceName)
    }

    override fun saveState(bundle: Bundle) {
        (webView as BrowserEngine).saveState(bundle)
    }

    override fun restoreState(bundle: Bundle) {
        (webView as BrowserEngine).restoreState(bundle)
    }

    override fun canGoBack(): Boolean {
        return (webView as BrowserEngine).canGoBack()
    }

    override fun clearHistory() {
        (webView as BrowserEngine).clearHistory()
    }

    override fun evaluateJavascript(script: String?) {
        (webView as BrowserEngine).evaluateJavascript(script)
    }

    /**
     * Tears down in order. Download listener, client and chrome client are cleared first, so the
     * engine has nothing to call back while it is being destroyed. Then interfaces and plugins go,
     * the inner view is detached, and only after that is the engine destroyed.
     */
    override fun destroy() {
        setDownloadListener(null)
        setWebViewClient(null)
        setWebChromeClient(null)
        // Iterates over a copy because removeJavascriptInterface removes from jsInterfaces, which
        // would break iteration over the live set.
        for (name in HashSet(jsInterfaces)) {
            removeJavascriptInterface(name)
        }
        // After this, executePlugin finds no plugins, so any late page event injects nothing.
        plugins.clear()
        (webView as BrowserEngine).clearHistory()
        removeView((webView as BrowserEngine).getView())
        (webView as BrowserEngine).destroy()
    }

    /**
     * Records touch state and feeds the gesture detector before normal dispatch. The return value
     * always comes from the superclass, so the detector never consumes events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touching = true
            // Other actions, such as moves and secondary pointers, leave touching unchanged.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
            else -> {}
        }
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(context, this)
        }
        // A copy is made for every event, so when run fires it holds the latest event, which may
        // be a later move rather than the press itself.
        lastMotionEvent = MotionEvent.obtain(ev)
        gestureDetector!!.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun reload() {
        (webView as BrowserEngine).reload()
    }

    /**
     * Called when an action mode starts for a child. A menu with at least one item counts as
     * visible, so the pending run will skip the custom menu.
     */
    fun resolveActionMode(actionMode: ActionMode) {
        AppLog.info(TAG, "resolveActionMode actionMode:$actionMode")
        menuVisible = actionMode.menu != null && 0 != actionMode.menu.size()
    }

    /**
     * Hook for subclasses; run calls it with the copied motion event and the hit-test result from
     * the long press. The base implementation does nothing.
     */
    open fun showCustomMenu(motionEvent: MotionEvent, hitTestResult: HitTestResult?) {
        // nothing to do
    }

    override fun getBackForwardSize(): Int {
        return (webView as BrowserEngine).getBackForwardSize()
    }

    override fun getFHitTestResult(): HitTestResult? {
        return (webView as BrowserEngine).getFHitTestResult()
    }

    /**
     * Prefers the engine's title, falls back to the title field set by onReceivedTitle, and
     * returns an empty string when neither is set.
     */
    override fun getTitle(): String {
        val engineTitle = (webView as BrowserEngine).getTitle()
        if (engineTitle != null && !engineTitle.isBlank()) {
            return engineTitle
        }
        return title ?: ""
    }

    override fun getUrl(): String? {
        return (webView as BrowserEngine).getUrl()
    }

    override fun getUserAgent(): String? {
        return (webView as BrowserEngine).getUserAgent()
    }

    /**
     * Returns this wrapper, not the inner view, so callers add and position the whole layout.
     */
    override fun getView(): View {
        return this
    }

    /**
     * Gives direct access to the inner engine, bypassing the URL rewriting and plugin setup done
     * in this class.
     */
    fun getWebViewInstance(): BrowserEngine {
        return webView as BrowserEngine
    }

    override fun goBack() {
        (webView as BrowserEngine).goBack()
    }

    /**
     * On first use, turns debugging off and registers SamplePlugin under LIFECYCLE. It then
     * rewrites http URLs through urlOverrides and runs javascript: URLs as scripts instead of
     * loading them.
     */
    override fun loadUrl(url: String) {
        if (!lifecycleAttached) {
            lifecycleAttached = true
            setDebuggingEnabled(false)

            // register the lifecycle plugin
            val plugin = SamplePlugin(context)
            // Stored under lifecycle, the same name executePlugin puts into every script path.
            if (!LIFECYCLE.isBlank()) {
                plugins[LIFECYCLE] = plugin
            }
        }

        var url = url

        // check only for urls that starts with "http"
        if (url.startsWith("http") && !urlOverrides.isEmpty()) {
            // replace url
            val redirect = urlOverrides[url]
            if (redirect != null && !redirect.isBlank()) {
                url = redirect
            }
        }
        // Checked after rewriting, so an override whose value starts with javascript: is also run
        // as a script; the URL built by executePlugin takes this branch too.
        if (url.startsWith("javascript:")) {
            // 通过loadUrl执行js指令
            (webView as BrowserEngine).evaluateJavascript(url.substring("javascript:".length))
            return
        }
        (webView as BrowserEngine).loadUrl(url)
    }

    /**
     * Same steps as the single-argument loadUrl. The headers reach the engine only when a page is
     * actually loaded; for javascript: URLs they are dropped.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        if (!lifecycleAttached) {
            lifecycleAttached = true
            setDebuggingEnabled(false)

            // register the lifecycle plugin
            val plugin = SamplePlugin(context)
            if (!LIFECYCLE.isBlank()) {
                plugins[LIFECYCLE] = plugin
            }
        }

        var url = url

        // check only for urls that starts with "http"
        if (url.startsWith("http") && !urlOverrides.isEmpty()) {
            // replace url
            val redirect = urlOverrides[url]
            if (redirect != null && !redirect.isBlank()) {
                url = redirect
            }
        }
        if (url.startsWith("javascript:")) {
            // 通过loadUrl执行js指令
            (webView as BrowserEngine).evaluateJavascript(url.substring("javascript:".length))
            return
        }
        (webView as BrowserEngine).loadUrl(url, additionalHttpHeaders)
    }

    /**
     * dispatchTouchEvent discards the detector's result, so these return values change nothing
     * here; onLongPress is the only callback that acts.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float)
    : Boolean {
        return false
    }

    /**
     * Starts the long-press menu check. It stores the current hit-test result and schedules run
     * 300 ms later, giving a text-selection action mode time to start and set menuVisible.
     * Removing pending callbacks first keeps repeated long presses down to one scheduled run.
     */
    @CallSuper
    override fun onLongPress(e: MotionEvent) {
        AppLog.info(TAG, "onLongPress e:$e")
        lastHitTestResult = getFHitTestResult()
        removeCallbacks(this)
        postDelayed(this, 300)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float)
    : Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        // impl: KEEP EMPTY
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Blank names are not tracked but are still passed to the engine.
     */
    override fun removeJavascriptInterface(name: String) {
        if (!name.isBlank()) {
            synchronized(jsInterfaces) { jsInterfaces.remove(name) }
        }
        (webView as BrowserEngine).removeJavascriptInterface(name)
    }

    /**
     * Shows the menu only when supportMenu is on, no action mode menu was reported since the long
     * press, and a motion event was recorded. Either way, the long-press state is reset so the
     * next press starts clean.
     */
    override fun run() {
        // runs after a long press; shows the custom menu when no action mode menu appeared
        if (supportMenu && !menuVisible && lastMotionEvent != null) {
            AppLog.info(TAG, "show custom menu")
            showCustomMenu(lastMotionEvent!!, lastHitTestResult)
        }
        menuVisible = false
        lastHitTestResult = null
    }

    //////////////////////////// impl for custom ui //////////////////////
    override fun setBackground(background: Drawable) {
        // Each appearance setter in this section applies the value to this layout first and then
        // to the inner view, keeping the two consistent.
        super.setBackground(background)
        (webView as BrowserEngine).getView().setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        (webView as BrowserEngine).getView().setBackgroundColor(color)
    }

    override fun setBackgroundDrawable(background: Drawable) {
        super.setBackgroundDrawable(background)
        (webView as BrowserEngine).getView().setBackgroundDrawable(background)
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        (webView as BrowserEngine).getView().setBackgroundResource(resId)
    }

    override fun setBackgroundTintBlendMode(blendMode: BlendMode?) {
        super.setBackgroundTintBlendMode(blendMode)
        // The inner call is guarded because setBackgroundTintBlendMode exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            (webView as BrowserEngine).getView().setBackgroundTintBlendMode(blendMode)
        }
    }

    /**
     * The lint warning about newer APIs is suppressed here and on setBackgroundTintMode; both View
     * methods exist from API 21.
     */
    @SuppressLint("NewApi")
    override fun setBackgroundTintList(tint: ColorStateList?) {
        super.setBackgroundTintList(tint)
        (webView as BrowserEngine).getView().setBackgroundTintList(tint)
    }

    @SuppressLint("NewApi")
    override fun setBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        super.setBackgroundTintMode(tintMode)
        (webView as BrowserEngine).getView().setBackgroundTintMode(tintMode)
    }

    override fun setCacheMode(mode: Int) {
        (webView as BrowserEngine).setCacheMode(mode)
    }

    override fun setDebuggingEnabled(enabled: Boolean) {
        (webView as BrowserEngine).setDebuggingEnabled(enabled)
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        (webView as BrowserEngine).setDownloadListener(listener)
    }

    override fun setForceDark(forceDark: Int) {
        (webView as BrowserEngine).setForceDark(forceDark)
    }

    override fun setForceDarkAllowed(allow: Boolean) {
        super.setForceDarkAllowed(allow)
        // setForceDarkAllowed is an API 29 method, hence the guard on the inner call.
        if (Build.VERSION.SDK_INT >= 29) {
            (webView as BrowserEngine).getView().setForceDarkAllowed(allow)
        }
    }

    override fun setHorizontalScrollBarEnabled(horizontalScrollbarEnabled: Boolean) {
        super.setHorizontalScrollBarEnabled(horizontalScrollbarEnabled)
        (webView as BrowserEngine).getView()
            .setHorizontalScrollBarEnabled(horizontalScrollbarEnabled)
    }

    override fun setLayerType(layerType: Int, paint: Paint?) {
        super.setLayerType(layerType, paint)
        (webView as BrowserEngine).getView().setLayerType(layerType, paint)
    }

    /**
     * Unlike the setters above, the listener goes only to the inner view and not to this layout.
     */
    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        (webView as BrowserEngine).getView().setOnLongClickListener(l)
    }

    /**
     * Must be called with true before run will ever show the custom menu.
     */
    fun setSupportMenu(support: Boolean) {
        supportMenu = support
    }

    override fun setSupportZoom(support: Boolean) {
        (webView as BrowserEngine).setSupportZoom(support)
    }

    override fun setUserAgent(ua: String) {
        (webView as BrowserEngine).setUserAgent(ua)
    }

    override fun setVerticalScrollBarEnabled(verticalScrollbarEnabled: Boolean) {
        super.setVerticalScrollBarEnabled(verticalScrollbarEnabled)
        (webView as BrowserEngine).getView()
            .setVerticalScrollBarEnabled(verticalScrollbarEnabled)
    }

    /**
     * A non-null handler is wrapped so title updates and bridge prompts pass through here first;
     * null clears the chrome client.
     */
    override fun setWebChromeClient(handler: WebChromeHandler?) {
        (webView as BrowserEngine).setWebChromeClient(
            if (handler != null) WebChromeClientWrapper(this, handler) else null
        )
    }

    /**
     * Wrapped so page events trigger plugin scripts and plugin resource requests are answered
     * before the handler sees them; null clears the client.
     */
    override fun setWebViewClient(handler: WebViewClientHandler?) {
        (webView as BrowserEngine).setWebViewClient(
            if (handler != null) WebViewClientWrapper(this, handler) else null
        )
    }

    override fun showContextMenu(): Boolean {
        return (webView as BrowserEngine).getView().showContextMenu()
    }
    /////////////////////////////////////////////////////////////////////////

    @CallSuper
    override fun startActionModeForChild(
        originalView: View,
        callback: ActionMode.Callback
    ): ActionMode? {
        // A parent that starts no action mode leaves the menu check out.
        val actionMode = super.startActionModeForChild(originalView, callback)
        actionMode?.let { resolveActionMode(it) }
        return actionMode
    }

    @CallSuper
    override fun startActionModeForChild(
        originalView: View,
        callback: ActionMode.Callback,
        type: Int
    ): ActionMode? {
        // Same as the two-argument overload, for the variant that takes an action mode type.
        val actionMode = super.startActionModeForChild(originalView, callback, type)
        actionMode?.let { resolveActionMode(it) }
        return actionMode
    }

    override fun stopLoading() {
        (webView as BrowserEngine).stopLoading()
    }

    /**
     * Plugin registered under lifecycle by the first loadUrl. It supplies a lifecycle script
     * bundle for mode 2 and reads resources from assets.
     */
    class SamplePlugin(context: Context) : DevToolsAssets(context) {
        override fun loadDirectory(
            view: OSWebView,
            url: String,
            runPhase: Int
        ): List<ScriptBundle>? {
            // Only mode 2 yields a bundle; it runs on onPageStarted, doUpdateVisitedHistory and
            // the loading prompt. Modes 0 and 1 return null, which executePlugin skips.
            if (runPhase == 2) {
                // for custom scripts
                return listOf(ScriptBundle("lifecycle.js"))
            }
            return null
        }

        /**
         * Looks the resource up under web-dev-tools/lifecycle/, so lifecycle.js becomes
         * web-dev-tools/lifecycle/lifecycle.js. The zip cache is tried first, then the plain
         * asset, and the result is null when neither has it.
         */
        override fun openResourceStream(resName: String): InputStream? {
            val name = "web-dev-tools/lifecycle/".plus(resName)
            // unpack the zip archive from the assets once and cache its entries
            if (entryCache == null && !TextUtils.isEmpty(archiveName)) {
                // Checked again inside the lock, so two threads that both passed the first check
                // unpack the archive only once.
                synchronized(this) {
                    if (entryCache == null && !TextUtils.isEmpty(archiveName)) {
                        // Assigned before reading, so later calls skip unpacking even if the read
                        // fails; an empty map is then ignored below and plain assets are used.
                        entryCache = ArrayMap()
                        try {
                            ZipInputStream(assets.open(archiveName!!)).use { stream ->
                                val buffer = ByteArray(1024)
                                while (true) {
                                    // Reads entries until nextEntry returns null. Directories are
                                    // skipped, and each file's bytes are copied into memory in
                                    // 1024-byte chunks, keyed by the entry's full path inside the
                                    // archive.
                                    val entry = stream.nextEntry ?: break
                                    if (!entry.isDirectory) {
                                        val output = ByteArrayOutputStream()
                                        while (true) {
                                            val read = stream.read(buffer)
                                            if (read == -1) {
                                                break
                                            }
                                            output.write(buffer, 0, read)
                                        }
                                        entryCache?.put(entry.name, output)
                                    }
                                }
                                stream.closeEntry()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Read into a local so the null and empty checks see a single value. A hit returns a
            // fresh stream over a copy of the cached bytes, so every caller reads from the start.
            val cache = entryCache
            if (cache != null && !cache.isEmpty()) {
                val output = entryCache!![name]
                if (output != null) {
                    return ByteArrayInputStream(output.toByteArray())
                }
            }
            // Falls back to the asset file itself. A missing file logs the exception and gives
            // null, so shouldInterceptRequest passes the request on to the base handler.
            return try {
                assets.open(name)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Holds the view weakly, so the engine's reference to this client does not keep the view
     * reachable; once the view is gone, the callbacks only forward to the base handler.
     */
    class WebChromeClientWrapper(webView: OSWebView, base: WebChromeHandler) : Wrapper(base) {
        @JvmField
        val webViewRef = WeakReference(webView)

        /**
         * Stores the title for getTitle's fallback, then forwards it unchanged.
         */
        override fun onReceivedTitle(engine: BrowserEngine?, title: String?) {
            val view = webViewRef.get()
            if (view != null) {
                view.title = title
            }
            (base as WebChromeHandler).onReceivedTitle(engine, title)
        }

        override fun onJsPrompt(
            engine: BrowserEngine?,
            url: String,
            message: String,
            defaultValue: String?,
            result: JsPromptHolder
        ): Boolean {
            if (message.startsWith(BRIDGE_SCHEMA_OS_WEB)) {
                val api = message.substring(BRIDGE_SCHEMA_OS_WEB.length)
                if (LIFECYCLE == api) {
                    if ("interactive" == defaultValue) {
                        val view = webViewRef.get()
                        if (view != null) {
                            executePlugin(view, url, 1)
                        }
                    } else if ("loading" == defaultValue) {
                        val view = webViewRef.get()
                        if (view != null) {
                            executePlugin(view, url, 2)
                        }
                    }
                }
                // Confirming with null ends the prompt in the page, and returning true keeps the
                // base handler from seeing it.
                result.result.confirm(null)
                return true
            }
            return (base as WebChromeHandler).onJsPrompt(engine, url, message, defaultValue, result)
        }
    }

    /**
     * References the view weakly, like the chrome wrapper. Each override runs its own step and
     * forwards to the base handler, except where it answers or blocks the call itself.
     */
    class WebViewClientWrapper(webView: OSWebView, base: WebViewClientHandler) :
        WebViewClientAdapter(base) {
        @JvmField
        val webViewRef = WeakReference(webView)

        /**
         * While a finger is down on the view, every override request is answered true without
         * asking the base handler; once the finger lifts, the handler decides.
         */
        override fun shouldOverrideUrlLoading(engine: BrowserEngine?, url: String): Boolean {
            val view = webViewRef.get()
            if (view != null && view.touching) {
                AppLog.info(TAG, "shouldOverrideUrlLoading block by interrupt:".plus(url))
                return true
            }
            return (base as WebViewClientHandler).shouldOverrideUrlLoading(engine, url)
        }

        override fun onPageFinished(engine: BrowserEngine?, url: String) {
            val view = webViewRef.get()
            if (view != null) {
                // Mode 0 runs on every finished page; the script ids keep a script from being
                // added twice to the same document.
                executePlugin(view, url, 0)
            }
            (base as WebViewClientHandler).onPageFinished(engine, url)
        }

        override fun onPageStarted(engine: BrowserEngine?, url: String, favicon: Bitmap?) {
            val view = webViewRef.get()
            // Only URLs starting with http get mode 2 when a page starts; other schemes skip the
            // plugin step but are still forwarded.
            if (view != null && url.startsWith("http")) {
                executePlugin(view, url, 2)
            }
            (base as WebViewClientHandler).onPageStarted(engine, url, favicon)
        }

        override fun doUpdateVisitedHistory(engine: BrowserEngine?, url: String, isReload: Boolean) {
            val view = webViewRef.get()
            if (view != null) {
                // History updates also run mode 2, so a script can be added even when no new page
                // start is reported.
                executePlugin(view, url, 2)
            }
            (base as WebViewClientHandler).doUpdateVisitedHistory(engine, url, isReload)
        }

        override fun shouldInterceptRequest(
            engine: BrowserEngine?,
            url: String,
            isMainFrame: Boolean
        ): WebResourceResponse? {
            val view = webViewRef.get()
            if (view != null) {
                // serves "/x-web-plugin-script/<plugin>/<resource>" from the plugin
                var index = url.indexOf("x-web-plugin-script/")
                if (index >= 0) {
                    index += "x-web-plugin-script/".length
                    val path = url.substring(index)
                    if (!path.isBlank()) {
                        var slash = path.indexOf("/")
                        if (slash >= 0) {
                            val pluginName = path.substring(0, slash)
                            // Steps past the slash. Only the first slash splits the path, so a
                            // resource name such as a/b.js keeps its own slashes.
                            slash++
                            val resName = path.substring(slash)
                            if (!pluginName.isBlank() && !resName.isBlank()) {
                                val plugin = view.plugins[pluginName]
                                if (plugin != null) {
                                    val stream = plugin.openResourceStream(resName)
                                    if (stream != null) {
                                        return WebResourceResponse("text/javascript", "UTF-8", stream)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return (base as WebViewClientHandler).shouldInterceptRequest(engine, url, isMainFrame)
        }
    }

    companion object {
        const val TAG = "OSWeb.OSWebView"
        const val LIFECYCLE = "lifecycle"
        /**
         * Prompt messages must start with this exact, case-sensitive prefix to be taken by the
         * bridge.
         */
        const val BRIDGE_SCHEMA_OS_WEB: String = "invokeXWebViewApi://"

        /**
         * Injects the scripts of all plugins for the given mode
         * (0: page finished, 1: document interactive, 2: page loading).
         */
        fun executePlugin(view: OSWebView, url: String, runAtMode: Int) {
            AppLog.info(TAG, "executePlugin runAtMode:$runAtMode @url:$url")
            // Builds one javascript: URL around an addJsPlugin function; each script adds a script
            // tag to the head unless a tag with the same id already exists.
            val builder = StringBuilder("javascript:(function(){function addJsPlugin() { \n")
            var nothingAdded = true
            for (plugin in view.plugins.values) {
                val bundles = plugin.loadDirectory(view, url, runAtMode)
                if (bundles != null && !bundles.isEmpty()) {
                    for (bundle in bundles) {
                        if (!bundle.scripts.isEmpty()) {
                            for (script in bundle.scripts) {
                                // The id comes from the script string's hash made non-negative, so
                                // running again on the same page finds the existing tag.
                                // Non-letters of LIFECYCLE become underscores; lifecycle has none,
                                // so ids look like x_lifecycle_ followed by the number.
                                var hashCode = script.hashCode()
                                if (hashCode < 0) {
                                    hashCode = -hashCode
                                }
                                // The tag's src is the /x-web-plugin-script/ path, relative to the
                                // page's origin, that WebViewClientWrapper.shouldInterceptRequest
                                // answers from the plugins map.
                                builder.append(
                                    String.format(
                                        Locale.ENGLISH,
                                        "var id = 'x_%s_%d';\nvar o = document.getElementById(id); \nif (!o) { \no = document.createElement('script');\n o.id = id; \no.type='text/javascript'; \no.src='/x-web-plugin-script/%s/%s'; \no.onload=function(e){/*console.log('js load:' + e.target.id);*/};\ndocument.head.appendChild(o);\n}\n",
                                        Regex("[^A-Za-z]").replace(LIFECYCLE, "_"),
                                        hashCode,
                                        LIFECYCLE,
                                        script
                                    )
                                )
                            }
                            // Set only after a bundle with at least one script, so plugins
                            // returning null or empty bundles leave nothing to run.
                            nothingAdded = false
                        }
                    }
                }
            }
            // Nothing is evaluated when no script was added.
            if (nothingAdded) {
                return
            }
            // checkHead retries every millisecond until document.head exists, because mode 2 can
            // run before the head is parsed, and then calls addJsPlugin.
            val script = builder
                .append("}\nfunction checkHead() {\n    if (document.head == null) {\n        setTimeout(checkHead, 1);\n    } else {\n        addJsPlugin();\n    }\n}\ncheckHead();})();")
                .toString()
            // Goes through loadUrl, whose javascript: branch strips the prefix and evaluates the
            // rest; on a view that has not loaded anything yet, this also triggers the first-load
            // setup.
            view.loadUrl(script)
        }
    }

}
