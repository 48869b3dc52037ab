/*
 * Shows a fixed transition image and plays a one-shot open animation on it. A 400 ms linear flip
 * around the vertical axis runs alongside a 200 ms fade that starts at 400 ms, so the view is
 * fully transparent at 600 ms. The caller's callback fires once, whether the set ends or is
 * cancelled. Detaching the view cancels a set that is still running, and that cancel also reaches
 * the callback.
 */
package os.social.android.cylara.redpacket.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import os.social.android.R

/**
 * 語音房打開紅包過渡動畫視圖
 *
 */
class CylaRaRedPacketOpenAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    
    /**
     * Holds the set from the latest playOpenAnimation call so onDetachedFromWindow can cancel it.
     * A new call replaces the reference, and an earlier set keeps running on its own.
     */
    private var animatorSet: AnimatorSet? = null
    
    init {
        // ✅ 设置过渡动画图片资源
        setImageResource(R.drawable.audio_room_ic_red_packet_transition)
    }
    
    /**
     * 播放打開動畫：先旋轉360度，然後快速消失
     */
    fun playOpenAnimation(onAnimationEnd: () -> Unit) {
        // The pivot is read from the laid-out size at play time, so a call before layout (width
        // and height 0) flips around the top-left corner.
        pivotX = width / 2f
        pivotY = height / 2f
        
        // A large camera distance keeps the Y-axis flip from being stretched by perspective as the
        // edge swings toward the viewer.
        cameraDistance = resources.displayMetrics.density * 10000
        
        // 1. 旋转动画：0-400ms
        val rotationAnimator = ObjectAnimator.ofFloat(
            this,
            "rotationY",
            0f,
            360f
        ).apply {
            duration = 400
            interpolator = LinearInterpolator()
        }
        
        // 2. 快速消失：400-600ms
        val fadeOutAnimator = ObjectAnimator.ofFloat(
            this,
            "alpha",
            1f,
            0f
        ).apply {
            duration = 200
            // Both animators start together, but the 400 ms delay makes the fade begin exactly
            // when the rotation ends.
            startDelay = 400
        }
        
        animatorSet = AnimatorSet().apply {
            playTogether(rotationAnimator, fadeOutAnimator)
            addListener(object : Animator.AnimatorListener {
                // AnimatorSet reports end after cancel, so this flag keeps the caller's callback
                // to a single run per play.
                private var notified = false
                
                override fun onAnimationStart(animation: Animator) {}
                
                override fun onAnimationEnd(animation: Animator) {
                    if (notified) return
                    notified = true
                    onAnimationEnd.invoke()
                }
                
                override fun onAnimationCancel(animation: Animator) {
                    if (notified) return
                    notified = true
                    onAnimationEnd.invoke()
                }
                
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            // Only a running set is cancelled and cleared, and a finished one stays referenced.
            // Cancelling here invokes the caller's callback through onAnimationCancel.
            animatorSet?.takeIf { it.isRunning }?.let {
                it.cancel()
                animatorSet = null
            }
        }
    }
}
