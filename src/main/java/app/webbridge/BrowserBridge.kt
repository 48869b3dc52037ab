/*
 * Registers the app's named JavaScript bridge actions on top of the shared registry, so a page can
 * call each handler by its string name once init runs.
 */
package app.webbridge

import app.browser.JsBridgeRegistry
import app.browser.bridge.BrowserHost
import os.android.web.core.OSBrowserView
import os.social.android.browser.GetSessionListAction
import os.social.android.browser.RefreshPageAction
import os.social.android.browser.RequestPermissionsAction

/**
 * The app's bridge: the common actions plus the app's own (token, pay, top-up, logout, pages,
 * images, sessions, permissions).
 */
class BrowserBridge(activity: BrowserHost, webView: OSBrowserView) : JsBridgeRegistry(activity, webView) {

    override fun onInit() {
        // The common actions from the parent registry are registered first, then the app's own
        // below.
        super.onInit()
        // Handlers built with this get the bridge itself; the rest, such as AuthorizationHandler
        // and LogoutHandler, are built with no arguments.
        registerAction("GetAuthorization", AuthorizationHandler())
        registerAction("RequestBase", RequestBaseHandler(this))
        registerAction("GooglePay", GooglePayHandler(this))
        registerAction("ShowRechargeList", RechargeListHandler(this))
        registerAction("Logout", LogoutHandler())
        registerAction("Notification", NotificationHandler())
        registerAction("OpenUri", OpenUriHandler(this))
        registerAction("OpenRoomUri", CylaRaUriHandler(this))
        registerAction("SaveImage", SaveImageHandler(this))
        registerAction("GetSessionList", GetSessionListAction(this))
        registerAction("RefreshPage", RefreshPageAction())
        registerAction("RequestPermissions", RequestPermissionsAction(this))
        // ReportEvent and SetShareInfo are still registered as names, so pages calling them find a
        // handler.
        registerAction("ReportEvent", NoOpHandler())
        registerAction("SetShareInfo", PlaceholderHandler())
    }
}
