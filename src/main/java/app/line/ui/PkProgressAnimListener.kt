package app.line.ui

import android.animation.ValueAnimator
import os.social.android.cylara.pk.ui.CylaRaPkProgressContainer
import os.social.android.utils.DisplayUtils

/**
 * Updates the PK progress bar while it animates and moves the spark marker
 * along its leading edge.
 */
class PkProgressAnimListener(
    val container: CylaRaPkProgressContainer,
    val ratio: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, as one created with ofFloat does, or this cast
        // throws.
        val animatedValue = animation.animatedValue as Float
        this.container.binding.progressView.setProgress(animatedValue)
        val sparkMargin = DisplayUtils.dpToPx(8f)
        val progressWidth = this.container.binding.progressView.width * animatedValue
        // Above half, the left spark's right edge sits 8 dp past the fill end. For example, width
        // 400 and value 0.6 put the fill end at 240 px.
        if (this.ratio > 0.5f) {
            this.container.binding.leftSparkView.x = progressWidth - this.container.binding.leftSparkView.width + sparkMargin
        } else {
            this.container.binding.rightSparkView.x = progressWidth - sparkMargin
        }
    }
}
