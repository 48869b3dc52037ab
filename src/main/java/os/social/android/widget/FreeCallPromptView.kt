/*
 * Shows a free-call prompt strip with a countdown, a price or earnings description, and a width
 * animation that collapses it fifteen seconds after it becomes visible. setData picks a branch
 * from the CallInfo and makes the view visible, which starts autoHideTimer; it then calls
 * startCountdown and one price setter. Remaining time is pushed into setTime through the static
 * updateTime, and setTime ignores it while the view is detached. runningAnimator and
 * animationState are shared by the tap and auto-hide animations, and onDetachedFromWindow cancels
 * both timers and the animator.
 */
package os.social.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.log.AppLog
import os.social.android.R
import os.social.android.databinding.LayoutFreeCallPromptBinding
import os.social.android.request.data.line.CallInfo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import app.chat.ui.FreeCountDownTimer
import ui.util2.setThrottledClickListener

class FreeCallPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding =
        LayoutFreeCallPromptBinding.inflate(LayoutInflater.from(context), null, false)
    private var timer: FreeCountDownTimer? = null
    private var runningAnimator: ValueAnimator? = null
    /**
     * 0 is idle, and it is the only state in which a tap starts an animation; the tap animation
     * sets 2 and restores 0 when it ends, while the auto-hide collapse sets 1.
     */
    var animationState = IDLE_STATE
    val cornerRadius = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_45)
    var millisDuration: Long = 0
    val viewWidth: Int
    /**
     * Fires once 15 s after each start; onFinish animates from viewWidth to 0 and reads viewWidth
     * only at that point, after init has assigned it.
     */
    val autoHideTimer = object : CountDownTimer(15 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            val animator = ValueAnimator.ofInt(viewWidth, 0).also { runningAnimator = it }
            animationState = 1
            animator.addUpdateListener(FreeCallCollapseListener(this@FreeCallPromptView))
            animator.start()
        }
    }

    init {
        addView(
            binding.root,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.BOTTOM
            })
        // These are x/y radius pairs for the four corners: the first and last pairs are 0 and the
        // middle two are cornerRadius, so two corners stay square.
        val radii = floatArrayOf(
            0f, 0f, cornerRadius.toFloat(), cornerRadius.toFloat(),
            cornerRadius.toFloat(), cornerRadius.toFloat(), 0f, 0f
        )
        foreground = GradientBorderDrawable.Builder().apply {
            borderColors = intArrayOf(
                ContextCompat.getColor(context, R.color.cr_00B2E0FF),
                ContextCompat.getColor(context, R.color.cr_C9CAADFF),
                ContextCompat.getColor(context, R.color.cr_D6F94DFF),
            )
            borderWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_1).toFloat()
            this.radii = radii
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }.build()
        // On a 1080 px screen, 1080 * 0.517 = 558.36, truncated to 558; the description text gets
        // this width and both animations run over it.
        viewWidth = (DisplayUtils.getScreenWidth(context) * 0.517f).toInt()
        binding.descriptionText.layoutParams.width = viewWidth
        binding.root.setThrottledClickListener {
            viewWidth.let { width ->
                if (animationState == IDLE_STATE) {
                    // Width goes to 0 and back in one animator; animationState stays 2 until
                    // onAnimationEnd restores idle, so taps during the animation are ignored.
                    val animator = ValueAnimator.ofInt(width, 0, width).also { runningAnimator = it }
                    animationState = 2
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            animationState = IDLE_STATE
                        }
                    })
                    animator.addUpdateListener(FreeCallExpandListener(this@FreeCallPromptView))
                    animator.start()
                }
            }
        }
    }

    private fun setTime(time: Long) {
        if (isAttachedToWindow) {
            this.millisDuration = time
            // Minutes are taken modulo 60, which drops hours: 125000 ms gives "02:05", and so does
            // 3725000 ms.
            binding.timeTv.text =
                String.format(
                    "%02d:%02d", time / 1000L % 3600 / 60,
                    time / 1000L % 60
                )
            // Under one second the view is hidden; GONE does not restart autoHideTimer.
            if (time < 1000) setVisibility(GONE)
        }
    }

    fun startCountdown(
        callInfo: CallInfo,
        displayCountdown: Boolean,
    ) {
        timer?.cancel()
        // Falls back to minDuration minutes when millisDuration is not positive: minDuration 3
        // gives 3 * 60 * 1000 = 180000 ms, shown as "03:00".
        val millis = (
                if (callInfo.callCard.millisDuration > 0) callInfo.callCard.millisDuration
                else callInfo.callCard.minDuration * 60 * 1000L
                )
        // A -1 duration hides the view, yet the time is still set and a timer may still start.
        if (callInfo.callCard.millisDuration == -1L) setVisibility(GONE)
        setTime(millis)
        // With minDuration 0 no timer is created, and the time text keeps whatever visibility it
        // had unless displayCountdown is false.
        if (callInfo.callCard.minDuration != 0) {
            if (displayCountdown) binding.timeTv.visibility = VISIBLE
            timer = FreeCountDownTimer(millis, 1, this)
            timer?.start()
        }
        if (!displayCountdown) binding.timeTv.visibility = GONE
    }

    /**
     * setTime ignores updates once the view is detached, and cancelling here stops the timers and
     * the animator from driving the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
        autoHideTimer.cancel()
        runningAnimator?.cancel()
        runningAnimator = null
    }

    fun setData(callInfo: CallInfo) {
        // The -1 check comes first, so it overrides either role; each visible branch calls
        // setVisibility before startCountdown.
        when {
            callInfo.callCard.millisDuration == -1L -> {
                setVisibility(GONE)
            }

            callInfo.callCard.isPayRole() -> {
                setVisibility(VISIBLE)
                startCountdown(callInfo, displayCountdown = true)
                setPayPrice(callInfo.callCard.value)
            }

            callInfo.callCard.isIncomeRole() -> {
                setVisibility(VISIBLE)
                startCountdown(callInfo, displayCountdown = false)
                setIncomePrice(callInfo)
            }

            else -> {
                AppLog.error(TAG, "callCard type is 0")
                setVisibility(GONE)
            }
        }
    }

    private fun setIncomePrice(callInfo: CallInfo) {
        binding.freeCardImage.setImageResource(R.drawable.free_card_unpayer_icon)
        val context = context
        val hintText = context.resources.getString(R.string.on_call_income_hint_text)
        val minDuration = callInfo.callCard.minDuration.toString()
        val freeIncome = callInfo.callCard.freeIncome
        val value = callInfo.callCard.value
        // The template gets four arguments in order: minDuration, freeIncome, minDuration again,
        // then value; only the first occurrence of freeIncome and of value is then colored.
        val str = java.lang.String.format(hintText, minDuration, freeIncome, minDuration, value)
        val spanString = SpannableString(str)
        val firstIndex = spanString.indexOf(freeIncome)
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.Orange200)),
            firstIndex,
            kotlin.math.min(firstIndex + freeIncome.length, spanString.length),
            SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        val endIndex = spanString.indexOf(value)
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.Orange200)),
            endIndex,
            kotlin.math.min(endIndex + value.length, spanString.length),
            SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.descriptionText.text = spanString
    }

    private fun setPayPrice(callCardValue: String?) {
        val value = callCardValue.orEmpty()
        binding.freeCardImage.setImageResource(R.drawable.free_card_payer_icon)
        val context = context
        val hintText = context.resources.getString(R.string.on_call_free_hint_text)
        // The colored span starts at the first occurrence of value and runs for value plus the
        // coin word, clamped to the end of the text.
        val text = value + context.resources.getString(R.string.coin)
        val str = java.lang.String.format(hintText, text)
        val spanString = SpannableString(str)
        val firstIndex = spanString.indexOf(value)
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.Orange200)),
            firstIndex,
            kotlin.math.min(firstIndex + text.length, spanString.length),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.descriptionText.text = spanString
    }

    /**
     * Each VISIBLE call restarts the 15 s auto-hide, even when the view is already visible; other
     * values leave a running countdown alone.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) autoHideTimer?.start()
    }

    companion object {
        private const val IDLE_STATE = 0
        private const val TAG = "FreeCallPromptView"

        @JvmStatic
        fun updateTime(view: FreeCallPromptView, time: Long) {
            view.setTime(time)
        }
    }
}
