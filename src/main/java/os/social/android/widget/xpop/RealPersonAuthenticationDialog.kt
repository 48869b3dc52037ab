/*
 * Shows a centred guide dialog and shows the task reward when the Authentication has one. The
 * close icon and the jump button both only dismiss, and every dismissal resets the shared showing
 * flag.
 */
package os.social.android.widget.xpop

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.chat.data.Authentication

/**
 * <pre>
 * 真人认证引导弹窗
 * </pre>
 *
 */
class RealPersonAuthenticationDialog(activity: FragmentActivity, val authentication: Authentication?) :
    CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_real_person_authentication

    override fun onCreate() {
        findViewById<ImageView>(R.id.closeIv)!!.setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.jumpBt)!!.setOnClickListener {
            onJump()
        }
        val taskReward = authentication?.taskReward
        // A null Authentication, or a null or blank reward, leaves priceTv as the layout defines
        // it.
        if (!taskReward.isNullOrBlank()) {
            findViewById<TextView>(R.id.priceTv)!!.apply {
                visibility = View.VISIBLE
                text = taskReward
            }
        }
    }

    /**
     * showing is cleared after super.dismiss() returns.
     */
    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    /**
     * The jump button does no navigation of its own; it only dismisses.
     */
    private fun onJump() {
        dismiss()
    }

    companion object {
        /**
         * One flag shared by every instance, so dismiss() on any dialog clears it.
         */
        var showing = false
    }
}
