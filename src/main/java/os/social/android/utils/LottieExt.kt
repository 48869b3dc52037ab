package os.social.android.utils

import android.graphics.Bitmap
import android.util.Log
import app.log.AppLog
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.social.android.finance.bean.LottieImageBean

suspend fun LottieAnimationView.loadCircleCropImage(
    bean: LottieImageBean,
    callback: (ok: Boolean) -> Unit
) {
    withContext(Dispatchers.IO) {
        try {
            val glide = Glide.with(context)
            val requestBuilder = glide
                .asBitmap()
                .apply(RequestOptions.circleCropTransform())
            if (null != bean.imageSize) {
                requestBuilder.override(bean.imageSize.width, bean.imageSize.height)
            }
            val request = when {
                // A non-empty url wins over bitmap when both are set.
                !bean.url.isNullOrEmpty() -> {
                    requestBuilder.load(bean.url)
                }

                null != bean.bitmap -> {
                    requestBuilder.load(bean.bitmap)
                }

                else -> {
                    // No source present, so fail without starting a request.
                    withContext(Dispatchers.Main) { callback.invoke(false) }
                    return@withContext
                }
            }
            val transform = request.submit()
            // get() blocks until Glide finishes, so this must stay on Dispatchers.IO, off the main
            // thread.
            val bitmap = transform.get()
            // The view may have detached during the load; only update it if still attached and the
            // bitmap is not recycled.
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
                // Reports true once the load succeeds, even if the view was detached or
                // updateBitmap threw.
                callback.invoke(true)
            }
        } catch (e: Exception) {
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
            // Each call suspends until its image finishes, so images load one at a time in list
            // order.
            loadCircleCropImage(it, callback)
        }
    }
}
