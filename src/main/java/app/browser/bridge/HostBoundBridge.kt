/*
 * Adds a weakly held BrowserHost to CommonBridge, so a collected host reads as null.
 */
package app.browser.bridge

import os.android.web.core.OSBrowserView
import java.lang.ref.WeakReference

abstract class HostBoundBridge(activity: BrowserHost, view: OSBrowserView) :
    CommonBridge(view) {
    val hostRef: WeakReference<BrowserHost> = WeakReference<BrowserHost>(activity)
}
