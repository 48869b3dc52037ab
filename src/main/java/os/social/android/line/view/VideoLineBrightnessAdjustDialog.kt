/*
 * Attached popup holding a brightness seek bar that closes itself after a short countdown.
 * onCreate() replaces any running timer with a started AutoDismissTimer and finds the seek bar in
 * popupImplView. It sets the bar's range and starting position, then forwards changes to
 * GiftAdapterCallback. dismiss() cancels and clears the timer.
 */
package os.social.android.line.view

import android.content.Context
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.viewbinding.ViewBindings
import family.gift.effect.GiftAdapterCallback
import app.nordara.AutoDismissTimer
import os.android.lib.pop.core.AttachPopupView
import os.android.lib.pop.util.PopupUtils
import os.social.android.R
import os.social.android.rtc.LineCenter
import os.social.android.utils.DisplayUtils
import ui.util2.SeekBarChangeAdapter

class VideoLineBrightnessAdjustDialog(context: Context) : AttachPopupView(context) {

    companion object {
        const val defaultValue = 0
    }


    var timer: CountDownTimer? = null
    lateinit var callback: (Int) -> Unit
    override fun dismiss() {
        super.dismiss()
        // Cancels the pending countdown so it cannot fire after dismiss(), and releases it.
        timer?.cancel()
        timer = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_video_line_brightness_dialog
    }

    override fun getMaxWidth(): Int {
        // Both widths are 80% of PopupUtils.getScreenWidth(context); for 1080 that is 864.
        return (PopupUtils.getScreenWidth(context) * 0.8).toInt()
    }

    override fun getPopupWidth(): Int {
        return (PopupUtils.getScreenWidth(context) * 0.8).toInt()
    }

    override fun onCreate() {
        // Cancels the countdown from an earlier onCreate() so only the new timer can dismiss the
        // popup.
        timer?.cancel()
        timer = AutoDismissTimer(this, 2).start()
        val popupImplView = popupImplView
        val barBrightness = R.id.barBrightness
        // A missing barBrightness throws with the resource name rather than failing later.
        val seekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(popupImplView, barBrightness)
            ?: throw NullPointerException(
                "Missing required view with ID: " + popupImplView.resources.getResourceName(barBrightness)
            )
        // The range is a pixel count; for example, if dpToPx(32f) yields 96, the progress runs
        // from 0 to 96.
        seekBar.max = DisplayUtils.dpToPx(32f)
        // The starting position comes from LineCenter.retryCount.
        seekBar.progress = LineCenter.retryCount
        seekBar.setOnSeekBarChangeListener(SeekBarChangeAdapter { bar, progress, fromUser ->
            GiftAdapterCallback(this, 2)(bar, progress, fromUser)
        })
    }
}
