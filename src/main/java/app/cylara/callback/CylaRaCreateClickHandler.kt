package app.cylara.callback

import android.view.View
import os.social.android.utils.ToastUtils
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults

// Runs the callback body selected by kind.
class CylaRaCreateClickHandler(val activity: CylaRaCreateActivity, val kind: Int) : (Any?) -> Any? {
    /**
     * Only true closes the create screen; false leaves it open.
     */
    private fun accept0(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }

    private fun accept1(value: View) {
        with(activity) {
            binding.ivEdit.visibility = View.GONE
            binding.tvRoomName.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    private fun accept2(value: ApiState<*>) {
        // On success, create handler kind 0 takes the created room info and launches the room; a
        // failure is shown as a toast.
        value.dispatchStateWithDefaults(CylaRaCreateHandler(activity, 0), { ToastUtils.show(it.message) })
    }

    /**
     * Kinds other than 0 and 1 fall to 2, which expects an ApiState.
     */
    override fun invoke(value: Any?): Any? = when(kind) {
        0 -> accept0(value as Boolean)
        1 -> accept1(value as View)
        else -> accept2(value as ApiState<*>)
    }
}
