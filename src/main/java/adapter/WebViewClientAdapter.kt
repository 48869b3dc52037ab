package adapter

import app.browser.bridge.WebViewClientHandler

/**
 * Base of the web-view-client wrappers: every call goes to [base] unless a subclass overrides it.
 */
open class WebViewClientAdapter(@JvmField val base: WebViewClientHandler) : WebViewClientHandler by base
