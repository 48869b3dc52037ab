/*
 * Finishes the refresh started by AnimateRunnable once its animator ends. With content present it
 * moves to ReleaseToRefresh if needed and starts refreshing, passing !silent; otherwise it resets
 * to None.
 */
package os.social.widget.refresh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import os.social.widget.refresh.constant.RefreshState

class AnimationEndListener(val animateRunnable: AnimateRunnable) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        val kernel = animateRunnable.layout.kernel
        // Animators cancelled by AnimateRunnable have duration 0 and are ignored here.
        if (animation == null || animation.duration != 0L) {
            val smartRefreshLayout = kernel.layout
            smartRefreshLayout.reboundAnimator = null
            if (smartRefreshLayout.refreshContent != null) {
                if (smartRefreshLayout.viewState != RefreshState.ReleaseToRefresh) {
                    kernel.setState(RefreshState.ReleaseToRefresh)
                }
                smartRefreshLayout.setStateRefreshing(!animateRunnable.silent)
            } else {
                kernel.setState(RefreshState.None)
            }
        }
    }
}
