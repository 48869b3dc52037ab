package os.social.android.profile.weight

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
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
    val binding: ProfileLayoutGreetChatBinding = ProfileLayoutGreetChatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setter runs on every assignment, even of the same value, and changes only visibility.
     * Alpha values left by playGreetAnimation are not reset.
     */
    var state: State = State.GREET
        set(value) {
            field = value
            with(binding) {
                when (state) {
                    State.GREET -> {
                        chatIV.isVisible = false
                        chatTV.isVisible = false

                        greetIV.isVisible = true
                        greetTV.isVisible = true
                        greetFlowerIV.isVisible = true
                    }
                    State.CHAT -> {
                        chatTV.isVisible = true
                        chatIV.isVisible = true

                        greetIV.isVisible = false
                        greetTV.isVisible = false
                        greetFlowerIV.isVisible = false
                    }
                }
            }
        }

    /**
     * Does nothing unless state is GREET. The flower pulses 1 → 1.12 → 1 twice over 800 ms. After
     * a 400 ms delay, a 40 ms cross-fade swaps the greet views for the chat views, and
     * ChatTransitionListener then sets CHAT.
     */
    fun playGreetAnimation() {
        if (state == State.GREET) {
            val scaleXAnimator = ObjectAnimator.ofFloat(binding.greetFlowerIV, "scaleX", 1F, 1.12F, 1F, 1.12F, 1F).apply { duration = 800 }
            val scaleYAnimator = ObjectAnimator.ofFloat(binding.greetFlowerIV, "scaleY", 1F, 1.12F, 1F, 1.12F, 1F).apply { duration = 800 }
            AnimatorSet().also {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Android also calls onAnimationEnd after a cancel, so a cancelled pulse still
                    // starts the fade.
                    override fun onAnimationEnd(animation: Animator) {
                        val chatHeartViewAnimator = ObjectAnimator.ofFloat(binding.chatIV, "alpha", 0F, 1F).apply { duration = 40 }
                        val chatTextViewAnimator = ObjectAnimator.ofFloat(binding.chatTV, "alpha", 0F, 1F).apply { duration = 40 }
                        val greetIconViewAnimator = ObjectAnimator.ofFloat(binding.greetIV, "alpha", 1F, 0F).apply { duration = 40 }
                        val greetFlowerAnimator = ObjectAnimator.ofFloat(binding.greetFlowerIV, "alpha", 1F, 0F).apply { duration = 40 }
                        val greetTextViewAnimator = ObjectAnimator.ofFloat(binding.greetTV, "alpha", 1F, 0F).apply { duration = 40 }
                        AnimatorSet().apply {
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
