/*
 * Watches a value animation and, once it is nearly complete, hands the emoji transition over to
 * fromView.onAnimatorEnd exactly once. The shared BooleanRef blocks repeats, because several late
 * update frames can each pass the fraction check.
 */
package app.nordara

import android.animation.ValueAnimator
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import os.social.android.cylara.view.CylaRaEmojiView
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent

internal class EmojiAnimationListener(
    private val done: Ref.BooleanRef,
    private val fromView: CylaRaEmojiView,
    private val toView: CylaRaEmojiView,
    private val owner: LifecycleOwner,
    private val content: CylaRaEmojiMessageContent,
    private val animateIn: Boolean,
    private val duration: Long
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any fraction from 0.99 upward counts as done, so 0.995 triggers the hand-off while 0.98
        // returns early.
        if (animation.animatedFraction < 0.99f) {
            return
        }

        if (done.element) {
            return
        }

        done.element = true
        fromView.onAnimatorEnd(
            toView,
            owner,
            content,
            animateIn,
            duration
        )
    }
}
