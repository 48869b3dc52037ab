/*
 * A tap runs startRecord, which checks the microphone permission and starts AudioRecordLauncher
 * and the progress messages. A later tap, or the progress handler, calls finishRecord. It either
 * cancels at once (under a second) or leaves state 1 waiting for AudioRecordHelper's listener.
 * That listener is set while attached and posts the file path to onRecorded on the UI thread.
 * mIsRecording, mCurrentState, mFile, mReady and recordSeconds are shared by these steps and
 * decide which one may act. Detaching stops recording and playback and drops the listener, so a
 * file finished after that is never taken.
 */
package os.social.android.profile.weight

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.profile.voice.RecordProgressHandler
import java.io.File
import os.android.audio.record.AudioRecordHelper
import os.social.android.R
import os.social.android.utils.AudioRecordLauncher
import os.social.android.utils.MediaManager
import ui.util2.setThrottledClickListener

/**
 * The voice-signature recorder. A tap starts recording through the recording service, a second
 * tap (or 30 s) stops it; once the service hands back the file, a tap plays it. mCurrentState is
 * 0 ready, 1 recording, 2 recorded, 3 cancelled; onFinishedRecordListener hears 1, 2 and 3.
 */
class VoiceSignatureRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Finds the views of layout_voice_record once; requireViewById throws if any of these ids is
     * missing from the layout.
     */
    class Binding(root: View) {
        val mStateImageView: ImageView = root.requireViewById<ImageView>(R.id.record_or_play_iv)
        val mIntroductionTextView: TextView = root.requireViewById<TextView>(R.id.record_or_play_tv)
        val mTimeTextView: TextView = root.requireViewById<TextView>(R.id.record_time_tv)
        val mProgressBar: ProgressBar = root.requireViewById<ProgressBar>(R.id.time_progressbar)
        val hintGroup: View = root.requireViewById<View>(R.id.voice_record_hint_group)
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child before init
     * runs.
     */
    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.layout_voice_record, this, true))
    var onFinishedRecordListener: ((Int) -> Unit)? = null
    /** Asked for the microphone permission when it is missing. */
    var hostActivity: Activity? = null
    var mFile: File? = null
    /**
     * Goes false in finishRecord while mCurrentState stays 1 until the file arrives; onRecorded
     * needs exactly that pair.
     */
    var mIsRecording = false
    var mCurrentState = 0
    /** When the recording started (elapsed realtime, ms), 0 when none. */
    var mTime = 0L
    /** True once a recorded file is ready to play. */
    var mReady = false
    /**
     * Whole seconds, truncated, set by finishRecord: 1999 ms gives 1, 900 ms gives 0.
     */
    private var recordSeconds = 0
    /** Ticks the progress every 20 ms while recording (message 0). */
    val mUiHandler: Handler = RecordProgressHandler(this, Looper.getMainLooper())
    /** Carries the recorder's level updates (message 1) while recording. */
    val volumeHandler = Handler(Looper.getMainLooper())

    init {
        binding.mProgressBar.max = MAX_TICKS
        // The whole view is the button; what a tap does depends only on mCurrentState.
        setThrottledClickListener { onTap() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replaced on every attach; post moves the callback onto the UI thread because onRecorded
        // changes views. The reported length is ignored in favour of recordSeconds.
        AudioRecordHelper.getInstance().onRecordListener = { path: String, _: Long ->
            post { onRecorded(File(path)) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        finishRecord()
        // isSelected doubles as the playing flag, set in togglePlay and cleared by the playback
        // completion callback.
        if (binding.mStateImageView.isSelected) {
            MediaManager.stopAndRewind()
            binding.mStateImageView.isSelected = false
        }
        AudioRecordHelper.getInstance().onRecordListener = null
        mUiHandler.removeMessages(0)
    }

    private fun onTap() {
        when (mCurrentState) {
            // States 0 and 3 fall to the else branch, so a cancelled take is simply recorded
            // again.
            1 -> finishRecord()
            2 -> togglePlay()
            else -> startRecord()
        }
    }

    private fun startRecord() {
        val host = hostActivity
        // Without the permission nothing starts; the request (code 0) goes out only when
        // hostActivity is set, and the user must tap again after granting.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (host != null) {
                ActivityCompat.requestPermissions(host, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            }
            return
        }
        // Stops any playback and deletes the previous take before the new one, so getVoiceFile
        // returns null until the new file arrives.
        MediaManager.stopAndRewind()
        mFile?.delete()
        mFile = null
        mReady = false
        mIsRecording = true
        mCurrentState = 1
        mTime = SystemClock.elapsedRealtime()
        AudioRecordLauncher.startRecording()
        binding.hintGroup.visibility = View.GONE
        binding.mStateImageView.visibility = View.GONE
        binding.mProgressBar.progress = 0
        binding.mProgressBar.visibility = View.VISIBLE
        binding.mTimeTextView.visibility = View.VISIBLE
        // First progress message; finishRecord and detaching remove the pending ones.
        mUiHandler.sendMessage(Message.obtain().apply {
            what = 0
            obj = 0
        })
        onFinishedRecordListener?.invoke(1)
    }

    /** Stops a recording; under a second counts as cancelled, else the file is awaited. */
    fun finishRecord() {
        // Makes the calls from a tap, the progress limit and detaching harmless when no recording
        // runs.
        if (!mIsRecording) return
        mIsRecording = false
        mUiHandler.removeMessages(0)
        volumeHandler.removeMessages(1)
        // Measured from mTime: 1500 ms gives 1, so the file is awaited; 900 ms gives 0 and the
        // take is cancelled.
        recordSeconds = ((SystemClock.elapsedRealtime() - mTime) / 1000).toInt()
        AudioRecordLauncher.stopRecording()
        if (recordSeconds < 1) {
            // State 3 makes onRecorded ignore a file the service may still deliver for this take.
            mCurrentState = 3
            binding.mProgressBar.visibility = View.GONE
            binding.hintGroup.visibility = View.VISIBLE
            onFinishedRecordListener?.invoke(3)
        }
    }

    private fun onRecorded(file: File) {
        // Drops a file for a cancelled take, or one that arrives before finishRecord has run.
        if (mCurrentState != 1 || mIsRecording) return
        mFile = file
        mReady = true
        mCurrentState = 2
        binding.mProgressBar.visibility = View.GONE
        binding.mStateImageView.visibility = View.VISIBLE
        binding.mStateImageView.isSelected = false
        binding.mIntroductionTextView.setText(R.string.my_signature_play)
        // Shows the truncated length from finishRecord, for example "12s".
        binding.mTimeTextView.text = "${recordSeconds}s"
        onFinishedRecordListener?.invoke(2)
    }

    private fun togglePlay() {
        val file = mFile ?: return
        // A second tap while playing stops and rewinds; a missing file makes the tap do nothing.
        if (binding.mStateImageView.isSelected) {
            MediaManager.stopAndRewind()
            binding.mStateImageView.isSelected = false
        } else {
            binding.mStateImageView.isSelected = true
            MediaManager.playUrl(file.absolutePath) { binding.mStateImageView.isSelected = false }
        }
    }

    /** The recorded file, once ready. */
    fun getVoiceFile(): File? = mFile?.takeIf { mReady }

    /** Length of the recording, seconds. */
    fun getRecordTime(): Int = recordSeconds

    companion object {
        /** 20 ms ticks in the 30 s a recording may last. */
        const val MAX_TICKS = 1500
    }
}
