/*
 * Center popup that shows the registration reward text and closes when its accept button is
 * tapped. However it is dismissed, it tells QueueEventManager that the current queued event has
 * ended.
 */
package os.social.android.main.activity

import android.app.Activity
import android.widget.TextView
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.queue.event.QueueEventManager
import os.social.android.request.data.user.RegisterRewardMessage
import app.queue.QueueEventBean

class RegisterRewardPopupView(context: Activity, private val t: QueueEventBean<*>) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_register_reward

    override fun onCreate() {
        // Unchecked cast; PagePopHandler only builds this view after checking the payload type.
        val data = t.data as RegisterRewardMessage
        findViewById<TextView>(R.id.rewardTV)?.text = data.reward

        findViewById<TextView>(R.id.acceptTV)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        QueueEventManager.onEventEnded()
    }
}
