/*
 * For each package name in "pkgNameList", reports whether the package manager knows it, using the
 * name itself as the result key.
 */
package app.browser

import android.content.pm.PackageManager
import app.browser.bridge.CommonBridge

/**
 * 批量检测多个应用是否已安装
 */
class PackageInstalledHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        CommonBridge.JsCallback.ensurePayload(callback)
        // A missing list gives an empty payload, and a repeated name writes the same key again.
        val items = params.opt("pkgNameList") as CommonBridge.JsParams?
        if (items != null) {
            for (i in 0 until items.length()) {
                val pkg = items.optString(i)
                if (!pkg.isNullOrEmpty()) {
                    val context = bridge.context!!
                    val installed = pkg.isNotEmpty() && run {
                        val pm = context.packageManager
                        try {
                            // getPackageInfo throws NameNotFoundException for an unknown package,
                            // and that is turned into false.
                            pm.getPackageInfo(pkg, 0)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                    }
                    callback.putValue(installed, pkg)
                }
            }
        }
        callback.invokeCallback()
    }

}
