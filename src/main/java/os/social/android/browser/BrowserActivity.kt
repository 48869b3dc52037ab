/*
 * Runs a full-screen in-app browser. The companion's open builds an intent with url, mode and
 * JSON-encoded headers, and initData or onNewIntent read those extras back, work out window flags
 * from mode and the URL query, and then load the page. onProgressChanged is the one switch for bar
 * visibility, status bar appearance and background colour, and it records the system-bar and
 * background flags so that onResume can apply them again. As BrowserHost, the activity takes
 * bridge callbacks: file chooser requests go through resultLauncher and pendingCallback, link
 * opens go back through BrowserLauncher, and SSL errors become stats events.
 */
package os.social.android.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import com.adjust.sdk.webbridge.AdjustBridge
import com.google.gson.reflect.TypeToken
import app.media.EventFlowHolder
import app.device.FullscreenState
import kotlinx.coroutines.launch
import app.log.AppLog
import moments.event.MomentsEvent
import app.network.CommonParams
import android.webkit.WebChromeClient.FileChooserParams
import os.android.web.android.FileChooserCallback
import os.android.web.core.OSBrowserView
import os.social.android.AppViewModel
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.adjust.AdjustCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityBrowserBinding
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.JsonUtils
import app.stats.StatsReporter
import webbridge.PageInitializer
import webutil.WebUtils

class BrowserActivity :
    BaseActivity<AppViewModel, ActivityBrowserBinding>(),
    BrowserHost {

    /**
     * Assigned only in initData, and reading it earlier throws. This is why getBrowserView and the
     * background branch of onProgressChanged catch errors around it.
     */
    private lateinit var browserView: BrowserWebView

    /**
     * Exposes the web view through its OSBrowserView base type, reading the lateinit field on
     * every access.
     */
    private val browserView2: OSBrowserView
        get() {
            return browserView
        }

    private lateinit var url: String

    private lateinit var uri: Uri

    /**
     * Bit field from the intent or saved state. Bit 1 hides all bars and bit 2 asks for a
     * transparent background. onSaveInstanceState saves it.
     */
    private var mode = 0

    /**
     * Extra HTTP headers for loading url, decoded from the intent's JSON. onJsCallback forwards
     * them again for links on the same host.
     */
    private lateinit var headers: MutableMap<String, String>

    /**
     * Last flags sent for target 4 (system bars), which onResume replays. 0 means none have been
     * sent.
     */
    private var insetsFlags: Int = 0
    /**
     * Last flags sent for target 8 (background), which onResume replays. 0 means none have been
     * sent.
     */
    private var backgroundFlags: Int = 0
    /**
     * Created lazily by setUiFlags and kept, so that entering and exiting fullscreen use the same
     * instance.
     */
    private var statusBarHelper: FullscreenState? = null

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set by startActivityForResult and read by the resultLauncher callback. Nothing here clears
     * it after the files are delivered.
     */
    private var pendingCallback: FileChooserCallback? = null

    override fun initView() {
        // If a result arrives with no pending callback, it is logged and dropped.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {

                AppLog.debug("resultLauncher1", "pendingCallback null ${pendingCallback == null}")
                if (pendingCallback == null) return@registerForActivityResult

                AppLog.debug("resultLauncher1", it.toString())
                // parseResult turns the returned intent into an array of Uris, or null when the
                // picker was cancelled.
                pendingCallback?.receiveFiles(
                    FileChooserParams.parseResult(
                        it.resultCode,
                        it.data,
                    ),
                )
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        // Sizes the status bar placeholder to the system status bar inset
        val consume: (WindowInsetsCompat) -> Unit = { windowInsets ->
            binding.statusBar.layoutParams?.let {
                it.height = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                binding.statusBar.layoutParams = it
            }
        }
        // Sizes the placeholder from the current insets at once, because the listener below only
        // runs on the next inset dispatch.
        ViewCompat.getRootWindowInsets(binding.statusBar)?.let { consume(it) }

        // The insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBar) { _, windowInsets ->
            consume(windowInsets)
            windowInsets
        }

        browserView = BrowserWebView(this)

        binding.containerFL.addView(browserView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Binds the JS bridge to this activity as BrowserHost, so page callbacks reach the
        // overrides below.
        browserView2.initBridge(this)

        AppLog.debug("BrowserActivity", "onWebViewCreated ${browserView2.getWebViewInstance() is WebView}" )
        // The engine is passed to AdjustCenter only when it is a platform WebView. onDestroy later
        // calls AdjustBridge.unregister.
        if (browserView2.getWebViewInstance() is WebView){
            AdjustCenter.setWebView(browserView2.getWebViewInstance() as WebView)
        }

        // uri
        mode = savedInstanceState?.getInt("mode") ?: intent.getIntExtra("mode", 0)
        // Saved state takes priority over the intent, so a recreated activity keeps its url. A
        // missing or blank url becomes about:blank.
        url = savedInstanceState?.getString("url") ?: intent.getStringExtra("url").orEmpty()
        if (url.isBlank()) {
            url = "about:blank"
        }
        uri = Uri.parse(url)
        // An exception or a null result from the header JSON gives an empty map, and the launch
        // continues.
        headers = runCatching {
            JsonUtils.fromJson<MutableMap<String, String>>(
                json = intent.getStringExtra("headers").orEmpty(),
                type = object : TypeToken<Map<String, String>>() {}.type,
            ) ?: mutableMapOf()
        }.getOrElse {
            it.printStackTrace()
            mutableMapOf()
        }
        // Must come after uri is assigned, because the flags are read from its query.
        applyWindowFlags()

        PageInitializer(this)

        // After recreation, the web view restores its own page and history instead of loading url
        // again, so the headers are not resent.
        if (savedInstanceState != null) {
            browserView2.restoreState(savedInstanceState)
        } else {
            browserView2.loadUrl(url, headers)
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_browser
    }

    /**
     * Mode bit 1 hides all bars; otherwise the URL query parameters decide,
     * and mode bit 2 makes the background transparent.
     */
    private fun applyWindowFlags() {
        // Example: mode 3 calls (7, 2), which hides the status bar, app bar and system bars. It
        // then skips every query parameter, so bit 2's transparent background is not applied.
        if ((mode and 1) != 0) {
            onProgressChanged(7, 2)
        } else if (!uri.isOpaque) {
            val hideActionBar = uri.getQueryParameter("hideActionBar")
            // The app bar is hidden by default. A missing or blank hideActionBar hides it, and
            // only a non-blank value other than true keeps it.
            if (hideActionBar.isNullOrBlank() || uri.getQueryParameter("hideActionBar").toBoolean()) {
                onProgressChanged(2, 2)
            }
            // toBoolean is true only for "true" in any letter case, and a null parameter gives
            // false. So the status bar stays unless the URL asks to hide it.
            if (uri.getQueryParameter("hideStatusBar").toBoolean()) {
                onProgressChanged(1, 2)
            }
            val hideWindowBar = uri.getQueryParameter("hideWindowBar")
            if (!hideWindowBar.isNullOrBlank() && uri.getQueryParameter("hideWindowBar").toBoolean()
            ) {
                // Target 7 is 1|2|4: status bar, app bar and system bars together.
                onProgressChanged(7, 2)
            }
            val statusBarLightMode = uri.getQueryParameter("statusBarLightMode")
            if (!statusBarLightMode.isNullOrBlank()) {
                // true sends appearance nibble 0x10 (light status bar, dark icons). false sends
                // 0x20, which passes the 0xf0 test but turns the light appearance off.
                onProgressChanged(
                    1,
                    if (uri.getQueryParameter("statusBarLightMode").toBoolean()) {
                        0x10
                    } else {
                        0x20
                    },
                )
            }
            val windowTransparentMode = uri.getQueryParameter("windowTransparentMode")
            if (!windowTransparentMode.isNullOrBlank()) {
                // An explicit value picks transparent (0x4000) or the bgColor resource (0x1000)
                // and then returns. So mode bit 2 is ignored whenever this parameter is present.
                onProgressChanged(
                    8,
                    if (uri.getQueryParameter("windowTransparentMode").toBoolean()) {
                        0x4000
                    } else {
                        0x1000
                    },
                )
                return
            }

            // Reached only when windowTransparentMode is missing or blank.
            if ((mode and 2) != 0) {
                onProgressChanged(8, 0x4000)
            }
        }
    }

    override fun onPageFinished(engine: BrowserEngine, url: String) {
    }

    /**
     * Only reports the error as a web_ssl_error stats event with url, primary error code, message
     * and scene. A null error is still reported, with code 0 and an empty url.
     */
    override fun onSslError(engine: BrowserEngine, sslError: SslError?) {
        val sslUrl: String?
        val code: Int
        val message: String
        if (sslError == null) {
            sslUrl = ""
            code = 0
            message = "sslError is null"
        } else {
            sslUrl = sslError?.url
            code = sslError?.primaryError ?: 0
            message = when (code) {
                SslError.SSL_DATE_INVALID -> "Ssl date invalid"
                SslError.SSL_INVALID -> "Ssl invalid"
                SslError.SSL_IDMISMATCH -> "Ssl authentication hostname mismatch"
                SslError.SSL_EXPIRED -> "The certificate has expired"
                SslError.SSL_NOTYETVALID -> "A generic error occurred"
                SslError.SSL_UNTRUSTED -> "Ssl authentication failed"
                else -> "unknown ssl error"
            }
        }
        val params = mutableMapOf<String, String>().apply {
            put("url", sslUrl ?: "")
            put("code", "$code")
            put("message", message)
            put("scene", "BrowserActivity")
        }
        StatsReporter.reportEvent("web_ssl_error", params)
    }

    override fun onTitleChanged(title: String) {
    }

    /**
     * Launches the file chooser intent and keeps its callback for the result.
     */
    override fun startActivityForResult(
        intent: Intent,
        callback: FileChooserCallback,
    ) {
        // Stored before launching so the initView callback can deliver the files. If
        // resultLauncher is still null, nothing launches and the callback just stays stored.
        pendingCallback = callback
        resultLauncher?.launch(intent)
    }

    override fun onJsCallback(code: Int, text: String): Boolean {
        // Headers, which may include Authorization, are forwarded only when the link's host equals
        // the current url's host, ignoring case. Other hosts get an empty map, to which open may
        // still add its own defaults.
        val sameHost = WebUtils.getHost(text).equals(WebUtils.getHost(url), ignoreCase = true)
        BrowserLauncher.open(this, text, code, if (sameHost) headers else mutableMapOf())
        return true
    }

    override fun getBrowserView(): OSBrowserView? {
        // Returns null instead of throwing when called before initData has created the view.
        return runCatching {
            browserView2
        }.getOrNull()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back first steps through the web history. The activity closes only when there is nothing
        // to go back to.
        if (browserView2.canGoBack()) {
            browserView2.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.info("AdjustCenter", "unregisterWebView")
        // Clears the Adjust web bridge set up in initData before the web view is destroyed.
        AdjustBridge.unregister()

        browserView2.destroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused activity takes mode, url and headers only from the new intent and loads into
        // the existing web view. Flags applied earlier stay unless the new ones override them.
        mode = intent.getIntExtra("mode", 0)
        url = intent.getStringExtra("url").orEmpty()
        if (url.isBlank()) {
            url = "about:blank"
        }
        uri = Uri.parse(url)
        headers = runCatching {
            JsonUtils.fromJson<MutableMap<String, String>>(
                json = intent.getStringExtra("headers").orEmpty(),
                type = object : TypeToken<Map<String, String>>() {}.type,
            ) ?: mutableMapOf()
        }.getOrElse {
            it.printStackTrace()
            mutableMapOf()
        }
        applyWindowFlags()
        browserView2.loadUrl(url, headers)
    }

    override fun onPause() {
        super.onPause()
        // Calls window.onPause only if the page defines it, so pages without the hook raise no
        // script error.
        browserView2.loadUrl("javascript:if (window.onPause != undefined) {window.onPause(); console.log('window.onPause() called by app');}")
    }

    override fun onResume() {
        super.onResume()
        // Replays the last system-bar and background flags recorded by onProgressChanged each time
        // the activity comes back to the foreground.
        if (insetsFlags != 0) {
            onProgressChanged(4, insetsFlags)
        }
        if (backgroundFlags != 0) {
            onProgressChanged(8, backgroundFlags)
        }

        browserView2.loadUrl("javascript:if (window.onResume != undefined) {window.onResume(); console.log('window.onResume() called by app');}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only mode and url are saved here. Headers are decoded from the intent again in initData,
        // and the engine writes its own history into the same bundle.
        outState.putInt("mode", mode)
        outState.putString("url", url)
        (browserView2.webView as BrowserEngine).saveState(outState)
    }

    override fun onUrlChanged(newUrl: String) {
        // The app bar shows the current URL as its title. onTitleChanged ignores page titles.
        binding.appBar.setTitle(newUrl)
    }

    /**
     * Returns the window's decor view, or null when there is no window or the decor view is not a
     * ViewGroup.
     */
    override fun getContainerView(): ViewGroup? = window?.decorView as? ViewGroup

    override fun tpPaySuccess() {
        lifecycleScope.launch {
            EventFlowHolder.emitEvent(MomentsEvent.TpPaySucceedEvent())
        }
    }

    override fun setUiFlags(target: Int) {
        // Targets other than 1 and 2 still create the helper but change nothing.
        statusBarHelper = statusBarHelper ?: FullscreenState()

        when (target) {
            1 -> {
                statusBarHelper?.enterFullscreen(this)
            }

            2 -> {
                statusBarHelper?.exitFullscreen(this)
            }

            else -> {}
        }
    }

    override fun showToast(message: String) {}

    /**
     * Targets: 1 status bar, 2 app bar, 4 system bars, 8 background.
     * Flags: 0xf visibility (2 = gone), 0xf0 status bar appearance (0x10 = light),
     * 0xf00 back button (0x100 = gone), 0x1000/0x2000/0x4000 background colour.
     */
    override fun onProgressChanged(target: Int, flags: Int) {
        // Each target bit is tested separately, so one call can change several areas. For example,
        // (7, 2) hides the status bar, app bar and system bars, while the zero 0xf0 and 0xf00
        // nibbles leave appearance and the back button as they are.
        if ((target and 1) != 0) {
            // A zero visibility nibble leaves visibility unchanged. Any non-zero nibble shows the
            // view unless bit 2 is set.
            if ((flags and 0x0000000f) != 0) {
                binding.statusBar.visibility =
                    if ((flags and 2) != 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            if ((flags and 0x000000f0) != 0) {
                // 0x10 sets a light status bar with dark icons. Any other non-zero nibble without
                // 0x10, such as 0x20, turns the light appearance off.
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars = (flags and
                    0x10) != 0
            }
        }

        if ((target and 2) != 0) {
            if ((flags and 0x0000000f) != 0) {
                binding.appBar.visibility =
                    if ((flags and 2) != 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            // Only exactly 0x100 hides the back button. Any other non-zero nibble shows it.
            if ((flags and 0x00000f00) != 0) {
                binding.appBar.setBackVisibility(
                    if ((flags and 0x00000f00) == 0x100) View.GONE else View.VISIBLE,
                )
            }
        }

        if ((target and 8) != 0) {
            // Recorded before it is applied, so onResume can replay it.
            backgroundFlags = flags
            val bgColor = ResourcesCompat.getColor(resources, R.color.Navy001, theme)
            val lightBgColor = ResourcesCompat.getColor(resources, R.color.Black_100, theme)
            // Guarded because this can run before initData creates the web view. The root
            // background below is still set in that case.
            try {
                browserView2
            } catch (e: Throwable) {
                null
            }?.let {
                // Priority goes transparent, then 0x1000, then 0x2000. With none of these bits
                // set, both backgrounds stay as they are.
                when {
                    (flags and 0x4000) != 0 -> browserView2.setBackgroundColor(
                        Color.TRANSPARENT,
                    )

                    (flags and 0x1000) != 0 -> browserView2.setBackgroundColor(
                        bgColor,
                    )

                    (flags and 0x2000) != 0 -> browserView2.setBackgroundColor(
                        lightBgColor,
                    )
                }
            }
            when {
                (flags and 0x4000) != 0 -> binding.rootLayout.setBackgroundColor(
                    Color.TRANSPARENT,
                )

                (flags and 0x1000) != 0 -> binding.rootLayout.setBackgroundColor(
                    bgColor,
                )

                (flags and 0x2000) != 0 -> binding.rootLayout.setBackgroundColor(
                    lightBgColor,
                )
            }
        }

        if ((target and 4) != 0) {
            // Recorded even when the visibility nibble is zero, so onResume replays whatever was
            // sent last.
            insetsFlags = flags
            if ((flags and 0x0000000f) != 0) {
                if ((flags and 2) != 0) {
                    // Bit 2 hides the status, navigation, caption and system bars together. Any
                    // other non-zero nibble shows them.
                    WindowCompat.getInsetsController(window, binding.rootLayout).hide(
                        WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.navigationBars() or
                            WindowInsetsCompat.Type.captionBar() or
                            WindowInsetsCompat.Type.systemBars(),
                    )
                } else {
                    WindowCompat.getInsetsController(window, binding.rootLayout).show(
                        WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.navigationBars() or
                            WindowInsetsCompat.Type.captionBar() or
                            WindowInsetsCompat.Type.systemBars(),
                    )
                }
            }
        }
    }

    /**
     * The companion is named so callers write BrowserLauncher.open. launcher returns the companion
     * itself.
     */
    companion object BrowserLauncher {
        val launcher: BrowserLauncher get() = this

        /**
         * Matches the domain itself or any subdomain, ignoring case. For example,
         * api.webapp.example matches, but webapp.example.org and notwebapp.example do not.
         */
        private fun hostMatches(url: String, domain: String): Boolean {
            val host = WebUtils.getHost(url)
            return host.equals(domain, ignoreCase = true) ||
                host.endsWith(".$domain", ignoreCase = true)
        }

        fun openDefault(context: Context?, url: String) {
            open(context, url, 0, mutableMapOf())
        }

        fun open(context: Context?, url: String, mode: Int, headers: MutableMap<String, String>) {
            // Does nothing when the application reports no usable WebView or when context is null.
            if (MainApplication.getInstance().isWebViewAvailable && context != null) {
                context.run {
                    val it = this
                    val intent = Intent(it, BrowserActivity::class.java)
                    // Any other host gets the url and the caller's headers unchanged.
                    if (!hostMatches(url, "webapp.example") &&
                        !hostMatches(url, "webapp.example")
                    ) {
                        intent.putExtra("url", url)
                    } else {
                        val uri = Uri.parse(url)
                        // Adds the common parameters as a JSON query parameter named base, but
                        // only once. An existing base is kept, so reopening does not add it twice.
                        if (uri.getQueryParameter("base") == null) {
                            val base = JsonUtils.toJson3(CommonParams.buildCommonParams())
                            intent.putExtra(
                                "url",
                                uri.buildUpon().appendQueryParameter("base", base).build().toString(),
                            )
                        } else {
                            intent.putExtra("url", url)
                        }
                        // Defaults are added only when missing, so values from the caller win.
                        // This writes into the caller's own map.
                        if (!headers.containsKey("Authorization")) {
                            headers["Authorization"] = "Bearer ${AccountCenter.getAccessToken()}"
                        }
                        if (!headers.containsKey("Content-Type")) {
                            headers["Content-Type"] = "application/json"
                        }
                        if (!headers.containsKey("app")) {
                            headers["app"] = "YOUR_APP_ID"
                        }
                        if (!headers.containsKey("muuid")) {
                            headers["muuid"] = ConfigCenter.muuid()
                        }
                    }
                    intent.putExtra("mode", mode)
                    // Headers travel as JSON, and initData or onNewIntent decode them.
                    intent.putExtra("headers", JsonUtils.toJson3(headers))
                    startActivity(intent)
                }
            }
        }
    }
}
