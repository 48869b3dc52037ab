/*
 * Accepts a video call by running the activity's acceptCall in its lifecycle scope, and the
 * argument must be a View.
 */
package os.social.android.line.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 接通视频通话
 */
class VideoAcceptCallHandler(private val activity: VideoLineActivity) :
    (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val view = value as View
        activity.lifecycleScope.launch {
            activity.acceptCall()
        }
        return Unit
    }
}
