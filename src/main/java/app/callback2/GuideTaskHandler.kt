/*
 * Routes one callback to one of three handlers by kind. Kind 0 fails a waiting coroutine with an
 * API error. Kind 1 logs a guide task error, clears the view model's requesting flag and fails its
 * coroutine. Any other kind stops a login animation set and its Lottie view.
 */
package app.callback2

import android.animation.AnimatorSet
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CancellableContinuation
import app.log.AppLog
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.home.viewmodel.MainViewModel
import os.social.android.request.error.ApiException

internal class GuideTaskHandler(
    private val kind: Int,
    private val target: Any?,
    private val continuation: Any?,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val error = result as ApiException
                val cont = continuation as CancellableContinuation<Any?>
                // Only this branch wraps the resume in runCatching, so an exception thrown while
                // resuming is dropped here but propagates from kind 1.
                runCatching {
                    cont.resumeWith(Result.failure(error))
                }
            }
            1 -> {
                val error = result as ApiException
                AppLog.debug("tag_home", "guide task error: $error")
                (target as MainViewModel).guideRequesting = false
                (continuation as CancellableContinuation<List<Long>?>).resumeWith(
                    Result.failure(error),
                )
            }
            else -> {
                (target as AnimatorSet).cancel()
                (continuation as LottieAnimationView).run {
                    cancelAnimation()
                    setTag(LoginAnimationManager.loginTagAnimation, null)
                }
            }
        }
    }
}
