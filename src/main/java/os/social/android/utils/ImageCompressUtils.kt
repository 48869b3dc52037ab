/*
 * Scales, loads and saves images for compression. compressDir is under the external cache and is
 * created when the object is first used. scaleBitmap caps the long edge at 1024. loadBitmap
 * decodes a Uri with the API that fits the OS level. saveToCacheFile writes a bitmap into
 * compressDir as JPEG at quality 80.
 */
package os.social.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import os.social.android.MainApplication

/**
 * 图片压缩工具：
 *
 * 使用系统API，从Uri读取图片，压缩后缓存到externalCacheDir下的compress目录
 */
object ImageCompressUtils {
  val compressDir: String

  init {
    compressDir = MainApplication.instance.externalCacheDir?.path + "/compress"
    File(compressDir).let { if (!it.exists()) it.mkdirs() }
  }


  /**
   * 将图片按比例缩小，使长边不大于1024
   */
  fun scaleBitmap(bitmap: Bitmap): Bitmap {
    var rate = 1f
    val maxLength = max(bitmap.width, bitmap.height).toFloat()
    // Example: 4000x3000 gives rate 0.256 and a 1024x768 result. Images already within 1024 keep
    // their size, since rate stays 1.
    if (maxLength > 1024f) {
      rate = 1024f / maxLength
    }
    return Bitmap.createScaledBitmap(
      bitmap,
      (bitmap.width * rate).toInt(),
      (bitmap.height * rate).toInt(),
      true
    )
  }


  /**
   * 从 Uri 中加载 [android.graphics.Bitmap]
   */
  fun loadBitmap(context: Context, uri: Uri): Bitmap? {
    return try {
      // ImageDecoder exists from Android P. Older versions use MediaStore. Any exception from
      // either path yields null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri));
      } else {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri);
      }
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  /**
   * 将 [bitmap] 序列化到本地缓存文件
   */
  @Throws(IOException::class)
  fun saveToCacheFile(bitmap: Bitmap): File {
    val fileName = "COMPRESS_" + System.currentTimeMillis() + ".jpg"
    // The folder is created again here in case it was removed after init. Errors opening the file
    // reach the caller as IOException, and use closes the stream either way.
    File(compressDir).let { if (!it.exists()) it.mkdirs() }

    return File(compressDir, fileName).apply {
      FileOutputStream(this).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
      }
    }
  }

}
