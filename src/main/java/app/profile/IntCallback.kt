package app.profile

import os.social.android.R
import os.social.android.profile.activity.VoiceRecordActivity
import os.social.android.utils.ToastUtils

/**
 * Hears the result code of a voice-signature upload and save (0 saved, anything else failed) for
 * the voice-record screen: the loading dialog closes, then the screen finishes on 0 or shows the
 * failure toast.
 */
class IntCallback(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(code: Int) {
        val activity = target as VoiceRecordActivity
        activity.loadingDialog?.dismiss()
        if (code == 0) {
            ToastUtils.show(activity.getString(R.string.my_edit_save_success))
            activity.finish()
        } else {
            ToastUtils.show(activity.getString(R.string.my_signature_upload_failed))
        }
    }
}
