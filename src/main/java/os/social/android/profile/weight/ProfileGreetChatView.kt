/*
 * Swaps between a greet look and a chat look inside a FrameLayout. state decides which group of
 * child views is visible, and its setter hides one group and shows the other. playGreetAnimation
 * acts only while in GREET. It pulses the flower twice, then after a pause cross-fades the greet
 * views out and the chat views in. ChatTransitionListener makes the chat views visible when that
 * fade set starts and assigns state CHAT when it ends, which hides the greet views.
 */
package os.social.android.profile.weight

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import os.social.android.R
import os.social.android.databinding.ProfileLayoutGreetChatBinding

/**
 * 打招呼/我的页面发消息
 */
class ProfileGreetChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Unlike the other profile views, the layout is inflated with attachToRoot true, so no addView
     * is needed.
     */
    val binding: ProfileLayoutGreetChatBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.profile_layout_greet_chat, this, true)

    /**
     * The setter reapplies visibility on every assignment, even when the value is unchanged. The
     * initial GREET value does not run the setter, so the layout's own visibilities hold until the
     * first assignment.
     */
    var state: State = State.GREET
        set(value) {
            field = value
            with(binding) {
                when (state) {
                    State.GREET -> {
                        chatHeartView.isVisible = false
                        chatTextView.isVisible = false

                        greetIconView.isVisible = true
                        greetTextView.isVisible = true
                        greetFlowerView.isVisible = true
                    }
                    State.CHAT -> {
                        chatTextView.isVisible = true
                        chatHeartView.isVisible = true

                        greetIconView.isVisible = false
                        greetTextView.isVisible = false
                        greetFlowerView.isVisible = false
                    }
                }
            }
        }

    fun playGreetAnimation() {
        if (state == State.GREET) {
            // Each scale runs 1 → 1.12 → 1 → 1.12 → 1 over 800 ms. That is four evenly spaced
            // segments of about 200 ms each, giving two pulses.
            val scaleXAnimator = ObjectAnimator.ofFloat(binding.greetFlowerView, "scaleX", 1F, 1.12F, 1F, 1.12F, 1F).apply { duration = 800 }
            val scaleYAnimator = ObjectAnimator.ofFloat(binding.greetFlowerView, "scaleY", 1F, 1.12F, 1F, 1.12F, 1F).apply { duration = 800 }
            AnimatorSet().also {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Runs once the pulse set ends. The fade set waits 400 ms through
                        // startDelay, then all five alpha changes run together in 40 ms.
                        val chatHeartViewAnimator = ObjectAnimator.ofFloat(binding.chatHeartView, "alpha", 0F, 1F).apply { duration = 40 }
                        val chatTextViewAnimator = ObjectAnimator.ofFloat(binding.chatTextView, "alpha", 0F, 1F).apply { duration = 40 }
                        val greetIconViewAnimator = ObjectAnimator.ofFloat(binding.greetIconView, "alpha", 1F, 0F).apply { duration = 40 }
                        val greetFlowerAnimator = ObjectAnimator.ofFloat(binding.greetFlowerView, "alpha", 1F, 0F).apply { duration = 40 }
                        val greetTextViewAnimator = ObjectAnimator.ofFloat(binding.greetTextView, "alpha", 1F, 0F).apply { duration = 40 }
                        AnimatorSet().apply {
                            // This listener makes the chat views visible when the set starts and
                            // sets state to CHAT when it ends, which hides the greet views.
                            addListener(ChatTransitionListener(this@ProfileGreetChatView))
                            playTogether(chatHeartViewAnimator, chatTextViewAnimator, greetIconViewAnimator, greetFlowerAnimator, greetTextViewAnimator)
                            startDelay = 400
                        }.also { anim ->
                            anim.start()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                it.playTogether(scaleXAnimator, scaleYAnimator)
            }.start()
        }
    }

    enum class State {
        GREET,
        CHAT
    }
}
