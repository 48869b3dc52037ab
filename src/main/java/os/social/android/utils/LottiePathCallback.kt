/*
 * Takes a resolved path and passes it, with url and scale, to loadLottieFromZip for the view in
 * viewRef; when that view is not attached to a window, the call is deferred through View.post.
 */
package os.social.android.utils

import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

class LottiePathCallback(
    val viewRef: Ref.ObjectRef<LottieAnimationView>,
    val url: String?,
    val scale: Float
) : (String) -> Unit {
    override fun invoke(path: String) {
        val view = viewRef.element
        if (!view.isAttachedToWindow) {
            view.post {
                loadLottieFromZip(view, path, url, scale)
            }
        } else {
            loadLottieFromZip(view, path, url, scale)
        }
    }
}
