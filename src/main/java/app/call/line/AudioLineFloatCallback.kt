/*
 * Runs one of two actions for the audio float view, chosen by kind. Kind 0 expects an ApiState and
 * releases the view. Any other kind opens the line activity with the given recharge-wait message.
 */
package app.call.line

import os.social.android.ext.ApiState
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.AudioLineFloatView

class AudioLineFloatCallback(
    val floatView: AudioLineFloatView,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // The cast only checks the type, and its result is unused. Any argument that is
                // not an ApiState throws ClassCastException before release2 runs.
                arg as ApiState<out Any?>
                floatView.release2()
            }

            else -> {
                val message = arg as CallRechargeWaitMessage
                floatView.openLineActivity(message)
            }
        }
        return Unit
    }
}
