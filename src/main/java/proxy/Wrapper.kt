package proxy

import app.browser.bridge.WebChromeHandler

/**
 * Base of the chrome-client wrappers: every call goes to [base] unless a subclass overrides it.
 */
open class Wrapper(@JvmField val base: WebChromeHandler) : WebChromeHandler by base
