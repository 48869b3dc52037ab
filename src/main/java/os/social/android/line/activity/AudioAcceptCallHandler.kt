/*
 * Handles an audio-call accept action by running acceptAudioCall in the activity's lifecycle
 * scope, so the work stops if the activity is destroyed.
 */
package os.social.android.line.activity

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.call.RtcCenter
import io.agora.rtc2.Constants
import os.social.android.rtc.LineCenter
import permission.request.requestPermissions

class AudioAcceptCallHandler(private val activity: AudioLineActivity) :
    (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // Invoking this with anything but a View throws ClassCastException, and the view is not
        // used afterwards.
        val view = value as View
        activity.lifecycleScope.launch {
            acceptAudioCall(activity)
        }
        return Unit
    }
}

/** Asks for the microphone, sets the engine up as a speaker-phone broadcaster and accepts the call. */
suspend fun acceptAudioCall(activity: AudioLineActivity) {
    if (!requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 0, 0)) return
    try {
        LineCenter.addEngineObserver()
    } catch (e: RuntimeException) {
        activity.finish()
        return
    }
    RtcCenter.engine?.setDefaultAudioRoutetoSpeakerphone(true)
    RtcCenter.engine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
    activity.viewModel.acceptCall(activity.callInfo)
}
