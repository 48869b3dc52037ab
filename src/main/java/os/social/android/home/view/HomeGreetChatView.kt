/*
 * A home card that switches from a greet button to a chat button. Setting state applies the
 * visibility and opacity for that mode. playGreetAnimation runs two phases: first the greet icon
 * pulses, then a short crossfade swaps the greet views for the chat views. At the end of the
 * crossfade, ChatStateListener sets state to CHAT.
 */
package os.social.android.home.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import os.social.android.databinding.HomeLayoutGreetChatBinding

class HomeGreetChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    enum class State {
        GREET, CHAT
    }

    private val binding: HomeLayoutGreetChatBinding = HomeLayoutGreetChatBinding.inflate(LayoutInflater.from(context), this, true)
    var state: State = State.GREET
        set(value) {
            field = value
            when (value) {
                State.GREET -> {
                    binding.groupChat.visibility = View.GONE
                    binding.groupGreet.visibility = View.VISIBLE
                    binding.apply {
                        greetFlowerIcon.alpha = 1f
                        greetText.alpha = 1f
                        greetIcon.alpha = 1f
                    }
                }

                State.CHAT -> {
                    binding.groupChat.visibility = View.VISIBLE
                    binding.groupGreet.visibility = View.GONE
                    binding.apply {
                        chatText.alpha = 1f
                        chatIcon.alpha = 1f
                    }
                }
            }
        }

    /** After a greet (its user marked greeted): the card turns from greet to chat, animated. */
    fun updateGreetState() = playGreetAnimation()

    /**
     * Runs only while state is GREET, so calling it on a card already in CHAT does nothing.
     */
    fun playGreetAnimation() {
        if (state != State.GREET) {
            return
        }
        // Keyframes 1 → 1.12 → 1 → 1.12 → 1 over 800 ms pulse the icon twice, with each of the
        // four segments taking about 200 ms.
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.greetIcon, "scaleX", 1f, 1.12f, 1f, 1.12f, 1f)
        scaleXAnimator.duration = 800
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.greetIcon, "scaleY", 1f, 1.12f, 1f, 1.12f, 1f)
        scaleYAnimator.duration = 800

        AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The crossfade is built only after the pulse ends, so the two phases never
                // overlap.
                override fun onAnimationEnd(animation: Animator) {
                    val chatIconAlphaAnimator = ObjectAnimator.ofFloat(binding.chatIcon, "alpha", 0f, 1f)
                    chatIconAlphaAnimator.duration = 40
                    val chatTextAlphaAnimator = ObjectAnimator.ofFloat(binding.chatText, "alpha", 0f, 1f)
                    chatTextAlphaAnimator.duration = 40
                    val greetFlowerIconAlphaAnimator = ObjectAnimator.ofFloat(binding.greetFlowerIcon, "alpha", 1f, 0f)
                    greetFlowerIconAlphaAnimator.duration = 40
                    val greetIconAlphaAnimator = ObjectAnimator.ofFloat(binding.greetIcon, "alpha", 1f, 0f)
                    greetIconAlphaAnimator.duration = 40
                    val greetTextAlphaAnimator = ObjectAnimator.ofFloat(binding.greetText, "alpha", 1f, 0f)
                    greetTextAlphaAnimator.duration = 40
                    AnimatorSet().apply {
                        addListener(ChatStateListener(this@HomeGreetChatView))
                        playTogether(chatIconAlphaAnimator, chatTextAlphaAnimator, greetFlowerIconAlphaAnimator, greetIconAlphaAnimator, greetTextAlphaAnimator)
                    }.apply {
                        // After a 400 ms pause, all five fades run together for 40 ms, so the swap
                        // looks almost instant.
                        startDelay = 400
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            playTogether(scaleXAnimator, scaleYAnimator)
        }.start()
    }

    /**
     * Drives the visibility changes around the crossfade.
     */
    class ChatStateListener(private val view: HomeGreetChatView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The chat group is still GONE in GREET state, so it must become visible when the fade
            // starts, or its fade-in would not be seen.
            view.binding.groupChat.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // Setting CHAT hides the greet group and sets the chat views to full alpha. This
            // leaves the card in the same final layout as setting state directly.
            view.state = State.CHAT
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
}
