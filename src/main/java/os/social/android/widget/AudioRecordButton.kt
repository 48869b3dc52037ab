/*
 * A hold-to-record button: pressing it opens a full-screen RecordDialog and starts
 * AudioRecordLauncher, and releasing it ends the gesture with one of three outcomes. Once the
 * dialog's views exist, each touch event restyles them by the finger's height. Above the button's
 * top edge is the cancel zone, and anywhere else is the send zone. A 60-second CountDownTimer
 * shows the remaining time during its last ten seconds and finishes the recording at the limit.
 * The dialog's onCreate hands its views to the button's fields, which is how the button reaches
 * them.
 */
package os.social.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import listeners.CallbackAction
import os.android.audio.record.AudioRecordHelper
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.core.PopupInfo
import os.android.lib.pop.widget.BubbleLayout
import os.social.android.R
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.utils.AudioRecordLauncher
import os.social.android.utils.DisplayUtils
import os.social.android.utils.LocaleUtils
import os.social.android.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class AudioRecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    var finishedListener: ((String, Int) -> Unit)? = null
    /**
     * Y of the latest touch event relative to the button; a negative value means the finger is
     * above the button's top edge.
     */
    private var touchY = 0f
    /**
     * Set on ACTION_DOWN and reset to zero by cancelRecording; onTick hides the countdown and
     * stops the timer when it sees zero.
     */
    private var startTime = 0L
    internal var recordDialog: RecordDialog? = null
    private var audioStateView: LottieAnimationView? = null
    private var bubbleLayout: BubbleLayout? = null
    private var stateText: TextView? = null
    private var durationText: TextView? = null
    private var bottomIcon: ImageView? = null
    /**
     * UTC keeps any zone offset out, so a millisecond count formats as a plain duration: 9500
     * becomes 00:09.
     */
    private val timeFormat = SimpleDateFormat("mm:ss", LocaleUtils.getSavedLocale(context)).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Set true after a swipe-up cancel, a hold past 60 seconds, or a press shorter than one
     * second; it is cleared only in finishRecording's normal path.
     */
    var isCancelled = false

    class RecordDialog(
        private val recordButton: AudioRecordButton,
        context: Context,
    ) : CenterPopupView(context) {

        override fun getImplLayoutId(): Int {
            return R.layout.widget_dialog_audio_record
        }

        override fun onCreate() {

            // These button fields stay null until the dialog is first created, so onTouchEvent
            // skips its restyling until then.
            recordButton.audioStateView = findViewById(R.id.rc_audio_state_lav)
            recordButton.bottomIcon = findViewById(R.id.bottomIV)

            recordButton.bubbleLayout = findViewById(R.id.recordBL)
            recordButton.bubbleLayout?.setBubbleColor(ContextCompat.getColor(context, R.color.Purple300))
            recordButton.bubbleLayout?.setBubbleRadius(DisplayUtils.dpToPx(24f))
            recordButton.bubbleLayout?.setLook(BubbleLayout.Look.BOTTOM)
            recordButton.bubbleLayout?.setLookWidth(DisplayUtils.dpToPx(16f))
            recordButton.bubbleLayout?.setLookLength(DisplayUtils.dpToPx(8f))
            recordButton.bubbleLayout?.arrowOffset = DisplayUtils.dpToPx(149f) / 2
            recordButton.bottomIcon = findViewById(R.id.bottomIV)


            recordButton.stateText = findViewById(R.id.stateTV)
            recordButton.stateText?.setText(context.getString(R.string.im_session_voice_send))
            recordButton.durationText = findViewById(R.id.durationTV)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews skip creating the handler and registering with the recorder singleton.
        if (isInEditMode) return
        handler = LineStatusHandler(this, Looper.getMainLooper(), 0)
        // The helper is a singleton holding one listener. Attaching replaces any other listener,
        // and detaching sets it to null. A cancelled or too short recording is deleted; a kept
        // one reaches finishedListener with its length in seconds, read by a MediaPlayer.
        AudioRecordHelper.getInstance().onRecordListener = { path, _ -> CallbackAction(this, 17)(File(path)) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending delayed message from finishRecording, so nothing queued runs after the
        // view is gone.
        handler?.removeCallbacksAndMessages(null)
        AudioRecordHelper.getInstance().onRecordListener = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchY = event.y
        // Runs for every event, including moves, so dragging back below the top edge restores the
        // send styling.
        if (touchY < 0 &&
            stateText != null &&
            audioStateView != null &&
            bubbleLayout != null)
        {
            stateText!!.text = context.getString(R.string.im_session_voice_cancel)
            bottomIcon?.setImageResource(R.drawable.widget_audio_record_bg_cancel)
            bubbleLayout!!.setBubbleColor(ContextCompat.getColor(context, R.color.Red600))
            bubbleLayout!!.invalidate()
        } else if (stateText != null && bubbleLayout != null) {
            stateText?.text = context.getString(R.string.im_session_voice_send)
            bottomIcon?.setImageResource(R.drawable.widget_audio_record_bg_recording)
            bubbleLayout!!.setBubbleColor(ContextCompat.getColor(context, R.color.Purple300))
            bubbleLayout!!.invalidate()
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each blocked case shows a toast and returns true without recording. The gesture
                // is still consumed, so its later up event reaches the branch below with startTime
                // at zero and takes a cancel path.
                if (LineCenter.isVideoCall) {
                    ToastUtils.show(
                        context.getString(R.string.video_call_in_progress_temporarily_unable_to_use_this_function)
                    )
                    return  true
                }
                if (LineCenter.isAudioCall) {
                    ToastUtils.show(
                        context.getString(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily)
                    )
                    return true
                }
                if (CylaRaCenter.isInRoomCenter()) {
                    ToastUtils.show(
                        context.getString(R.string.we_are_currently_in_the_voice_room_and_cannot_use_this_feature_temporarily)
                    )
                    return true
                }

                // Sized to the whole display from the system metrics, with a navigation bar colour
                // of 0, which as an ARGB int is fully transparent.
                val popupConfig = PopupInfo()
                popupConfig.shadowBgColor = ContextCompat.getColor(context, R.color.Black_60)
                popupConfig.popupWidth = Resources.getSystem().displayMetrics.widthPixels
                popupConfig.popupHeight = Resources.getSystem().displayMetrics.heightPixels
                popupConfig.maxWidth = Resources.getSystem().displayMetrics.widthPixels
                popupConfig.maxHeight = Resources.getSystem().displayMetrics.heightPixels
                popupConfig.navigationBarColor = 0

                popupConfig.popupCallback = RecordTimeoutTask(this)

                // A new dialog is built for each press; startTime is taken after show(), and the
                // timer starts only after recording has begun.
                recordDialog = RecordDialog(this, context)
                recordDialog?.popupInfo = popupConfig
                recordDialog?.show()
                startTime = System.currentTimeMillis()
                AudioRecordLauncher.startRecording()
                countDownTimer.start()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Three outcomes: a release above the top edge cancels, a release within 60000 ms
                // goes to finishRecording, and anything longer cancels. For example, a release at
                // 800 ms below the edge reaches finishRecording, which then rejects it as too
                // short.
                if (touchY < 0) {
                    isCancelled = true
                    cancelRecording()
                    recordDialog?.dismiss()
                } else if (System.currentTimeMillis() - startTime <= 60000) {
                    finishRecording()
                } else {
                    isCancelled = true
                    cancelRecording()
                    recordDialog?.dismiss()
                }
            }
        }
        return true
    }

    private fun finishRecording() {
        // Anything under 1000 ms counts as too short. The flag is set and a delayed message is
        // posted to handler, but this path does not call cancelRecording, so neither the recorder
        // nor the timer is stopped here.
        if ((System.currentTimeMillis() - startTime) < 1000) {
            isCancelled = true
            handler?.sendEmptyMessageDelayed(-100, 500)
            stateText?.text = context.getString(R.string.im_session_voice_short)
            ToastUtils.show(context.getString(R.string.im_session_voice_short))
            return
        }
        // The flag is cleared before cancelRecording stops the recorder, so it already marks the
        // recording as kept when stopping begins.
        isCancelled = false
        cancelRecording()
        recordDialog?.dismiss()
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms; onFinish ends the recording through
     * finishRecording, where the elapsed time is well past the one-second minimum.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            finishRecording()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (startTime > 0) {
                // Remaining time is computed from the real start rather than from
                // millisUntilFinished. With 51200 ms elapsed, time is 8800 and the label shows
                // 00:08.
                val time = 60000 - (System.currentTimeMillis() - startTime)
                if (time <= 10000) {
                    durationText?.visibility = View.VISIBLE
                    durationText?.text = timeFormat.format(time)
                } else {
                    durationText?.visibility = View.INVISIBLE
                }
            } else {
                durationText?.visibility = View.INVISIBLE
                this.cancel()
            }
        }
    }

    internal fun cancelRecording() {
        // Shared by cancels and normal finishes: it stops the timer, stops the recorder, dismisses
        // a showing dialog and clears startTime.
        countDownTimer.cancel()
        AudioRecordLauncher.stopRecording()
        if (recordDialog?.isShow == true) {
            recordDialog?.dismiss()
        }
        startTime = 0
    }

    /**
     * Created on attach and left in place on detach; until the first attach it is null, so
     * finishRecording's delayed message is not sent.
     */
    private var handler: LineStatusHandler? = null
}
