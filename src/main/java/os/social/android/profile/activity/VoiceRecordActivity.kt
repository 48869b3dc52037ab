/*
 * Runs the voice signature recording screen. The record view reports a state through
 * onFinishedRecordListener, and the activity maps it to currentIndex (0 prepare, 1 recording, 2
 * recorded) to pick the background and show the publish and reset groups. A click on the color
 * background acts on currentIndex by resetting, stopping playback or replaying the recorded file.
 * resetRecording tears down the view's recorder, player, handler messages and file, and onPause
 * finishes an active recording and reports it as cancelled. A random introduction line from the
 * config is shown on start.
 */
package os.social.android.profile.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.random.Random
import app.log.AppLog
import os.social.android.R
import app.profile.VoiceRecordClickListener
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityVoiceRecordBinding
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.AudioRecordLauncher
import os.social.android.utils.MediaManager
import os.social.android.utils.StatusBarUtils

class VoiceRecordActivity : BaseActivity<AccountViewModel, ActivityVoiceRecordBinding>() {
    companion object {
        /**
         * Picks one configured introduction at random. With an empty list it logs an error and
         * returns an empty string, because Random.nextInt(0) would throw.
         */
        fun randomVoiceIntroduction(): String {
            val intro = ConfigCenter.getConfig().profileConfig.voiceIntroduction
            return if (intro.isNotEmpty()) {
                intro[Random.nextInt(intro.size)]
            } else {
                AppLog.error("VoiceRecordActivity", "getVoiceIntroduction voiceIntroductions is empty")
                ""
            }
        }
    }

    override fun initListener() {
        binding.resetImageView.setOnClickListener {
            resetRecording()
        }
        binding.voiceSignatureRecordView.let {
            it.onFinishedRecordListener = { state ->
                currentIndex = when (state) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                binding.refreshImageView.setBackgroundResource(backgroundResIds[currentIndex])
                val visibility = if (currentIndex == 2) View.VISIBLE else View.GONE
                binding.publishGroup.visibility = visibility
                binding.resetGroup.visibility = visibility
            }
            it.hostActivity = this
        }
        binding.recordCompleteImageView.setOnClickListener {
            resetRecording()
        }
        binding.refreshImageView.setOnClickListener(VoiceRecordClickListener(this, 0))
        binding.publishImageView.setOnClickListener(VoiceRecordClickListener(this, 1))
        binding.colorBackgroundView.setOnClickListener {
            when (currentIndex) {
                0 -> {
                    resetRecording()
                }

                1 -> {
                    MediaManager.stopAndRewind()
                }

                2 -> {
                    // Replays the recorded file from its path, and nothing happens if the view
                    // holds no file.
                    binding.voiceSignatureRecordView.mFile?.let { file ->
                        MediaManager.playUrl(file.absolutePath) {}
                    }
                }
            }
        }
    }

    /**
     * Index into backgroundResIds, so it has to stay within 0 to 2. Only the record listener
     * assigns it.
     */
    var currentIndex: Int = 0
    val backgroundResIds = arrayListOf(
        R.drawable.voice_record_prepare_bg,
        R.drawable.voice_recording_bg,
        R.drawable.voice_recorded_bg
    )

    override fun onPause() {
        super.onPause()
        val voiceSignatureRecordView = binding.voiceSignatureRecordView
        if (voiceSignatureRecordView.mIsRecording) {
            voiceSignatureRecordView.finishRecord()
        }
        // A recording interrupted by leaving the screen counts as cancelled
        if (voiceSignatureRecordView.mCurrentState == 1) {
            voiceSignatureRecordView.mCurrentState = 3
            voiceSignatureRecordView.onFinishedRecordListener?.invoke(3)
        }
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        // Mirrors the refresh icon horizontally for right-to-left layouts.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {

            binding.refreshImageView.rotationY = 180f

        }
        binding.contextTextView.text = randomVoiceIntroduction()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_record
    }

    /**
     * Returns the record view to state 0 with its start hint and 15s label, and drops the pending
     * messages 0 and 1 on its two handlers. It stops recording and playback, deletes the recorded
     * file, and puts the activity's buttons back to the prepare background with the publish and
     * reset groups hidden.
     */
    fun resetRecording() {
        binding.voiceSignatureRecordView.let {
            it.mIsRecording = false
            MediaManager.release()
            it.mTime = 0L
            it.mReady = false
            it.binding.mProgressBar.progress = 0
            it.binding.mIntroductionTextView.text =
                ContextCompat.getString(it.context, R.string.my_signature_start)
            it.binding.mTimeTextView.text =
                ContextCompat.getString(it.context, R.string.my_signature_15s)
            it.binding.hintGroup.visibility = View.VISIBLE
            it.binding.mStateImageView.visibility = View.GONE
            it.binding.mProgressBar.visibility = View.GONE
            it.binding.mTimeTextView.visibility = View.VISIBLE
            it.binding.mStateImageView.isSelected = false
            it.mCurrentState = 0
            it.mUiHandler.removeMessages(0)
            it.volumeHandler.removeMessages(1)
            AudioRecordLauncher.stopRecording()
            MediaManager.stopAndRewind()
            it.mFile?.delete()
        }
        binding.refreshImageView.setBackgroundResource(backgroundResIds[0])
        binding.publishGroup.visibility = View.GONE
        binding.resetGroup.visibility = View.GONE
    }
}
