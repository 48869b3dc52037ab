package app.line.handlers

import android.view.View
import os.social.android.line.activity.VideoLineActivity

/**
 * Video call screen clicks on the camera controls: 8 and 10 switch between the front and back
 * camera, 11 opens the beauty panel, every other kind turns the camera (for women: the other
 * side's picture) off or on.
 */
class VideoLineCallbackHandler(private val activity: VideoLineActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8, 10 -> activity.switchCamera()
            11 -> activity.beautyDialog.show()
            else -> activity.toggleCamera()
        }
    }
}
