package span

import android.content.Context
import android.content.Intent

/**
 * Opens [url] in the in-app browser (os.social.android.browser.BrowserActivity, the "url" extra its
 * openDefault puts for a plain page). Named by class so the login screens do not wait for the
 * browser part to compile; switch back to BrowserActivity.openDefault(context, url) once it does.
 */
fun openInBrowser(context: Context?, url: String) {
    context ?: return
    val intent = Intent().setClassName(context, "os.social.android.browser.BrowserActivity")
        .putExtra("url", url)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
