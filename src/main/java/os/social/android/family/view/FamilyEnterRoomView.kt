/*
 * Shows one "user entered the room" banner at a time, taken from a priority queue, sliding it in
 * from the right, holding it, then sliding it out to the left. Callers add EnterRoomAnimation
 * entries to animationQueue, set lifecycleScope, then call processQueue. processQueue starts a
 * coroutine that runs playAnimation, and the listener it builds calls processQueue again when the
 * exit slide ends or is cancelled, so the queue drains in a chain. The animating flag, job and
 * animatorSet are shared by these methods and keep only one banner running; detaching from the
 * window clears the queue and drops the scope.
 */
package os.social.android.family.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.family4.EnterRoomAnimatorListener
import app.family4.EnterRoomTranslateListener
import app.util5.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import os.social.android.databinding.FamilyViewEnterRoomBinding
import os.social.android.family.data.FamilyUserEnterChatMessage
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.ColorHelper
import java.util.PriorityQueue

class FamilyEnterRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = FamilyViewEnterRoomBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Ordered by ascending priority, so an entry with priority 1 polls before one with priority 5;
     * 11 is only the starting capacity.
     */
    private val queue = PriorityQueue<EnterRoomAnimation>(11, compareBy<EnterRoomAnimation> { it.priority })
    /**
     * True from the moment a banner is launched until its listener or an early exit clears it;
     * processQueue will not start another while it is set.
     */
    private var animating = false

    private var job: Job? = null
    private var scope: CoroutineScope? = null
    private var animatorSet: AnimatorSet? = null

    /** The scope banners play in; set by the chat view before queueing. */
    var lifecycleScope: CoroutineScope?
        get() = scope
        set(value) { scope = value }

    /** Banners waiting to play. */
    val animationQueue: PriorityQueue<EnterRoomAnimation> get() = queue
    val enterQueue: PriorityQueue<EnterRoomAnimation> get() = queue
    val isAnimating: Boolean get() = animating

    /**
     * Both early-exit paths clear animating and call processQueue themselves, because no animator
     * runs and so no listener would advance the queue.
     */
    private suspend fun playAnimation(message: FamilyUserEnterChatMessage, animatorListener: AnimatorListenerAdapter) {
        val userInfo = message.userInfo ?: run {
            visibility = GONE
            animating = false
            processQueue()
            return
        }

        visibility = VISIBLE

        binding.wealthLevelView.setData(userInfo)
        binding.nameTv.apply {
            text = userInfo.nickname
            message.nameColor?.let { colorStr ->
                if (colorStr.isNotEmpty()) {
                    setTextColor(ColorHelper.parseColorOrDefault(ColorHelper.parseColorOrDefault(Color.TRANSPARENT, "#FFF3A5"), colorStr))
                }
            }
        }
        binding.descTv.text = message.content ?: ""

        val wealthLevel = ConfigCenter.getConfig().wealthLevelConfig?.find { it.level == userInfo.wealthLevel }
        ImageLoader.loadImage(binding.bgIv, wealthLevel?.familyBgUrl ?: "")

        // Slides across the full system screen width, for example from x=1080 to 0 on a
        // 1080px-wide display.
        val translateDistance = Resources.getSystem().displayMetrics.widthPixels.toFloat()

        val translateIn = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, translateDistance, 0f).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
        }

        val translateOut = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, -translateDistance).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
        }

        try {
            AnimatorSet().apply {
                play(translateIn)
                addListener(EnterRoomTranslateListener(this@FamilyEnterRoomView, translateDistance))
                animatorSet = this
                start()
            }
            // The delay starts right after the enter slide starts, so the 2000 ms includes its 500
            // ms and the banner rests for about 1500 ms before leaving.
            delay(2000)
            AnimatorSet().apply {
                play(translateOut)
                addListener(EnterRoomAnimatorListener(this@FamilyEnterRoomView, animatorListener))
                animatorSet = this
                start()
            }
        } catch (e: Throwable) {
            animatorSet?.cancel()
            visibility = GONE
            translationX = 0f
            animating = false
            processQueue()
        }
    }

    /**
     * Does nothing when the queue is empty, a banner is already playing, or no scope is set, so
     * extra calls are harmless.
     */
    fun processQueue() {
        val queue = queue
        val scope = scope

        if (queue.isEmpty() || animating || scope == null) return

        queue.poll()?.let { next ->
            animatorSet?.cancel()
            job?.cancel()
            animating = true
            job = scope.launch {
                // Both cancel and end forward to the entry's own listener, then clear the flag and
                // recurse, which starts the next queued banner.
                val listener = object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        next.animatorListener.onAnimationCancel(animation)
                        animating = false
                        processQueue()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        next.animatorListener.onAnimationEnd(animation)
                        animating = false
                        processQueue()
                    }
                }

                playAnimation(next.message, listener)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // With the scope set to null, later processQueue calls return at once until lifecycleScope
        // is assigned again; runCatching swallows any error from these teardown calls.
        runCatching {
            animatorSet?.cancel()
            job?.cancel()
            queue.clear()
            scope = null
        }
    }

    data class EnterRoomAnimation(
        val message: FamilyUserEnterChatMessage,
        val animatorListener: TopAnimationHideListener,
        val priority: Int
    )

    companion object {
        const val INITIAL_STATE = 0
    }
}
