/*
 * Drives a programmatic pull-down refresh. run cancels any running rebound animation, enters
 * PullDownToRefresh and animates the spinner from its current offset to a target derived from
 * scale. AnimationUpdateListener moves the spinner and AnimationEndListener finishes the refresh.
 */
package os.social.widget.refresh

import android.animation.ValueAnimator
import app.refresh.ScrollHelper
import os.social.widget.refresh.constant.RefreshState

/** 动画执行器  */
class AnimateRunnable(
    val layout: SmartRefreshLayout,
    val duration: Int,
    val scale: Float,
    val silent: Boolean
) : Runnable {
    /**
     * Starts a programmatic refresh only while the state is None; any other state makes this
     * a no-op.
     */
    override fun run() {
        if (layout.state != RefreshState.None) {
            return
        }

        val animator = layout.reboundAnimator
        if (animator != null) {
            // A zero duration tells AnimationEndListener to skip its state changes when the cancel
            // fires its end callback.
            animator.duration = 0
            animator.cancel()
            layout.reboundAnimator = null
        }

        layout.centerX = layout.measuredWidth / 2f
        layout.kernel.setState(RefreshState.PullDownToRefresh)
        val headerHeight = if (layout.headerHeight == 0) {
            layout.headerDefaultHeight.toFloat()
        } else {
            layout.headerHeight.toFloat()
        }

        // A scale below 10 is a multiple of the header height, and any other value is an absolute
        // offset: scale 1.5 with height 200 gives 300, while scale 150 gives 150.
        val i = scale.let {
            if (it < 10) {
                it * headerHeight
            } else {
                it
            }
        }.toInt()

        val newAnimator = ValueAnimator.ofInt(layout.spinnerOffset, i)
        newAnimator.duration = duration.toLong()
        layout.reboundAnimator = newAnimator
        newAnimator.interpolator = ScrollHelper()
        newAnimator.addUpdateListener(AnimationUpdateListener(this))
        newAnimator.addListener(AnimationEndListener(this))
        newAnimator.start()
    }
}
