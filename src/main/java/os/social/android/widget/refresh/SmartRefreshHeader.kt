/*
 * Pull-to-refresh header that shows a looping Lottie loading animation centered in a 48 dp square.
 * onStateChanged starts it on pull-down or refresh and cancels it when the state returns to None
 * or the pull is cancelled; onFinish only vibrates on success. Detaching from the window also
 * cancels it.
 */
package os.social.android.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.log.AppLog
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.api.RefreshHeader
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import os.social.android.utils.DisplayUtils
import os.social.android.utils.VibrateUtils
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.constant.RefreshState
import os.social.widget.refresh.simple.SimpleComponent

class SmartRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Built in the initializer so it exists before init adds it as this header's child.
     */
    val animationView: LottieAnimationView = LottieAnimationView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(DisplayUtils.dpToPx(48f), DisplayUtils.dpToPx(48f)).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        setAnimation("lottie/loading/state_loading.json")
        repeatCount = LottieDrawable.INFINITE
    }

    init {
        addView(animationView)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            VibrateUtils.vibrate(100)
        }
        // Stopping is left to onStateChanged; this only adds the vibration.
        return super.onFinish(refreshLayout, success)
    }

    override fun onStateChanged(
        layout: SmartRefreshLayout?,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        when (newState) {
            // Both pulling and refreshing start it; the isAnimating check keeps playAnimation() from running again
            // across these repeated states.
            RefreshState.Refreshing, RefreshState.PullDownToRefresh -> {
                // The log line runs on every such state change, even when the animation is already
                // playing.
                AppLog.debug("SmartRefreshHeader", "play header animation")
                if (!animationView.isAnimating) {
                    animationView.playAnimation()
                }
            }

            // Cancelling is unconditional here; states not listed in this when leave the animation
            // as it is.
            RefreshState.None, RefreshState.PullDownCanceled -> {
                AppLog.debug("SmartRefreshHeader", "stop header animation");
                animationView.cancelAnimation();
            }

            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 在视图从窗口分离时停止 Lottie 动画
        animationView.cancelAnimation()
    }
}
