/*
 * Lists what an embedding screen offers a browser view: activity-level actions such as starting
 * intents with a file-chooser callback, orientation, UI flags, toasts and finishing, plus page
 * events for URL, title, progress, load finish and SSL errors. HostBoundBridge keeps it through a
 * weak reference.
 */
package app.browser.bridge

import android.content.Intent
import android.net.http.SslError
import android.view.ViewGroup
import os.android.web.android.FileChooserCallback
import os.android.web.core.OSBrowserView

interface BrowserHost {
    fun startActivityForResult(intent: Intent, callback: FileChooserCallback)
    fun onJsCallback(callbackId: Int, url: String): Boolean
    fun onUrlChanged(url: String)
    fun getBrowserView(): OSBrowserView?
    fun setRequestedOrientation(orientation: Int)
    fun setUiFlags(uiOptions: Int)

    fun onPageFinished(engine: BrowserEngine, url: String)
    fun onTitleChanged(title: String)
    fun onProgressChanged(progress: Int, maxProgress: Int)
    fun tpPaySuccess()
    fun getContainerView(): ViewGroup?
    fun showToast(message: String)
    fun finish()
    fun onSslError(view: BrowserEngine, error: SslError?)
}
