/*
 * Adapts a WebView file chooser callback to a Serializable result. A value that is not an
 * Array<Uri> makes the cast throw.
 */
package os.android.web.android

import android.net.Uri
import android.webkit.ValueCallback
import java.io.Serializable

/**
 * File chooser callback
 */
class FileChooserCallback(public val callback: ValueCallback<Array<Uri>>) {
    fun receiveFiles(files: Serializable?) {
        callback.onReceiveValue(files as Array<Uri>?)
    }

}
