/*
 * Suspends the caller until a login button's press animation has played, so the next login step
 * waits for the bounce. Any set still running under the view's animation tag is cancelled first.
 * The new set then takes its place in the tag, and cancelling the coroutine cancels the set too.
 */
package os.social.android.account.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The press of a login button: a 200 ms shrink to 90 % and back, kept under the animation tag. */
internal suspend fun View.playLoginAnimation() {
    suspendCancellableCoroutine<Unit> { continuation ->
        (getTag(LoginAnimationManager.loginTagAnimation) as? AnimatorSet)?.cancel()
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@playLoginAnimation, View.SCALE_X, 1f, 0.9f, 1f),
                ObjectAnimator.ofFloat(this@playLoginAnimation, View.SCALE_Y, 1f, 0.9f, 1f),
            )
            duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A cancel also ends the set, and by then the coroutine may already be
                    // finished or cancelled. The isActive check keeps it from being resumed twice.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
        }
        setTag(LoginAnimationManager.loginTagAnimation, set)
        set.start()
        // Registered after start, so a cancelled caller stops the scale animation wherever it is.
        continuation.invokeOnCancellation { set.cancel() }
    }
}
