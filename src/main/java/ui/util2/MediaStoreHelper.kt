package ui.util2

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Saving images into the shared Pictures collection through MediaStore.
 */
object MediaStoreHelper {
    val directory: String = Environment.DIRECTORY_PICTURES

    @Suppress("DEPRECATION")
    fun compressFormat(fileName: String): Bitmap.CompressFormat = when (fileName.substringAfterLast('.').lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

    /** The media entry already stored at [path], if any. */
    fun findUri(resolver: ContentResolver, path: String): Uri? {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return resolver.query(images, arrayOf(MediaStore.Images.Media._ID), "_data = ?", arrayOf(path), null)?.use {
            if (it.moveToFirst()) ContentUris.withAppendedId(images, it.getLong(0)) else null
        }
    }

    /** Publishes a written entry: clears the pending flag (Android 10+) or has the file scanned. */
    @Suppress("DEPRECATION")
    fun finishSave(uri: Uri, context: Context, resolver: ContentResolver, file: File?) {
        if (Build.VERSION.SDK_INT >= 29) {
            resolver.update(uri, ContentValues().apply { put("is_pending", 0) }, null, null)
        } else if (file != null) {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }
    }
}
