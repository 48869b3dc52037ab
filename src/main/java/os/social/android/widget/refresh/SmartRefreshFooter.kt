/*
 * Load-more footer that shows a looping Lottie loading animation. onStateChanged starts it when
 * the state becomes PullUpToLoad, and onFinish vibrates and stops it only after a successful load;
 * the isAnimating checks keep either call from repeating.
 */
package os.social.android.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.log.AppLog
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.api.RefreshFooter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import os.social.android.utils.DisplayUtils
import os.social.android.utils.VibrateUtils
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.constant.RefreshState
import os.social.widget.refresh.simple.SimpleComponent

class SmartRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    val animationView: LottieAnimationView

    init {
        // Lottie 动画视图
        animationView = LottieAnimationView(context).apply {
            // A 48 dp square centered in the parent, taking 80 dp of vertical space with its
            // margins.
            layoutParams = RelativeLayout.LayoutParams(DisplayUtils.dpToPx(48f), DisplayUtils.dpToPx(48f)).apply {
                topMargin = DisplayUtils.dpToPx(16f)
                bottomMargin = DisplayUtils.dpToPx(16f)
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            setAnimation("lottie/loading/state_loading.json")
            // Loops until cancelAnimation is called.
            repeatCount = LottieDrawable.INFINITE
        }
        addView(animationView)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // After a failed load the animation is left running; only success vibrates and stops it.
        if (success) {
            VibrateUtils.vibrate(100)
            // 动画是 loading，成功后直接停止
            if (animationView.isAnimating) {
                // The semicolon-joined cancelAnimation call is still inside the if, so it runs
                // only while animating.
                AppLog.debug(
                    "SmartRefreshHeader",
                    "stop footer animation"
                ); animationView.cancelAnimation()
            }
        }
        return super.onFinish(layout, success)
    }

    override fun onStateChanged(
        layout: SmartRefreshLayout?,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        // Super runs first; the animation is then started on PullUpToLoad and left untouched on
        // every other state.
        super.onStateChanged(layout, oldState, newState)
        if (newState == RefreshState.PullUpToLoad) {
            // 上拉加载时，播放动画
            if (!animationView.isAnimating) {
                AppLog.debug(
                    "SmartRefreshHeader",
                    "play footer animation"
                ); animationView.playAnimation()
            }
        }
    }
}
