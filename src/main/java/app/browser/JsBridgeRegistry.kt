/*
 * Binds named JavaScript bridge actions to handler objects for one host and browser view. onInit
 * registers sixteen action names through registerAction from HostBoundBridge, each with one
 * handler field. Several handlers, such as the toolbar and event ones, also receive the browser
 * view.
 */
package app.browser

import android.util.ArrayMap
import app.browser.bridge.BrowserHost
import app.browser.bridge.HostBoundBridge
import app.device.UrlPatternRule
import os.android.web.core.OSBrowserView

/**
 * JS bridge registry.
 */
open class JsBridgeRegistry(
    host: BrowserHost,
    browserView: OSBrowserView,
) : HostBoundBridge(host, browserView) {

    var browserHost = false
    /**
     * Keyed by string. This class only creates the map and never reads or writes it.
     */
    val jumpRules: ArrayMap<String, UrlPatternRule> = ArrayMap()

    /**
     * Each call reads the handler fields as they are at that moment. The fields are assigned in
     * declaration order during this class's construction, after the superclass constructor
     * returns. "UnRegisterEvent" is bound to an EventTriggerHandler.
     */
    override fun onInit() {
        registerAction("GetNetworkInfo", networkInfoHandler)
        registerAction("CheckAppInstalled", appInstalledChecker)
        registerAction("InstallApk", apkInstaller)
        registerAction("ShowToast", toastHandler)
        registerAction("OpenUrl", urlOpener)
        registerAction("CheckPermissions", permissionHandler)
        registerAction("WriteClipboard", clipboardWriter)
        registerAction("ReadClipboard", clipboardReader)

        registerAction("CloseWindow", windowCloser)
        registerAction("TpPaySuccess", paySuccessHandler)
        registerAction("SetActionBar", actionBarHandler)
        registerAction("SetRequestedOrientation", orientationHandler)

        registerAction("RegisterEvent", eventRegister)
        registerAction("UnRegisterEvent", eventUnregister)
        registerAction("AddJumpControlUrlPattern", jumpPatternAdder)
        registerAction("RemoveJumpControlUrlPattern", jumpPatternRemover)
    }

    val actionBarHandler = ToolbarConfigHandler(this, browserView)

    val apkInstaller = InstallApkHandler(this)

    val appInstalledChecker = PackageInstalledHandler(this)

    val windowCloser = WebViewDismissHandler(this)

    val paySuccessHandler = WebViewRefreshHandler(this)

    val urlOpener = OpenUrlHandler(this)

    val permissionHandler = PermissionCheckHandler(this)

    val toastHandler = ShowToastHandler(this)

    val networkInfoHandler = NetworkStatusHandler(this)

    val clipboardWriter = WriteClipboardHandler(this)

    val clipboardReader = ReadClipboardHandler(this)

    val orientationHandler = OrientationHandler(this)

    val jumpPatternAdder = UrlPatternRegisterHandler(this)

    val jumpPatternRemover = UrlPatternRemoveHandler(this)

    val eventRegister = EventSubscribeHandler(this, browserView)

    val eventUnregister = EventTriggerHandler(this)

    companion object {
        @JvmStatic
        fun requireBrowser(registry: JsBridgeRegistry): BrowserHost? {
            return registry.hostRef.get()
        }
    }
}
