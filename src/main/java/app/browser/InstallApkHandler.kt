/*
 * Installs an APK from the path in "file" through ApkInstaller. On API 26 and above, if the app
 * may not request package installs, it opens the unknown-sources settings screen for this package
 * and returns without installing, so the page has to call again after the user grants it.
 */
package app.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.browser.bridge.CommonBridge
import app.device.ApkInstaller
import java.io.File

/**
 * 安装 APK 文件
 *
 * 检查安装权限(Android 8.0+),未授权时引导用户开启"未知来源",否则调用安装器.
 */
class InstallApkHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        // Throws if the registry has no context.
        val ctx = bridge.context!!
        val url = params.opt("file")?.toString() ?: ""
        val file = File(url)

        if (Build.VERSION.SDK_INT >= 26) {
            if (!ctx.getPackageManager().canRequestPackageInstalls()) {
                val uri = Uri.parse("package:${ctx.getPackageName()}")
                val settingsIntent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri)
                if (ctx is Activity) {
                    // An Activity context uses startActivityForResult with request code 1124, so
                    // the result returns to that Activity.
                    ctx.startActivityForResult(settingsIntent, 1124)
                } else {
                    ctx.startActivity(settingsIntent)
                }
                CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
                return
            }
        }

        ApkInstaller.installApk(ctx, file)
        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }

}
