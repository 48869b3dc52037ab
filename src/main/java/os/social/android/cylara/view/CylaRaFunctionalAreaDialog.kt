package os.social.android.cylara.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.log.AppLog
import app.nordara.CylaRaActionListener
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.account.SettingManager
import os.social.android.cylara.adapter.CylaRaInteractiveAdapter
import os.social.android.databinding.DialogCylaRaFunctionalAreaBinding
import os.social.android.request.data.cylara.CylaRaInteractiveConfigResponse
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.StatusBarUtils

class CylaRaFunctionalAreaDialog : BottomPopupView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding by lazy {
        DialogCylaRaFunctionalAreaBinding.bind(popupImplView)
    }

    var role: Int = DEFAULT_VALUE

    /**
     * 房间互动配置
     */
    var interactiveConfigResponse: CylaRaInteractiveConfigResponse? = null

    val adapter = CylaRaInteractiveAdapter()

    var autoPass: Boolean = true

    /**
     * 房间 ID
     */
    var mRoomId: String = ""

    /**
     * 房间 sessionId
     */
    var sessionId: String = ""

    private var musicAnimator: ObjectAnimator? = null

    constructor(context: Context) : super(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        musicAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        musicAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_functional_area
    }

    /**
     * Bottom padding equals the navigation bar height so the content sits above it. The effects
     * switch starts on when the local animation setting is absent; each switch reports its new state.
     */
    override fun onCreate() {
        binding.contentLayout.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
        binding.ivAnimationSelect.isSelected =
            SettingManager.localSettings?.cylaRa?.animation ?: true

        binding.ivAnimation.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_ANIMATION, !binding.ivAnimationSelect.isSelected)
        }

        binding.ivSoundSelect.isSelected = CylaRaCenter.speakerDefault
        binding.ivSound.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_SOUND, !binding.ivSoundSelect.isSelected)
        }

        binding.ivMusic.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_MUSIC, false)
        }

        binding.ivShare.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_INTERACTIVE, false)
        }

        // Role 1 shows both music and the auto seat switch. Any other non-zero role shows only the
        // switch. The default 0 hides both.
        binding.groupMusic.visibility = if (role == 1) VISIBLE else GONE
        binding.groupSeat.visibility = if (role != 0) VISIBLE else GONE

        binding.ivSeat.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_AUTO_PASS, !autoPass)
        }
        // The selected state is inverted: the switch is selected when autoPass is off.
        binding.ivSeatSelect.isSelected = !autoPass

        // 710: background music is playing
        if (CylaRaCenter.mixingState == 710) {
            // The animation turns one full circle every 3 s at constant speed and repeats
            // indefinitely.
            musicAnimator = ObjectAnimator.ofFloat(binding.ivMusic, "rotation", 0f, 360f).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }
            musicAnimator?.start()
            binding.ivMusic.setImageResource(R.drawable.music_player_ic_playing)
        } else {
            // When music is not playing, the icon is cleared to a transparent color.
            binding.ivMusic.setImageResource(R.color.transparent)
        }

        // 如果关闭了红包功能，红包模块直接隐藏
        binding.interactiveGroup.setVisibleIf(interactiveConfigResponse?.list?.isNotEmpty())

        // Turns off item animations so a list replaced through updateInteractiveConfig redraws
        // without them.
        binding.interactiveRv.itemAnimator = null
        binding.interactiveRv.layoutManager = LinearLayoutManager(binding.interactiveRv.context, RecyclerView.HORIZONTAL, false)
        interactiveConfigResponse?.list?.let {
            adapter.setList(it)
        }
        // Tapping an interactive item routes by its url.
        adapter.setOnItemClickListener(CylaRaActionListener(this, adapter)::onItemChildClick)
        binding.interactiveRv.adapter = adapter
    }

    /**
     * Refreshes the interactive row and its list after onCreate() has run. Errors are logged here and never reach the
     * caller.
     */
    fun updateInteractiveConfig(interactiveConfig: CylaRaInteractiveConfigResponse) {
        try {
            // 如果关闭了红包功能，红包模块直接隐藏
            binding.interactiveGroup.setVisibleIf(interactiveConfig.list?.isNotEmpty())

            adapter.setList(interactiveConfig.list)
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.debug("tag_audio_room_red_packet", "update interactive data error: $e")
        }
    }

    /**
     * Gets the entry tapped and, for a switch, its new state; the dialog is dismissed first.
     */
    var callback: (event: Int, isChecked: Boolean) -> Unit = { _, _ -> }
}
