/*
 * Copies videos, and decodes and re-encodes images, from content URIs into per-type folders under
 * the app's external cache. Each file is named by the MD5 of its URI string, so the same URI
 * always maps to the same path. A video is copied again on every call, replacing any earlier copy.
 * An image is reused if a file with that name exists; otherwise it is decoded, scaled and written
 * as JPEG through saveBitmapAsJpeg. Both entry points report failure as null instead of throwing.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import app.log.AppLog
import app.util.CommonUtils
import os.social.android.MainApplication
import os.social.android.utils.ImageCompressUtils
import os.social.android.utils.Md5Utils
import java.io.File

/**
 * 媒体文件缓存管理类
 *
 * 负责将图片和视频等媒体文件缓存到应用的外部缓存目录。
 */
object MediaCacheFiles {

    // 媒体文件缓存目录
    val momentsDir =
        "${MainApplication.getAppAccessor().externalCacheDir?.path}/moments"

    // 图片缓存子目录名称
    val imageSubdir = "/image"

    // 视频缓存子目录名称
    val videoSubdir = "/video"

    /**
     * 从URI字符串拷贝视频文件到应用缓存目录
     *
     * 从URI读取视频内容并保存到应用缓存目录，已存在的同名缓存文件会先被删除
     *
     * @param uriString 视频文件的URI字符串
     * @return 缓存中的视频文件对象，失败时返回null
     */
    fun copyVideoToCache(uriString: String): File? {
        return try {
            // 获取应用实例
            val app = MainApplication.getAppAccessor()
            // 解析URI字符串
            val uri = Uri.parse(uriString)
            if (uri == null) {
                AppLog.error("tag_moments", "copyVideo failed: invalid uri $uriString")
                return null
            }
            // 检查源文件是否存在，查询不到游标时继续拷贝
            val cursor = app.contentResolver.query(uri, null, null, null, null)
            // A null cursor does not stop the copy; only a query that returns zero rows does.
            cursor?.use {
                if (it.count <= 0) {
                    AppLog.error("tag_moments", "copyVideo failed: source file not found $uriString")
                    return null
                }
            }
            // 生成缓存文件名
            val cacheFileName = Md5Utils.md5(uriString)
            val cacheFileDir = File("$momentsDir$videoSubdir")
            if (!cacheFileDir.exists()) {
                if (!cacheFileDir.mkdirs()) {
                    AppLog.error("tag_moments", "copyVideo failed: cannot create directory ${cacheFileDir.absolutePath}")
                    return null
                }
            }
            val destFile = File(cacheFileDir, cacheFileName)
            // 如果文件已存在，先删除
            if (destFile.exists()) {
                // A leftover file that cannot be removed ends the call with null, before any
                // copying.
                if (!destFile.delete()) {
                    AppLog.error("tag_moments", "copyVideo failed: cannot delete existing file ${destFile.absolutePath}")
                    return@copyVideoToCache null
                }
            }
            AppLog.debug("tag_moments", "getCacheVideoFileOfUri miss cache copyVideo ${destFile.absoluteFile}")
            // 执行文件拷贝
            val inputStream = app.contentResolver.openInputStream(uri)
            // When the resolver returns no stream, control falls through to the failure path
            // below.
            if (inputStream != null) {
                inputStream.use { input ->
                    destFile.outputStream().use { output ->
                        CommonUtils.copyStream(input, output);
                    }
                }
                // 验证拷贝是否成功
                if (destFile.exists()) {
                    val fileSize = destFile.length()
                    // A zero-byte file counts as a failure and is deleted below.
                    if (fileSize != 0L) {
                        return destFile
                    }
                }
            }
            AppLog.error("tag_moments", "copyVideo failed: copy operation failed or file is empty ${destFile.absolutePath}")
            // The partial or empty file is removed, so no cache file is left behind under this
            // name.
            destFile.delete()
            null
        } catch (e: Exception) {
            AppLog.error("tag_moments", "copyVideo failed with exception: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * 将URI对应的图片缓存到本地应用目录
     *
     * 如果缓存文件已存在则直接返回，否则解码并缩放图片，
     * 然后压缩为JPEG格式保存到应用缓存目录
     *
     * @param uriString 图片文件的URI字符串
     * @return 缓存中的图片文件对象，失败时返回null
     */
    fun cacheImageFromUri(uriString: String): File? {
        return try {
            var result: File? = null
            // 生成缓存文件名并检查是否已存在
            val cacheFileName = Md5Utils.md5(uriString)
            val cachedFile = File("$momentsDir$imageSubdir${File.separator}$cacheFileName")
            if (cachedFile.exists()) {
                return cachedFile
            }
            // 解析URI字符串
            val uri = Uri.parse(uriString)
            // 加载原始图片
            try {
                // 获取压缩目录
                val compressedDir = ImageCompressUtils.compressDir
                val origin = ImageCompressUtils.loadBitmap(MainApplication.getAppAccessor(), uri)
                if (origin != null) {
                    // 缩放图片
                    val rz = ImageCompressUtils.scaleBitmap(origin)
                    // 保存缓存图片
                    val cacheFile = saveBitmapAsJpeg(rz, Md5Utils.md5(uri.toString()))
                    cacheFile.exists()
                    // 释放资源
                    origin.recycle() // 回收原始图
                    // Both bitmaps are recycled only after the JPEG stream has been closed.
                    rz.recycle() // 回收缩放后的 Bitmap
                    result = cacheFile
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将Bitmap保存为JPEG图片文件
     *
     * 在应用缓存目录中创建image子目录，并将Bitmap以指定文件名保存为JPEG格式
     *
     * @param bitmap 要保存的位图对象
     * @param fileName 保存的文件名
     * @return 保存后的文件对象
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap, fileName: String): File {
        // 创建image目录
        val imagesDir = File("$momentsDir$imageSubdir")
        if (!imagesDir.exists()) {
            // The result of mkdirs is ignored. If the folder is still missing, outputStream
            // throws, and both callers above catch that.
            imagesDir.mkdirs()
        }

        // 创建文件
        val imageFile = File(imagesDir, fileName)

        // 将位图保存为JPEG格式
        imageFile.outputStream().use { outputStream ->
            // 以80%质量压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        }

        // The File is returned once the stream closes; the result of compress is not consulted.
        return imageFile
    }
}
