package os.social.android.cylara.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nordara.CylaRaActionListener
import app.log.AppLog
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
        DialogCylaRaFunctionalAreaBinding.inflate(
            LayoutInflater.from(context), this, false
        )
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

    constructor(context: Context) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_functional_area
    }

    /**
     * Bottom padding equals the navigation bar height so the content sits above it. g starts
     * selected when the local animation setting is absent.
     */
    override fun q() {
        binding.n.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
        binding.g.isSelected =
            SettingManager.localSettings?.cylaRa?.animation ?: true

        binding.f.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_SEND_GIFT, false)
        }

        binding.m.isSelected = CylaRaCenter.speakerDefault
        binding.l.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_EXPRESSION, false)
        }

        binding.h.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_MUSIC, false)
        }

        binding.k.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_SEND_RED_PACKET, false)
        }

        // Role 1 shows both b and c. Any other non-zero role shows only c. The default 0 hides
        // both.
        binding.b.visibility = if (role == 1) VISIBLE else GONE
        binding.c.visibility = if (role != 0) VISIBLE else GONE

        binding.i.setThrottledClickListener {
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_SEAT_QUEUE, false)
        }
        // The selected state is inverted: j is selected when autoPass is off.
        binding.j.isSelected = !autoPass

        // 710: background music is playing
        if (CylaRaCenter.mixingState == 710) {
            // The animation turns one full circle every 3 s at constant speed and repeats
            // indefinitely.
            ObjectAnimator.ofFloat(binding.h, "rotation", 0f, 360f).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }.start()
            binding.h.setImageResource(R.drawable.music_player_ic_playing)
        } else {
            // When music is not playing, the icon is cleared to a transparent color.
            binding.h.setImageResource(R.color.transparent)
        }

        // 如果关闭了红包功能，红包模块直接隐藏
        binding.d.setVisibleIf(interactiveConfigResponse?.list?.isNotEmpty())

        // Turns off item animations so a list replaced through updateInteractiveConfig redraws
        // without them.
        binding.e.itemAnimator = null
        binding.e.layoutManager = LinearLayoutManager(binding.e.context, RecyclerView.HORIZONTAL, false)
        interactiveConfigResponse?.list?.let {
            adapter.A(it)
        }
        // Tapping any interactive item raises the same EVENT_SEND_RED_PACKET as the k button.
        // Position and payload are ignored.
        adapter.onItemClickListener = CylaRaActionListener { _, _ ->
            dismiss()
            callback.invoke(CylaRaFunctionalEvent.EVENT_SEND_RED_PACKET, false)
        }
        binding.e.adapter = adapter
    }

    /**
     * Refreshes d and the list after q() has run. Errors are logged here and never reach the
     * caller.
     */
    fun updateInteractiveConfig(interactiveConfig: CylaRaInteractiveConfigResponse) {
        try {
            // 如果关闭了红包功能，红包模块直接隐藏
            binding.d.setVisibleIf(interactiveConfig.list?.isNotEmpty())

            adapter.A(interactiveConfig.list)
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.debug("tag_audio_room_red_packet", "update interactive data error: $e")
        }
    }

    /**
     * Every event raised here passes needVipTip = false. f() always runs before the callback.
     */
    var callback: (event: Int, needVipTip: Boolean) -> Unit = { _, _ -> }
}
