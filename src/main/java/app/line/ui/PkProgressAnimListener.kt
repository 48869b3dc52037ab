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
        val binding = this.container.binding
        val progressWidth = binding.progressView.x + binding.progressView.width * animatedValue
        // Above half, the left spark's right edge sits 8 dp past the fill end. For example, width
        // 400 and value 0.6 put the fill end at 240 px. The spark stays clear of the other side's
        // score, which stands at the bar's end where a small share's fill ends.
        if (this.ratio > 0.5f) {
            binding.leftSparkView.x = (progressWidth - binding.leftSparkView.width + sparkMargin)
                .coerceAtMost(binding.rightScoreText.x - binding.leftSparkView.width)
        } else {
            binding.rightSparkView.x = (progressWidth - sparkMargin).coerceAtLeast(binding.leftScoreText.x + binding.leftScoreText.width)
        }
    }
}
