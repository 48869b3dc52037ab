/*
 * Click handling for the voice-record screen, chosen by index. One branch shows a new random
 * introduction text with the next background image, and the other uploads the recorded voice file.
 * The upload result is handed to a DeferredActionCallback built with IntCallback index 1, the view
 * model and the recorded duration.
 */
package app.profile

import android.view.View
import app.callbacks.DeferredActionCallback
import os.social.android.databinding.ActivityVoiceRecordBinding
import os.social.android.oss.OSSHelper
import os.social.android.profile.activity.VoiceRecordActivity
import os.social.android.widget.xpop.LoadingDialog

class VoiceRecordClickListener(
    val activity: VoiceRecordActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                (activity.binding as ActivityVoiceRecordBinding).contextTextView.text =
                    VoiceRecordActivity.randomVoiceIntroduction()
                // Cycle through the background images
                val nextIndex = ++activity.currentIndex
                val backgroundResIds = activity.backgroundResIds
                activity.currentIndex = nextIndex % backgroundResIds.size
                (activity.binding as ActivityVoiceRecordBinding).refreshImageView
                    .setBackgroundResource((backgroundResIds[activity.currentIndex] as Number).toInt())
            }

            else -> {
                // The loading dialog is stored on the activity before the upload starts; nothing
                // is uploaded when getVoiceFile returns null.
                activity.loadingDialog = LoadingDialog.show(activity)
                val voiceFile = (activity.binding as ActivityVoiceRecordBinding).voiceSignatureRecordView.getVoiceFile()
                if (voiceFile != null) {
                    val model = activity.viewModel
                    val recordTime =
                        (activity.binding as ActivityVoiceRecordBinding).voiceSignatureRecordView.getRecordTime()
                    // The record time is read before the upload starts and travels with the
                    // callback.
                    val callback = IntCallback(activity, 1)
                    val path = voiceFile.absolutePath
                    val uploadCallback = DeferredActionCallback(callback, model, recordTime)
                    // The file is uploaded by its absolute path under the "audio" type.
                    OSSHelper.uploadAudio("audio", path) { uploadCallback(it) }
                }
            }
        }
    }
}
