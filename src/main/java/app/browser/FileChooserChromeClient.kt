/*
 * Serves a web page's file requests and full-screen custom views for the browser host.
 * onDownloadStart turns the requested mime type and capture hint into a picker or capture intent,
 * and startChooser hands that intent to the host's startActivityForResult along with the page's
 * callback. onShowFileChooser attaches a view to the host's container and stores it in customView,
 * which onHideCustomView later detaches. Subclasses overriding either method must call super.
 */
package app.browser

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import app.browser.bridge.BrowserEngine
import app.browser.bridge.BrowserHost
import app.browser.bridge.WebChromeHandler
import base.TaskCallbackSetter
import os.android.web.android.FileChooserCallback
import os.android.web.android.JsPromptHolder
import os.social.android.utils.getFileUri
import java.io.File

/**
 * File chooser capable Chrome client.
 */
open class FileChooserChromeClient(host: BrowserHost) : TaskCallbackSetter(host), WebChromeHandler {

    /**
     * Set by onShowFileChooser and cleared by onHideCustomView. It is null while nothing is shown.
     */
    var customView: View? = null

    companion object {
        @JvmStatic
        fun createFileChooserIntent(mimeType: String): Intent {
            val sdkInt = Build.VERSION.SDK_INT
            // From Android R on, content is picked through an openable GET_CONTENT. Earlier
            // versions use ACTION_PICK on external images. Both branches set the given type and
            // add the read-grant flag on N and above.
            return if (sdkInt >= Build.VERSION_CODES.R) {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                intent.type = mimeType
                intent.apply { if (sdkInt >= Build.VERSION_CODES.N) addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            } else {
                val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = mimeType
                intent.apply { if (sdkInt >= Build.VERSION_CODES.N) addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            }
        }
    }

    fun startChooser(intent: Intent, callback: FileChooserCallback) {
        val host = getHost()
        // Without a host or browser view, the callback receives null at once, so the page's
        // request is still answered.
        if (host == null) {
            callback.receiveFiles(null)
        } else if (host.getBrowserView() == null) {
            callback.receiveFiles(null)
        } else {
            host.startActivityForResult(intent, callback)
        }
    }

    override fun onDownloadStart(engine: BrowserEngine, mimeType: String?, fileName: String?, callback: FileChooserCallback) {
        if (mimeType == "image/*") {
            if (fileName == "camera") {
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(engine.getView().context, File(dcimDir, System.currentTimeMillis().toString() + ".jpg")))
                startChooser(intent, callback)
            } else {
                startChooser(createFileChooserIntent("image/*"), callback)
            }
        } else if (mimeType == "video/*") {
            if (fileName == "camcorder") {
                startChooser(Intent(MediaStore.ACTION_VIDEO_CAPTURE), callback)
            } else {
                startChooser(createFileChooserIntent("video/*"), callback)
            }
        } else if (mimeType == "audio/*" && fileName != "microphone") {
            startChooser(createFileChooserIntent("audio/*"), callback)
        } else if (fileName == "microphone") {
            startChooser(Intent("android.provider.MediaStore.RECORD_SOUND"), callback)
        } else {
            startChooser(createFileChooserIntent(if (TextUtils.isEmpty(mimeType)) "*/*" else mimeType!!), callback)
        }
    }

    override fun onJsPrompt(engine: BrowserEngine?, url: String, message: String, defaultValue: String?, holder: JsPromptHolder): Boolean {
        return false
    }

    @CallSuper
    override fun onShowFileChooser(view: View?): Boolean {
        val host = getHost() ?: return false
        // Returns false without storing the view when there is no host or container.
        host.getContainerView() ?: return false
        customView = view
        view?.setBackgroundColor(-16777216)
        host.setUiFlags(1)
        host.getContainerView()?.addView(view, ViewGroup.LayoutParams(-1, -1))
        host.onProgressChanged(4, 2)
        host.setRequestedOrientation(0)
        return true
    }

    @CallSuper
    override fun onHideCustomView() {
        // The view is removed from its current parent. The host's UI flags are set to 2 even when
        // no view was shown.
        customView?.let {
            ((it.parent as ViewGroup).removeView(it))
            customView = null
        }
        getHost()?.setUiFlags(2)
    }
}
