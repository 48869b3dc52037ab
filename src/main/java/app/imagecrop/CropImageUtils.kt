/*
 * Image helpers: compress a picked image to a cache file, create a timestamped jpg file in a
 * pictures directory, and show a crop fragment over the current activity. createImageFile prefers
 * app-specific external storage and falls back to internal storage. It also clears old files from
 * that directory at most about once a week, keeping the last clean time in
 * MMKVHolder.defaultStore.
 */
package app.imagecrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.background.MMKVHolder
import app.log.AppLog
import app.mine.MultiListener
import os.social.android.common.activity.CropImageFragment
import os.social.android.utils.ImageCompressUtils
import com.canhub.cropper.CropImageView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CropImageUtils {

    /**
     * The leading slash is kept; the value is used both as the external files type and appended to
     * the internal path.
     */
    val picturesDirectory = "/" + Environment.DIRECTORY_PICTURES

    /**
     * 保存图片
     */
    fun compressImageToFile(context: Context, imgUri: Uri?): File {
        var desFile: File? = null
        try {
            val bitmap = ImageCompressUtils.loadBitmap(context, imgUri!!)
            if (bitmap != null) {
                val desBitmap = ImageCompressUtils.scaleBitmap(bitmap)
                val savedFile = ImageCompressUtils.saveToCacheFile(desBitmap)
                bitmap.recycle()
                desBitmap.recycle()
                desFile = savedFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return desFile ?: File("")
    }

    fun createImageFile(context: Context): File {
        // The name is os plus a 14-digit yyyyMMddHHmmss stamp, so two calls within the same second
        // produce the same name.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val name = "os$timeStamp.jpg"

        //保存图片优先级：外部储存 > 内部储存
        val externalFilesDir: File = try {
            // getExternalFilesDir returns null when external storage is unavailable; that case and
            // a thrown error both fall back to the internal directory, which is created if
            // missing.
            context.getExternalFilesDir(picturesDirectory) ?: run {
                val path =
                    context.filesDir.absolutePath + File.separator + picturesDirectory
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                file
            }
        } catch (e: Throwable) {
            val path =
                context.filesDir.absolutePath + File.separator + picturesDirectory
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            AppLog.errorWithThrowable(
                "tag_account", "getImagePictures cache dir error", e
            )
            AppLog.debug(
                "tag_account", "getImagePictures user internal ${file.absolutePath}"
            )
            file
        }

        //距上次清理超过一周时，删除该目录下的文件
        kotlin.runCatching {
            val lastCleanPicturesTime = MMKVHolder.defaultStore
                .getLong("config_clean_pictures_time", 0L)
            // 7*24*60*60*1000 is 604,800,000 ms, one week, which fits in Int. With no stored time
            // the default 0 makes the first call eligible.
            if (System.currentTimeMillis() - lastCleanPicturesTime > 7 * 24 * 60 * 60 * 1000 && externalFilesDir.isDirectory) {
                val files = externalFilesDir.listFiles()
                // The clean time is recorded only when files exist, so an empty directory is
                // checked again on every call.
                if (files?.isNotEmpty() == true) {
                    MMKVHolder.defaultStore
                        .putLong("config_clean_pictures_time", System.currentTimeMillis())
                    for (file in files) {
                        // Subdirectories are skipped; only plain files are deleted.
                        if (file.isFile && file.exists()) {
                            file.delete()
                        }
                    }
                }
            }
        }.onFailure {
            AppLog.errorWithThrowable(
                "tag_account",
                "clean createImageFile = ${externalFilesDir.absolutePath} error",
                it
            )
        }

        return File(externalFilesDir, name)
    }

    /**
     * 启动裁剪图片界面
     */
    fun startImageCrop(context: Context, uri: Uri?, listener: CropImageView.OnCropImageCompleteListener?) {
        // Other contexts are ignored, because the window and fragment manager come from the
        // activity.
        if (context !is AppCompatActivity) return

        val container = FrameLayout(context)
        container.id = View.generateViewId()
        (context.window.decorView as ViewGroup).addView(container, -1, -1)

        val fragment = CropImageFragment()
        fragment.intent = Intent(Intent.ACTION_VIEW, uri)
        fragment.container = container
        fragment.callback = listener?.let { MultiListener(it, 5) }

        // The transaction is added to the back stack, so pressing back pops the crop fragment.
        context.supportFragmentManager.beginTransaction()
            .add(container, fragment, "CropImageFragment")
            .addToBackStack("CropImageFragment")
            .commit()
    }
}
