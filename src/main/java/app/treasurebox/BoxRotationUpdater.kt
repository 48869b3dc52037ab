/*
 * Turns each animator frame into a rotation of the holder's icon about its centre.
 */
package app.treasurebox

import android.animation.ValueAnimator
import android.view.View

/**
 * 상자 흔들림 회전 리스너
 *
 * 진행도에 따라 0 → 최대각 → -최대각 → 0 으로 회전
 */
class BoxRotationUpdater(private val holder: TreasureBoxAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The % 1 folds values past 1 back into one cycle; with the default angle 3, t=0.165 gives
        // about 1.5°, t=0.33 gives 3°, t=0.5 about -0.06° and t=0.67 gives -3°.
        val t = (animation.animatedValue as Float) % 1f
        val config = holder.config
        val rotation = when {
            t < 0.33f -> config.boxMaxRotationAngle * (t * 3f)
            t < 0.67f -> config.boxMaxRotationAngle - (t - 0.33f) * 6f * config.boxMaxRotationAngle
            else -> -config.boxMaxRotationAngle + config.boxMaxRotationAngle * (3f * (t - 0.67f))
        }

        val icon: View = holder.icon
        icon.apply {
            pivotX = width / 2f
            pivotY = height / 2f
            this.rotation = rotation
        }
    }
}
