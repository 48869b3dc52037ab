/*
 * Video helpers that measure a content or file Uri, build a progressive media source that reads
 * through a disk cache, hold one shared cache, and guess a file's format. initCache replaces the
 * shared cache field and returns the new cache, which callers can pass to createMediaSource2.
 * getUriSize and getFileFormat each try several sources in turn, log or swallow errors, and fall
 * back to the next source.
 */
package os.social.android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.log.AppLog
import java.io.File
import java.io.IOException

object VideoUtils {

    /**
     * Only initCache assigns this field, and it releases the previous cache before replacing it.
     */
    var cache : SimpleCache? = null

    /**
     * Tries the provider's SIZE column, then available() on an opened stream, then the file length
     * for file: Uris. A result of 0 at any step moves on to the next. An exception in the first
     * two steps returns 0 at once.
     */
    fun getUriSize(context: Context, uri: Uri): Long {
        var size = 0L
        try {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            // -1 stands for a null cursor or a missing column, and the check below then skips the
            // read.
            val sizeIndex = returnCursor?.getColumnIndex(OpenableColumns.SIZE) ?: -1
            if(returnCursor != null && sizeIndex != -1 && returnCursor.moveToFirst()){
                size = returnCursor.getLong(sizeIndex)
            }
            returnCursor?.close()

            // A size of 0 here means either that no SIZE column was found or that the provider
            // reported 0.
            if(size == 0L) {
                val iss = context.contentResolver.openInputStream(uri)
                iss?.use {
                    size = iss.available().toLong()
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return 0
        }
        try {
            if (size == 0L && "file" == uri.scheme) {
                return File(uri.path ?: "").length()
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }

        return size
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun createMediaSource2(
        context: Context,
        videoUrl: String,
        cache: SimpleCache?
    ): ProgressiveMediaSource {
        val cacheDataSourceFactory = CacheDataSource.Factory()
        // The cache is set only when it is non-null; the upstream factory below supplies data that
        // is not in the cache.
        cache?.let { cacheDataSourceFactory.setCache(it) } // 设置缓存对象
        val upstreamDataSourceFactory = DefaultDataSource.Factory(context)
        cacheDataSourceFactory.setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // 使用ProgressiveMediaSource.Factory把ProgressiveMediaSource包住 因为ProgressiveMediaSource.Factory可以返回MediaSource
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUrl))
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun initCache(context: Context): SimpleCache {
        val cachePath = File(context.cacheDir, "video_player_cache") // 设置视频缓存路径：
        val databaseProvider = StandaloneDatabaseProvider(context) // 创建 StandaloneDatabaseProvider 对象并传入上下文。
        try {
            // SimpleCache refuses a folder that another live instance still holds, so the old
            // cache is released first. Release errors are swallowed, and the field is cleared
            // either way.
            cache?.release()
        } catch (ex: Exception) {
        }finally {
            cache = null
        }
        // 缓存最大大小
        cache = SimpleCache(   // 创建 SimpleCache 对象
            cachePath, //缓存路径
            LeastRecentlyUsedCacheEvictor(500L * 1024 * 1024),  //最大保留500M
            databaseProvider    //数据存储对象
        )
        // The field is non-null here because the statement above just assigned it. The evictor's
        // limit is 500 × 1024 × 1024 = 524,288,000 bytes, and least recently used content is
        // dropped beyond that limit.
        return cache!!
    }

        data class VideoInfo(val width: Int, val height: Int, val duration: Long, val size: Long, val format: String?, val coverPath: String)
        /**
         * Returns the first non-empty answer from five sources, tried in order: the retriever's
         * MIME type, the path's extension, the provider's MIME type mapped to an extension (or the
         * MIME type itself), the display-name extension, and the text after the Uri's last dot.
         * The result can therefore be a MIME type such as "video/mp4" or a bare extension.
         */
        @Throws(IOException::class)
        fun getFileFormat(context: Context, videoUri: Uri): String {
            var mimeType: String? = null
            // 1. 优先用 MediaMetadataRetriever 获取
            run {
                var retriever: MediaMetadataRetriever? = null
                try {
                    retriever = MediaMetadataRetriever()
                    retriever.setDataSource(context, videoUri)
                    mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                    if (!mimeType.isNullOrEmpty()) {
                        // Because run is inline, this returns from getFileFormat itself.
                        return mimeType
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    // The finally block frees the retriever even when setDataSource throws.
                    retriever?.release()
                }
            }

            // 2. 用 path 后缀
            videoUri.path?.let {
                val fileExt = MimeTypeMap.getFileExtensionFromUrl(it)
                if (fileExt.isNotEmpty()) {
                    AppLog.debug("VideoManager", "getFileFormat type1:$fileExt ")
                    return fileExt
                }
            }

            // 3. 用 ContentResolver 获取 mime
            try {
                val contentType = context.contentResolver.getType(videoUri)
                if (contentType != null) {
                    val fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
                    if (!fileExt.isNullOrEmpty()) {
                        AppLog.debug("VideoManager", "getFileFormat mimeType:$fileExt ")
                        return fileExt
                    }
                    // A MIME type with no known extension is returned unchanged.
                    return contentType
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // 4. 用显示名后缀
            var displayName = ""
            try {
                val cursor = context.contentResolver.query(videoUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                cursor.use {
                    if (it != null && it.moveToFirst()) {
                        val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index != -1) {
                            displayName = it.getString(index)
                            val pointIndex = displayName.lastIndexOf('.')
                            // pointIndex > 0 skips names without a dot and names such as ".mp4"
                            // that start with one. For example, "clip.MP4" yields "MP4" with its
                            // case kept.
                            if (pointIndex > 0) {
                                mimeType = displayName.substring(pointIndex + 1)
                                AppLog.debug("VideoManager", "DISPLAY_NAME mimeType:$mimeType ")
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            /**
             * mimeType can only be non-empty here if the display-name step set it, because any
             * non-empty retriever value already returned.
             */
            if (mimeType.isNullOrEmpty()) {
                // If the Uri has no dot, the suffix is empty and takeIf turns it into null, so the
                // method returns "". Unlike the display-name step, this step lowercases its
                // result.
                mimeType = videoUri.toString().substringAfterLast('.', "").lowercase().takeIf { it.isNotEmpty() }
                AppLog.debug("VideoManager", "path mimeType:$mimeType")
            }
            return mimeType ?: ""
        }
    }
