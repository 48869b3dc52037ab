package os.social.android.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.utils.LocaleUtils

// Smallest DispatchCenter the prompt dialogs' rich-text links (RichTextClickListener →
// PromptDialogView → DialogUtils → the login screen and AccountCenter) need while start's
// DispatchCenter.kt, which routes into the room, moments, wallet and browser screens, does not
// compile yet: the same web paths and oschat:// links, without the in-app dialogs (osdialog://).
// Delete this file when DispatchCenter.kt leaves the exclusion file.
object DispatchCenter {
    private const val TAG = "DispatchCenter"

    fun isFirstCharge(jumpUri: String): Boolean {
        if (jumpUri.isBlank() || !jumpUri.startsWith("osdialog://", ignoreCase = true)) return false
        return Uri.parse(jumpUri).buildUpon().clearQuery().build().toString() ==
            "osdialog://social.app/first_recharge/window"
    }

    fun jumpToUri(context: Context, jumpUri: String, extra: Map<String, String>? = null, from: String? = null) {
        if (jumpUri.isBlank()) return
        try {
            if (jumpUri.startsWith("/")) {
                val base = os.social.android.ServerSetting.url("https://h5.app.example/") +
                    LocaleUtils.getSavedLocale(MainApplication.getAppAccessor()).language
                openWeb(context, base + jumpUri, extra)
                return
            }
            if (jumpUri.startsWith("http://", true) || jumpUri.startsWith("https://", true)) {
                openWeb(context, jumpUri, extra)
                return
            }
            if (jumpUri.startsWith("osdialog://", true)) return
            val uri = Uri.parse(jumpUri)
            val source = if (from.isNullOrBlank()) context.javaClass.simpleName else from
            val target = if (uri.path == "/dispatch") Uri.parse(uri.getQueryParameter("jump_uri")) else uri
            val intent = Intent(Intent.ACTION_VIEW, target.buildUpon().appendQueryParameter("from", source).build())
            if (uri.scheme == "oschat") intent.setPackage(context.packageName)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            AppLog.info(TAG, e.stackTraceToString())
        }
    }

    fun openWeb(context: Context, jumpUri: String, extra: Map<String, String>? = null) {
        var uri = Uri.parse(jumpUri)
        extra?.forEach { uri = uri.buildUpon().appendQueryParameter(it.key, it.value).build() }
        val intent = Intent().setClassName(context, "os.social.android.browser.BrowserActivity")
            .putExtra("url", uri.toString())
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
