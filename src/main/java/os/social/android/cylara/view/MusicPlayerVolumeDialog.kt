/*
 * A popup attached to an anchor view that shows and changes the RTC engine's audio-mixing publish
 * volume with a seek bar. onCreate() reads the current volume, sets up the label, icon and bar,
 * and starts an AutoDismissTimer. Each seek-bar change pushes the new value to the engine and
 * restarts that timer. dismiss() cancels the timer and clears it.
 */
package os.social.android.cylara.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import app.call.RtcCenter
import os.android.lib.pop.core.AttachPopupView
import os.android.lib.pop.util.PopupUtils
import os.social.android.R
import os.social.android.databinding.MusicPlayerVolumeDialogBinding
import app.nordara.AutoDismissTimer
import ui.util2.setSeekBarListener

class MusicPlayerVolumeDialog(context: Context) : AttachPopupView(context) {
    /**
     * Holds the AutoDismissTimer running for this popup; it is replaced in onCreate() and on each
     * seek-bar change, and set to null in dismiss().
     */
    private var volumeTimer: CountDownTimer? = null
    override fun getImplLayoutId(): Int {
        return R.layout.music_player_volume_dialog
    }

    /**
     * Returns 80% of the screen width, truncated, so a 1080 px wide screen gives 864;
     * getPopupWidth() uses the same value.
     */
    override fun getMaxWidth(): Int {
        return (PopupUtils.getScreenWidth(context) * 0.8).toInt()
    }

    override fun getPopupWidth(): Int {
        return (PopupUtils.getScreenWidth(context) * 0.8).toInt()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // Cancel any earlier countdown so only one timer is live for this popup each time onCreate()
        // runs.
        volumeTimer?.cancel()
        volumeTimer = AutoDismissTimer(this, 0).start()
        val binding = MusicPlayerVolumeDialogBinding.bind(popupImplView)
        // Falls back to 0 when there is no engine, so the bar starts empty and the label reads
        // "0".
        val volume = RtcCenter.engine?.audioMixingPublishVolume ?: 0
        binding.tvCurrentVolume.text = volume.toString()
        binding.barVolume.max = 100
        binding.barVolume.progress = volume
        // Shows the mute icon only when the engine reports exactly 0.
        if (RtcCenter.engine?.audioMixingPublishVolume == 0) {
            binding.ivVolume.setImageResource(R.drawable.music_player_ic_mute)
        } else {
            binding.ivVolume.setImageResource(R.drawable.music_player_ic_volume)
        }
        // Progress stays within 0..100 because max is set above, so the engine gets that value
        // directly; for example, dragging to 50 sets the publish volume to 50.
        binding.barVolume.setSeekBarListener { _, progress, _ ->
            binding.tvCurrentVolume.text = "$progress"
            if (progress == 0) {
                binding.ivVolume.setImageResource(R.drawable.music_player_ic_mute)
            } else {
                binding.ivVolume.setImageResource(R.drawable.music_player_ic_volume)
            }
            RtcCenter.engine?.adjustAudioMixingPublishVolume(progress)
            // Replaces the running countdown with a fresh one, so it counts from the latest
            // change.
            volumeTimer?.cancel()
            volumeTimer = AutoDismissTimer(this@MusicPlayerVolumeDialog, 0).start()
        }

    }

    override fun dismiss() {
        super.dismiss()
        // Drop the countdown here so a pending timer cannot act on this popup later; the next onCreate()
        // then starts a fresh one.
        volumeTimer?.cancel()
        volumeTimer = null
    }

}
