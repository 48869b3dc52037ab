/*
 * Saves a base64-encoded image from the page into shared storage through MediaStore, and only type
 * 1 requests save anything. The image is decoded to a bitmap and given a file name and MIME type.
 * It is then inserted as a media entry, by relative path on Android 10 and later or by absolute
 * file path on older versions. Finally it is recompressed into the entry's output stream and
 * handed to MediaStoreHelper to finish.
 */
package app.webbridge

import android.content.ContentValues
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.browser.bridge.CommonBridge
import app.log.AppLog
import os.social.android.utils.Md5Utils
import ui.util2.MediaStoreHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.Locale

class SaveImageHandler(
    val host: BrowserBridge
) : CommonBridge.BridgeAction() {
    @Suppress("DEPRECATION")
    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val type = params.opt("type") as Int?
        if (type != null && type == 1) {
            val imageData = params.opt("image") as String?
            if (imageData.isNullOrEmpty()) {
                CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid param image")
                return
            }
            val relativePath = params.opt("relativePath") as String?
            val quality = params.opt("quality") as Int?
            val quality2 = quality ?: 75

            val imageBytes = Base64.decode(imageData, Base64.NO_WRAP)
            val options = BitmapFactory.Options()
            // Decoding through options also fills outMimeType, which is used below to name the
            // file when no fileName is given.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
            if (bitmap == null) {
                CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Invalid param image")
                return
            }

            // Without a fileName, the name is the MD5 of the base64 text plus the decoded subtype,
            // so a PNG becomes "<md5>.png".
            val fileName = params.opt("fileName") as String? ?: run {
                val md5 = Md5Utils.md5(imageData)
                val extension = options.outMimeType.substringAfterLast("/")
                "$md5.$extension"
            }

            val ctx = host.context
            // With no host context the save is skipped, and the page still gets the success reply.
            if (ctx != null) {
                val image = bitmap!!
                val resolver = ctx.contentResolver!!
                val values = ContentValues()
                val lowerName = fileName.lowercase(Locale.ROOT)
                // The MIME type follows the file name's extension, ignoring case. An unknown
                // extension leaves mime_type unset.
                val mimeType = when {
                    lowerName.endsWith(".png") -> "image/png"
                    lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") -> "image/jpeg"
                    lowerName.endsWith(".webp") -> "image/webp"
                    lowerName.endsWith(".gif") -> "image/gif"
                    else -> null
                }
                if (mimeType != null) {
                    values.put("mime_type", mimeType)
                }
                // MediaStore date columns are in seconds, hence the division of the millisecond
                // clock.
                val now = System.currentTimeMillis() / 1000L
                values.put("date_added", now)
                values.put("date_modified", now)
                val directory = MediaStoreHelper.directory
                var file: File? = null
                val uri: Uri?
                if (Build.VERSION.SDK_INT >= 29) {
                    // Android 10+ stores by relative path and marks the entry pending until written
                    val path = if (relativePath != null) "$directory/$relativePath" else directory
                    values.put("_display_name", fileName)
                    values.put("relative_path", path)
                    values.put("is_pending", 1)
                    uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values)
                } else {
                    val baseDir = Environment.getExternalStoragePublicDirectory(directory)
                    var dir = baseDir
                    if (relativePath != null) {
                        dir = File(dir, relativePath)
                    }
                    // Both the target directory and the final file must resolve inside the base
                    // directory, so a relativePath or fileName that climbs out with .. is
                    // rejected.
                    if (!isWithin(baseDir, dir) || !isWithin(baseDir, File(dir, fileName))) {
                        AppLog.error("ImageExt", "save: error: path outside Pictures directory")
                        uri = null
                    } else if (!dir.exists() && !dir.mkdirs()) {
                        AppLog.error("ImageExt", "save: error: can't create Pictures directory")
                        uri = null
                    } else {
                        var target = File(dir, fileName)
                        val baseName = target.nameWithoutExtension
                        val extension = target.extension
                        // Append "(n)" until no media entry exists for the path
                        var existing = MediaStoreHelper.findUri(resolver, target.absolutePath)
                        var index = 1
                        while (existing != null) {
                            // If a.png already has an entry, a(1).png is tried next, then
                            // a(2).png, and so on, with index counting up from 1.
                            target = File(dir, "$baseName($index).$extension")
                            existing = MediaStoreHelper.findUri(resolver, target.absolutePath)
                            index++
                        }
                        values.put("_display_name", target.name)
                        val absolutePath = target.absolutePath
                        AppLog.debug("ImageExt", "save file: $absolutePath")
                        // On older versions the entry points at the absolute file through _data,
                        // and file is kept so finishSave receives it.
                        values.put("_data", absolutePath)
                        file = target
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    }
                }
                // A null uri from either branch, including a rejected or uncreatable path, replies
                // Save failed.
                if (uri == null) {
                    AppLog.warn("ImageExt", "insert: error: uri == null")
                    CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Save failed")
                    return
                } else {
                    var stream: OutputStream? = null
                    try {
                        // openOutputStream may throw FileNotFoundException or return null, and
                        // both cases end in Save failed.
                        stream = resolver.openOutputStream(uri)
                    } catch (e: FileNotFoundException) {
                        AppLog.error("ImageExt", "save: open stream error: $e")
                    }
                    if (stream == null) {
                        CommonBridge.JsCallback.reply(callback, -1, "ret", "msg", "Save failed")
                        return
                    }
                    // use closes the stream only after both compressing and finishSave have run
                    // inside the block.
                    stream.use {
                        image.compress(MediaStoreHelper.compressFormat(fileName), quality2, it)
                        MediaStoreHelper.finishSave(uri, ctx, resolver, file)
                    }
                }
            }
        }
        CommonBridge.JsCallback.reply(callback, 0, "ret", "msg", "")
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. A separator is required after
     * the base, so a sibling named like base2 does not count as inside base.
     */
    private fun isWithin(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val path = file.canonicalPath
        return path == basePath || path.startsWith(basePath + File.separator)
    }
}
