/*
 * Shows one red packet row in one of three states: counting down, ready to open, or already
 * received. bind chooses the state from whether the current user has received the packet and how
 * many countdown seconds remain. While counting down it starts a ticking text countdown and a ring
 * progress animation, and it switches to the openable state when the countdown finishes. Each bind
 * raises a generation counter, so callbacks left over from an earlier bind of a reused view do
 * nothing. setViewState reads the sender and content from the stored response, so the response
 * must be set before it runs.
 */
package os.social.android.cylara.redpacket.ui

import listeners.CallbackAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ui.util2.setThrottledClickListener
import app.util5.ImageLoader
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.databinding.CylaRaViewRedPacketBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DateUtils
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

class CylaRaRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding =
        CylaRaViewRedPacketBinding.inflate(LayoutInflater.from(context), this)

    var response: CylaRaRedPacketResponse? = null
    /**
     * The JVM setter is renamed because otherwise it would have the same JVM signature as the
     * setOnOpenClickListener function below.
     */
    @set:JvmName("setOnOpenClickListenerValue")
    var onOpenClickListener: ((CylaRaRedPacketResponse) -> Unit)? = null

    /**
     * Raised on each bind that has a red packet. The countdown callbacks capture the value at bind
     * time and act only while it still matches.
     */
    private var bindGeneration = 0

    init {
        // The cover is disabled during the countdown (state 1) and enabled in states 2 and 3, so
        // clicks only get through once the packet can be opened or viewed.
        binding.coverImage.setThrottledClickListener {
            CallbackAction(this, 23)(Unit)
        }
    }

    fun bind(item: CylaRaRedPacketResponse, position: Int) {
        this.response = item
        // Without a red packet the response is still stored, but no state, countdown or avatar is
        // applied.
        val redPacket = item.redPacket ?: return
        val generation = ++bindGeneration

        if (item.isCurrentUserReceived()) {
            setViewState(3, position)
        } else {
            // For example, 30 seconds left gives state 1 with a running countdown, while 0 or
            // fewer seconds goes straight to state 2.
            if (redPacket.getCountdownSeconds() > 0) {
                setViewState(1, position)
                val countDownText = binding.countDownText
                CylaRaRedPacketCountDownTextView.startCountDownWithTime(
                    countDownText,
                    redPacket.getCountdownSeconds()
                )
                countDownText.setCallback(object :
                    CylaRaRedPacketCountDownTextView.CountDownCallback {
                    override fun onTick(millisUntilFinished: Long) {
                        if (generation != bindGeneration) return
                        val countTime = DateUtils.formatDuration(millisUntilFinished)
                        countDownText.text = countTime
                    }

                    override fun onFinish() {
                        if (generation != bindGeneration) return
                        // When the countdown ends, the same row becomes openable without needing
                        // another bind.
                        setViewState(2, position)
                    }
                })
                countDownText.startCountDown()
                AppLog.debug("tag_audio_room_red_packet", "countdownSeconds: ${redPacket.getCountdownSeconds()}")
                // 动画总时长取 countdownDuration 与剩余倒计时中的较大者
                val totalDuration =
                    maxOf(item.redPacket.countdownDuration ?: 0L, redPacket.getCountdownSeconds())
                val onlineColor =
                    ColorHelper.parseColorOrDefault(0, "#FF7D0002")
                binding.progressBar.let {
                    it.setRingColor(onlineColor)
                    it.setRingWidth(DisplayUtils.dpToPx(2f).toFloat())
                    it.setTotalDuration(totalDuration)
                    // The ring starts part of the way through. With countdownDuration 60 and 45
                    // seconds left, the total is 60 and the start position is 15, so a quarter
                    // already shows as elapsed.
                    it.setStartPosition(totalDuration - redPacket.getCountdownSeconds())
                    // isActive stops a second animation from starting on a rebind while one is
                    // running. It is set before the start and cleared if the start throws, so a
                    // later bind can try again.
                    if (!it.isActive) {
                        it.isActive = true
                        val result = runCatching {
                            // 先停掉上一次的动画再重新开始
                            runCatching {
                                it.animator?.cancel()
                                it.animator = null
                            }
                            it.startAnimation()
                        }
                        if (result.isFailure) {
                            it.isActive = false
                        }
                    }

                }

            } else {
                setViewState(2, position)
            }
        }

        ImageLoader.loadImageWithFallback(binding.avatarImage, redPacket.sender?.avatar, null)
        binding.wishText.isSelected = true
    }

    // state: 1 倒计时中，2 可开启，3 已领取
    private fun setViewState(state: Int, position: Int) {
        AppLog.debug("tag_audio_room_red_packet", "red packet set view state: $state, position:$position")
        // Becomes an empty string when the response, packet, sender or nickname is null, so the
        // formatted title still renders.
        val senderName = response?.redPacket?.sender?.nickname.orEmpty()
        when (state) {
            1 -> {
                binding.senderNameText.text = ResourceUtils.getFormattedString(R.string.nick_names_lucky_bag, senderName)
                binding.wishText.text = response?.redPacket?.content
                binding.backgroundImage.setImageResource(R.drawable.audio_room_bg_red_packet_list_normal)
                binding.senderNameText.setTextColor(ColorHelper.parseColorOrDefault(0, "#FCDA98"))
                binding.wishText.setTextColor(ColorHelper.getColor(R.color.White_80))
                binding.progressBar.isVisible = true
                binding.amountText.isVisible = true
                // Keeps the packet from being opened before the countdown ends.
                binding.coverImage.isEnabled = false
            }

            2 -> {
                binding.senderNameText.text = ResourceUtils.getFormattedString(R.string.nick_names_lucky_bag, senderName)
                binding.wishText.text = response?.redPacket?.content
                binding.backgroundImage.setImageResource(R.drawable.audio_room_bg_red_packet_list_normal)
                binding.senderNameText.setTextColor(ColorHelper.parseColorOrDefault(0, "#FCDA98"))
                binding.wishText.setTextColor(ColorHelper.getColor(R.color.White_80))
                // The countdown text view now shows the open label in place of the last tick.
                binding.countDownText.text = ResourceUtils.getString2(R.string.open)
                binding.progressBar.isVisible = false
                binding.amountText.isVisible = false
                binding.coverImage.isEnabled = true
            }

            3 -> {
                // In the received state the roles swap: the sender line shows the received label,
                // and the wish line shows the sender title.
                binding.senderNameText.text = ResourceUtils.getString2(R.string.received_already)
                binding.wishText.text =
                    ResourceUtils.getFormattedString(R.string.nick_names_lucky_bag, senderName)
                binding.backgroundImage.setImageResource(R.drawable.audio_room_bg_red_packet_list_open)
                binding.senderNameText.setTextColor(ColorHelper.parseColorOrDefault(0, "#B8882B"))
                binding.wishText.setTextColor(ColorHelper.getColor(R.color.Black_55))
                binding.countDownText.text = ResourceUtils.getString2(R.string.view3)
                binding.progressBar.isVisible = false
                binding.amountText.isVisible = false
                binding.coverImage.isEnabled = true
            }
        }
    }

    fun setOnOpenClickListener(onClickListener: (CylaRaRedPacketResponse) -> Unit) {
        this.onOpenClickListener = onClickListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            // Stops the ring when the view leaves the window. Any failure is swallowed so that the
            // detach still completes.
            binding.progressBar.reset()
        }
    }
}
