/*
 * Shows a compact entry for the first red packet of a list, with a count badge and either a
 * countdown or the open or received state. setData decides visibility and state from the list. A
 * countdown is handed to CylaRaRedPacketCountDownTextView with a CountdownListener, which writes
 * each formatted tick into the text and switches the entry to the open state on finish.
 * setViewState is the single place that toggles the countdown text and the content group, and it
 * cancels the countdown whenever it leaves the countdown state.
 */
package os.social.android.cylara.redpacket.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util5.DrawableFactory
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse
import os.social.android.databinding.CylaRaViewRedPacketEntryBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DateUtils
import os.social.android.utils.DisplayUtils
import ui.util2.setVisibleIf

class CylaRaRedPacketEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CylaRaViewRedPacketEntryBinding = CylaRaViewRedPacketEntryBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * The badge and receive label get backgrounds built in code from palette colors and dp sizes
     * converted to pixels, so they scale with device density.
     */
    init {
        binding.countTv.background = DrawableFactory.createSolidWithStroke(
            ColorHelper.getColor(R.color.Red600),
            DisplayUtils.dpToPx(100f).toFloat(),
            ColorHelper.getColor(R.color.Navy001),
            DisplayUtils.dpToPx(1f)
        )

        val textDrawable = DrawableFactory.createSolid(
            DisplayUtils.dpToPx(20f).toFloat(), ColorHelper.getColor(R.color.White_100)
        )
        binding.receiveTv.background = textDrawable
    }

    /** No packet is shown (setData hides the entry for an empty list). */
    fun isEmpty() = visibility != VISIBLE

    fun setData(response: CylaRaRedPacketListResponse) {
        // A null or empty list hides the whole entry, which is exactly what isEmpty reports.
        if (response.list.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE

            val size = response.list.size
            // The badge appears only for two or more packets, and its text is capped: 5 gives "5",
            // 150 gives "99+"; the text is set even while the badge is hidden.
            binding.countTv.setVisibleIf(size > 1)
            binding.countTv.text = if (size > 99) {
                "99+"
            } else {
                size.toString()
            }

            // If the first item has no redPacket the method returns early and keeps whatever view
            // state an earlier call set.
            val redPackage = response.list.firstOrNull()?.redPacket ?: return

            val countdownSeconds = redPackage.getCountdownSeconds()
            AppLog.error("tag_audio_room_red_packet", "countdownSeconds: $countdownSeconds")
            // Positive seconds start a countdown, while zero or negative chooses between complete
            // and open from whether the current user already received the first packet.
            if (countdownSeconds > 0) {
                setViewState(VIEW_STATE_COUNTDOWN)
                CylaRaRedPacketCountDownTextView.startCountDownWithTime(binding.countDownText, countdownSeconds)
                binding.countDownText.setCallback(CountdownListener(binding.countDownText, this))
                binding.countDownText.startCountDown()
            } else {
                setViewState(
                    if (response.list.firstOrNull()?.isCurrentUserReceived() == true)
                        VIEW_STATE_COMPLETE
                    else
                        VIEW_STATE_OPEN
                )
            }
        }
    }

    /**
     * Unknown state values match no branch and leave both views unchanged.
     */
    private fun setViewState(state: Int) {
        with(binding) {
            when (state) {
                VIEW_STATE_OPEN -> {
                    countDownText.visibility = GONE
                    contentGroup.visibility = VISIBLE
                    // Stop any running countdown and reset it to zero
                    runCatching {
                        countDownText.cancel()
                    }
                }

                VIEW_STATE_COUNTDOWN -> {
                    countDownText.visibility = VISIBLE
                    contentGroup.visibility = GONE
                }

                // Complete hides both the countdown and the content group, so only the rest of the
                // layout, such as the badge, stays visible.
                VIEW_STATE_COMPLETE -> {
                    countDownText.visibility = GONE
                    contentGroup.visibility = GONE
                    // Stop any running countdown and reset it to zero
                    runCatching {
                        countDownText.cancel()
                    }
                }
            }
        }
    }

    /**
     * Keeps a reference to the entry view so onFinish can call its private setViewState, which a
     * nested class may access.
     */
    class CountdownListener(
        private val view: CylaRaRedPacketCountDownTextView,
        private val entryView: CylaRaRedPacketEntryView
    ) : CylaRaRedPacketCountDownTextView.CountDownCallback {
        /**
         * The tick value goes straight to DateUtils.formatDuration, so its unit is whatever the
         * countdown view reports.
         */
        override fun onTick(l: Long) {
            view.text = DateUtils.formatDuration(l)
        }

        /**
         * On finish the entry always switches to open, without rechecking whether the user has
         * already received the packet.
         */
        override fun onFinish() {
            entryView.setViewState(VIEW_STATE_OPEN)
        }
    }

    companion object {
        private const val VIEW_STATE_OPEN = 1
        private const val VIEW_STATE_COUNTDOWN = 2
        private const val VIEW_STATE_COMPLETE = 3
    }
}
