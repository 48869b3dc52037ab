/*
 * Handles a failed Lottie load by logging the error with the url and the attached flag. It then
 * loads the same url as an ordinary image into the view through GlideImageUtils with the given
 * scale; a null url is passed as an empty string.
 */
package os.social.android.utils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import app.log.AppLog
import kotlin.jvm.internal.Ref

class LottieLoadFailureListener(
    val url: String?,
    val attachedRef: Ref.BooleanRef,
    val view: LottieAnimationView,
    val scale: Float
) : LottieListener<Throwable> {
    override fun onResult(err: Throwable?) {
        AppLog.errorWithThrowable(
            "tag_lottie_ext",
            "loadLottieFromZipUrl fail:url:$url ${attachedRef.element} = ${attachedRef.element}",
            err
        )
        //图片加载失败再用url方式
        GlideImageUtils.loadImageWithOptions(
            view,
            url.orEmpty(),
            scale
        )
    }
}
