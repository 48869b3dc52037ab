/*
 * A custom layout that shows two scores and animates a shared bar toward the left side's share of
 * their total. Each update cancels the running animation and starts a new one from the last stored
 * target.
 */
package os.social.android.cylara.pk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.abs
import os.social.android.R
import os.social.android.databinding.CylaRaPkProgressContainerBinding
import app.line.ui.PkProgressAnimListener
import ui.util2.formatDecimal
import ui.util2.setVisibleIf

class CylaRaPkProgressContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CylaRaPkProgressContainerBinding
    private var progressRatio = 0.5F
    private var progressAnimator: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.audio_room_pk_progress_container, this)
        binding = CylaRaPkProgressContainerBinding.bind(this)
    }

    fun updateProgress(left: Long, right: Long) {
        binding.leftScoreText.text = left.toString().formatDecimal()
        binding.rightScoreText.text = right.toString().formatDecimal()
        val fullLiveness = left + right
        // For example, left 5 and right 95 give 0.05, which is clamped to 0.1 so the smaller side
        // keeps a sliver. A zero total shows an even split.
        var livenessRatio = if (fullLiveness > 0) (left.toFloat() / fullLiveness.toFloat()) else 0.5F
        if (livenessRatio < 0.1F) {
            livenessRatio = 0.1F
        }
        if (livenessRatio > 0.9F) {
            livenessRatio = 0.9F
        }
        binding.leftSparkView.setVisibleIf(livenessRatio > 0.5F)
        binding.rightSparkView.setVisibleIf(livenessRatio < 0.5F)
        progressAnimator?.cancel()
        // When both the stored and the new ratio are 0.5, the bar is set directly with no
        // animation.
        if (progressRatio == 0.5F && livenessRatio == 0.5F) {
            binding.progressView.setProgress(0.5F)
            return
        }
        progressAnimator = ValueAnimator.ofFloat(progressRatio, livenessRatio).apply {
            // Moving from 0.5 to 0.9 takes 400 ms, while 0.5 to 0.7 takes 250 ms.
            duration = if (abs(livenessRatio - progressRatio) > 0.3F) 400L else 250L
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener(PkProgressAnimListener(this@CylaRaPkProgressContainer, livenessRatio))
            start()
        }
        // The target is stored at once, so the next call starts from it even if this animation was
        // cut short.
        progressRatio = livenessRatio
    }
}
