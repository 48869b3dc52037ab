/*
 * Opens the system installer for an APK file through a view intent with the package archive MIME
 * type.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object ApkInstaller {

    @JvmStatic
    fun installApk(context: Context, apkFile: File) {
        val install = Intent(Intent.ACTION_VIEW)
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        var apkUri: Uri
        // From Android 7.0, file URIs cannot be handed to other apps, so a FileProvider content
        // URI is used instead, and the read grant lets the installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider
                .getUriForFile(context, "os.android.web.os-web-fileprovider", apkFile)
        } else {
            apkUri = Uri.fromFile(apkFile)
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive")
        // NEW_TASK allows starting the installer from a context that is not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(install)
    }
}
