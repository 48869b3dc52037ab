/*
 * Builds a two-stage scale "pop" animation for a view: it grows to a configured scale, then
 * shrinks back to normal size. Timings and peak scale come from a fixed default configuration. The
 * caller receives the combined set and must start it.
 */
package gift.combo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class ComboAnimator(val target: View) {

    /**
     * Defaults give a 500 ms grow to 1.2x and a 500 ms shrink back, so one pop lasts 1000 ms in
     * total.
     */
    data class AnimConfig(
        val boxPopupDuration: Long = 500,
        val boxPopupDurationRollback: Long = 500,
        val boxFirstPopScale: Float = 1.2f
    )

    val config = AnimConfig()
    var animator: AnimatorSet? = null

    /**
     * Both stages animate scaleX and scaleY together, so the view scales evenly around its pivot.
     * The grow stage uses fast-out-slow-in easing and the shrink stage uses deceleration.
     */
    fun createPopAnimator(view: View): AnimatorSet {
        val allPop = AnimatorSet()
        val popNum = AnimatorSet()
        popNum.play(
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, config.boxFirstPopScale),
                PropertyValuesHolder.ofFloat("scaleY", 1f, config.boxFirstPopScale)
            ).apply {
                duration = config.boxPopupDuration
                interpolator = FastOutSlowInInterpolator()
            }
        )
        val rollBackNum = AnimatorSet()
        rollBackNum.play(
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", config.boxFirstPopScale, 1f),
                PropertyValuesHolder.ofFloat("scaleY", config.boxFirstPopScale, 1f)
            ).apply {
                duration = config.boxPopupDurationRollback
                interpolator = DecelerateInterpolator()
            }
        )
        // Playing the stages in sequence makes the shrink start only when the grow ends, so the
        // view never jumps from 1.2x back to 1x mid-animation.
        allPop.playSequentially(popNum, rollBackNum)
        return allPop
    }
}
