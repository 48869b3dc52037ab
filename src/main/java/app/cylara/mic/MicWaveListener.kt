/*
 * Keeps a set of Lottie wave views shown while their animation runs or resumes, and hides them all
 * on pause or end. The binder that owns it sets stopped and repeatCount directly. After stopped is
 * set, repeats are counted, and the last view's animation is cancelled once two have passed.
 */
package app.cylara.mic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isInvisible
import com.airbnb.lottie.LottieAnimationView

class MicWaveListener(vararg views: LottieAnimationView) : AnimatorListenerAdapter() {

    val waveViews = views

    var stopped = false

    var repeatCount = 0

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        waveViews.forEach {
            // Only INVISIBLE views are switched back, so a view set to GONE stays GONE.
            if (it.isInvisible) {
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationResume(animation: Animator) {
        super.onAnimationResume(animation)
        waveViews.forEach {
            if (it.isInvisible) {
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        // 标记停止后，再重复两次才调用 cancelAnimation()
        if (stopped) {
            repeatCount++
            if (repeatCount >= 2) {
                // For example, with stopped set, the first repeat makes the count 1 and the second
                // makes it 2, which triggers the cancel. The count is not reset here, and the
                // binder resets it when speech resumes.
                waveViews.lastOrNull()?.cancelAnimation()
            }
        }
    }

    override fun onAnimationPause(animation: Animator) {
        super.onAnimationPause(animation)
        waveViews.forEach {
            it.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
        waveViews.forEach {
            it.visibility = View.INVISIBLE
        }
    }
}
