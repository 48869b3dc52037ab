/*
 * Opens the line activity from the video float view. Kind 0 handles a view click and opens it with
 * no message; any other kind opens it with the CallRechargeWaitMessage it receives. Both return
 * Unit.
 */
package app.call.line

import android.view.View
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.VideoLineFloatView

class VideoLineFloatCallback(
    val floatView: VideoLineFloatView,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val it = arg as View
                floatView.openLineActivity(null)
            }

            else -> {
                val message = arg as CallRechargeWaitMessage
                floatView.openLineActivity(message)
            }
        }
        return Unit
    }
}
