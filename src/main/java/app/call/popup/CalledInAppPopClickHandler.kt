/*
 * Kind 0 rejects the incoming call held by the pop view and passes a kind 1 handler as the result
 * callback. Kind 1 then, if the pop is still shown, reports 0 to resultCallback and destroys the
 * view.
 */
package app.call.popup

import os.social.android.fcm.view.CalledInAppPopView

class CalledInAppPopClickHandler(val popView: CalledInAppPopView, val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val callInfo = popView.callInfo
                popView.mViewModel.rejectCallWithCallback(
                    callInfo!!,
                    CalledInAppPopClickHandler(popView, 1)
                )
            }

            else -> {
                arg as Boolean
                // Once the pop is hidden, a late result neither reports to resultCallback nor
                // destroys the view again.
                if (popView.isShow) {
                    popView.resultCallback?.invoke(0)
                    popView.destroy()
                }
            }
        }
        return Unit
    }
}
