/*
 * Loads circle-cropped images and zipped animations into a LottieAnimationView. For an image,
 * Glide fetches the bitmap on the IO dispatcher, the bitmap is swapped into a named layer on the
 * main thread, and the caller learns the outcome through a callback. The list variant runs these
 * loads one after another and counts the finished calls. Zip animations play from a local file,
 * with a static image shown while that file is absent. The URL variant hands the view to a cache
 * downloader.
 */
package os.social.android.utils

import android.graphics.Bitmap
import android.util.Log
import app.log.AppLog
import app.pag.PagAnimationManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.social.android.finance.bean.LottieImageBean
import os.social.android.task.download.SimpleDownloader

suspend fun LottieAnimationView.loadCircleCropImage(
    bean: LottieImageBean,
    callback: (ok: Boolean) -> Unit
) {
    // Glide's submit().get() blocks until the bitmap is ready, so the load runs on IO, and every
    // callback switches back to Main.
    withContext(Dispatchers.IO) {
        try {
            val glide = Glide.with(context)
            val requestBuilder = glide
                .asBitmap()
                .apply(RequestOptions.circleCropTransform())
            if (null != bean.imageSize) {
                requestBuilder.override(bean.imageSize.width, bean.imageSize.height)
            }
            // A non-empty url takes priority over bitmap; with neither set, the callback gets
            // false and no request is made.
            val request = when {
                !bean.url.isNullOrEmpty() -> {
                    requestBuilder.load(bean.url)
                }

                null != bean.bitmap -> {
                    requestBuilder.load(bean.bitmap)
                }

                else -> {
                    withContext(Dispatchers.Main) { callback.invoke(false) }
                    return@withContext
                }
            }
            val transform = request.submit()
            val bitmap = transform.get()
            withContext(Dispatchers.Main) {
                // 检查 view 是否仍然附着
                if (isAttachedToWindow && !bitmap.isRecycled) {
                    try {
                        updateBitmap(bean.layerName, bitmap)
                    } catch (e: Exception) {
                        AppLog.error("tag_lottie_ext",
                            "loadCircleCropImage updateBitmap url:" + bean.url + "  errorInfo:" + Log.getStackTraceString(
                                e
                            )
                        )
                    }
                }
                // True means the bitmap was fetched, even when the view was detached, the bitmap
                // was recycled or updateBitmap threw.
                callback.invoke(true)
            }
        } catch (e: Exception) {
            // Any exception while building or fetching the request, including from get(), reports
            // false.
            withContext(Dispatchers.Main) { callback.invoke(false) }
            AppLog.error(
                "tag_lottie_ext",
                "loadCircleCropImage :" + Log.getStackTraceString(e)
            )
        }
    }
}

suspend fun LottieAnimationView.loadCircleCropImages(
    list: ArrayList<LottieImageBean>,
) {
    withContext(Dispatchers.Main) {
        // Each callback increments index on Main, and each load suspends until it finishes, so
        // loads run in list order; with three beans, index reaches 3 after the third.
        var index = 0
        val onComplete: (() -> Unit)? = null
        list.forEach {
            // 全部图片处理完后回调
            val callback = { ok: Boolean ->
                index++
                if (index == list.size) {
                    onComplete?.invoke()
                }
            }
            loadCircleCropImage(it, callback)
        }
    }
}

fun loadLottieFromZip(view: LottieAnimationView,filePath: String, url: String?,scale: Float) {
    // Captured once before loading, so the listener and the log see the attach state from the
    // start of the call.
    var attached = view.isAttachedToWindow
    try {
        val file = File(filePath)
        if (!file.exists()) {
            //zip文件尚未下载，先展示下静态图
            GlideImageUtils.loadImageWithOptions(view, url.orEmpty(), scale)
            return
        }
        try {
            // Installed before setAnimation so that a failure loading this zip reaches a listener
            // holding this url and scale.
            view.setFailureListener(LottieLoadFailureListener(url, Ref.BooleanRef().apply { element = attached }, view, scale))
            view.cancelAnimation()
            view.setRepeatCount(LottieDrawable.INFINITE)
            if (file.exists()) {
                // The file name serves as the cache key passed to setAnimation.
                val fileInputStream = ZipInputStream(FileInputStream(file))
                view.setAnimation(fileInputStream, file.getName())
                view.playAnimation()
            }
        } catch (err: Throwable) {
            AppLog.error("tag_lottie_ext", "loadLottieFromZipUrl error: " + err.message)
        }
    } catch (err: Throwable) {
            AppLog.errorWithThrowable(
                "tag_lottie_ext",
                "loadLottieFromZipUrl File url = $url error isAttach = $attached",
                err
            )
    }
}

fun LottieAnimationView.loadLottieFromUrl(businessType: SimpleDownloader.BusinessType, url: String?, scale: Float) {
    // Null or empty url does nothing; otherwise the view goes to LottiePathCallback wrapped in a
    // Ref.ObjectRef.
    if (url.isNullOrEmpty()) return
    val viewRef = Ref.ObjectRef<LottieAnimationView>()
    viewRef.element = this
    PagAnimationManager.downloadToCache(businessType, url, LottiePathCallback(viewRef, url, scale))
}
