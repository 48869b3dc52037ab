/*
 * Shows queued lottery wins one at a time: the background by win type, the coin amount, an
 * optional Lottie countdown and a short pulse. Callers add entries to lotteryQueue and call
 * showNext. Each call takes the oldest entry, or starts a LotteryFadeTimer once the queue is
 * empty. A new entry cancels any pending fade. Detaching from the window cancels both the pulse
 * and the timer.
 */
package os.social.android.cylara.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import java.util.ArrayDeque
import os.social.android.R
import os.social.android.databinding.LayoutCylaRaLotteryBinding
import os.social.android.request.data.cylara.CylaRaLottery
import app.nordara.LotteryFadeTimer
import app.nordara.ResetOnEndListener

/**
 * @describe Lottery
 */
class CylaRaLotteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = LayoutCylaRaLotteryBinding.inflate(LayoutInflater.from(context), this, true).apply {
        lotteryLAV.apply {
            setAnimation("lottie/cylara/win/lottery/data.json")
            setImageAssetsFolder("lottie/cylara/win/lottery/images")
            setFontAssetDelegate(FontDelegate(context))

            setTextDelegate(object : TextDelegate(this) {
                init {
                    // With caching off, Lottie asks getText again instead of reusing the first
                    // result, so each new countdownSeconds value can appear.
                    setCacheText(false)
                }

                override fun getText(input: String, defaultValue: String): String {
                    // Only the text layer whose input is "x998" is replaced, for example with "5x"
                    // when time is "5". Other layers keep their default text.
                    if (input == "x998") {
                        return "${countdownSeconds}x"
                    }
                    return super.getText(input, defaultValue)
                }
            })

        }
    }
    private class FontDelegate(private val context: Context) : FontAssetDelegate() { // 自定义字体加载代理
        override fun fetchFont(fontFamily: String): Typeface {
            // If the font resource cannot be loaded, the default typeface is used instead of
            // failing.
            return ResourcesCompat.getFont(context, R.font.alibaba_puhuiti_heavy) ?: Typeface.DEFAULT
        }
    }

    var scaleAnimator: AnimatorSet? = null   // 缩放动画
    private var hideTimer: LotteryFadeTimer? = null
    val lotteryQueue = ArrayDeque<CylaRaLottery>()
    /**
     * The text delegate reads this value, which showNext sets before calling playAnimation.
     */
    private var countdownSeconds: Int = 1

    fun showNext() {
        if (lotteryQueue.isEmpty()) {
            // While the queue stays empty, repeated calls reuse the running timer instead of
            // starting another one.
            if (hideTimer == null) {
                this.hideTimer = LotteryFadeTimer(this).apply { start() }
            }
            return
        }
        // A new entry cancels any pending fade and restores full visibility and opacity, in case
        // an earlier fade had started.
        hideTimer?.cancel()
        hideTimer = null
        visibility = View.VISIBLE
        alpha = 1f
        var lottery: CylaRaLottery? = lotteryQueue.poll()
        binding.lotteryIV.setImageResource(
            when (lottery?.type) {
                // Only these three type codes pick their own background. Any other code, or a null
                // entry, gets the big-win image.
                106073 -> R.drawable.audio_room_bg_super_win
                106072 -> R.drawable.audio_room_bg_mega_win
                106082 -> R.drawable.audio_room_bg_win
                else -> R.drawable.audio_room_bg_big_win
            }
        )
        // A coin string that is missing or not a valid number gives null, which clears the digit
        // row.
        binding.coinLNV.number = lottery?.coin?.toFloatOrNull()
        binding.lotteryLAV.apply {
            // A missing or non-integer time hides the Lottie view, and countdownSeconds keeps its
            // previous value.
            val time = lottery?.time?.toIntOrNull()
            if (time != null) {
                countdownSeconds = time
                visibility = View.VISIBLE
                playAnimation()
            } else {
                visibility = View.GONE
            }
        }
        // Both axes shrink to 0.8 and return to 1 over 600 ms, so the view pulses in place.
        val scaleXAnimator = ObjectAnimator.ofFloat(this , "scaleX", 1f, 0.8f, 1f).setDuration(600)
        val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.8f, 1f).setDuration(600)
        // Any earlier pulse is cancelled before it is replaced, so two animator sets never drive
        // the scale at once.
        scaleAnimator?.cancel()
        // 创建组合动画集
        scaleAnimator = AnimatorSet().apply {
            addListener(ResetOnEndListener(this@CylaRaLotteryView))
            playTogether(scaleXAnimator, scaleYAnimator)
        }
        scaleAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both the pulse and the timer are cancelled and cleared when the view is detached, so
        // neither keeps running on a view that is no longer shown.
        scaleAnimator?.cancel()
        scaleAnimator = null
        hideTimer?.cancel()
        hideTimer = null
    }
}
