package os.social.android.utils

import app.pag.PagAnimationManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.AppLog
import os.social.android.task.download.SimpleDownloader
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref

/**
 * Shows the static image until the zip exists on disk. Otherwise it plays the zip with infinite
 * repeat, and the failure listener falls back to the static image.
 */
fun loadLottieFromZip(view: LottieAnimationView,filePath: String, url: String?,scale: Float) {
    var attached = view.isAttachedToWindow
    try {
        val file = File(filePath)
        if (!file.exists()) {
            //zip文件尚未下载，先展示下静态图
            GlideImageUtils.loadImageWithOptions(view, url, scale)
            return
        }
        try {
            // attached is captured at entry, so the listener logs the state from when loading
            // began.
            view.setFailureListener(LottieLoadFailureListener(url, Ref.BooleanRef().apply { element = attached }, view, scale))
            view.b()
            view.setRepeatCount(LottieDrawable.INFINITE)
            if (file.exists()) {
                val fileInputStream = ZipInputStream(FileInputStream(file))
                view.i(fileInputStream, file.getName())
                view.f()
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

/**
 * Suspends until the work finishes on the IO dispatcher.
 */
suspend fun LottieAnimationView.loadCircleCropImages(imgList: ArrayList<*>) {
    withContext(Dispatchers.IO) {
        val view = this@loadCircleCropImages
        loadCircleCropImagesWork(imgList, view)
    }
}

fun LottieAnimationView.loadLottieFromUrl(businessType: SimpleDownloader.BusinessType, url: String?, scale: Float) {
    // A null or empty URL leaves the view unchanged. The Ref carries the view to the download
    // callback.
    if (url.isNullOrEmpty()) return
    val viewRef = Ref.ObjectRef<LottieAnimationView>()
    viewRef.element = this
    PagAnimationManager.downloadToCache(businessType, url, LottiePathCallback(viewRef, url, scale))
}
