/*
 * Web view for BrowserActivity that connects the JS bridge and supplies cookie values for the
 * app's web domain. createBridge binds a BrowserBridge to the host. getCookieMap returns token,
 * common parameters and status bar height only for matching hosts, and an empty map for any other
 * host.
 */
package os.social.android.browser

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.AttributeSet
import app.browser.bridge.BrowserHost
import app.browser.JsBridgeRegistry
import app.network.CommonParams
import os.android.web.core.OSBrowserView
import os.social.android.account.AccountCenter
import os.social.android.utils.StatusBarUtils
import app.webbridge.BrowserBridge
import webutil.WebUtils
import java.net.URLEncoder

class BrowserWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : OSBrowserView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
    defStyleRes = defStyleRes,
) {

    /**
     * Same host rule as BrowserLauncher: the exact domain or any subdomain, ignoring case.
     */
    private fun hostMatches(url: String, domain: String): Boolean {
        val host = WebUtils.getHost(url)
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }

    override fun createBridge(host: BrowserHost): JsBridgeRegistry = BrowserBridge(
        activity = host,
        webView = this,
    )

    override fun getCookieMap(url: String): Map<String, String> {
        return if (hostMatches(url, "webapp.example") ||
            hostMatches(url, "webapp.example")
        ) {
            // Converts pixels to density-independent units and rounds. For example, 72 px at
            // density 3.0 gives 24 + 0.5 = 24.5, which truncates to 24.
            val statusBarHeight =
                (StatusBarUtils.getStatusBarHeight(this).toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val navigationBarHeight = StatusBarUtils.getNavigationBarHeight(this)
            val density = Resources.getSystem().displayMetrics.density

            // If encoding throws, the unencoded JSON is used instead.
            val base = runCatching {
                Uri.encode(WebUtils.toJsonString(CommonParams.buildCommonParams()))
            }.getOrDefault(WebUtils.toJsonString(CommonParams.buildCommonParams()))

            // The token is URL-encoded as UTF-8 and prefixed with Bearer. The safe bottom margin
            // is always reported as 0.
            mapOf(
                "os_accessToken" to "Bearer ${URLEncoder.encode(AccountCenter.getAccessToken(), Charsets.UTF_8.displayName())}",
                "os_base" to base,
                "os_statusBarHeight" to "$statusBarHeight",
                "os_safeBottomMargin" to "0",
            )
        } else {
            emptyMap()
        }
    }
}
