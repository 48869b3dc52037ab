/*
 * Routes one chat-settings event per instance, chosen by the type given at construction. Type 0
 * and any type above 2 unwrap an ApiState through dispatchState and forward its payload to
 * ChatSettingStateHandler: type 0 goes to its session case 2 and the others to its profile case 1.
 * Type 1 opens ChatRemarkActivity for the current peer, and type 2 shows a confirmation dialog
 * whose action goes to DispatchListener with type 3. Each call casts its argument to the type its
 * branch expects, so a mismatched argument throws ClassCastException.
 */
package app.host

import android.content.Intent
import android.view.View
import app.nordara.DispatchListener
import app.support.ActivityResultHelper
import os.social.android.R
import os.social.android.chat.activity.ChatRemarkActivity
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.utils.showCommonDialog

class ChatSettingActionHandler(val activity: ChatSettingActivity, val type: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val it = p1 as ApiState<*>
                dispatchState<Any?>(it, { ChatSettingStateHandler(activity, 2)(it) })
            }

            1 -> {
                val it = p1 as View
                val intent = Intent(
                    activity,
                    ChatRemarkActivity::class.java
                )
                intent.putExtra("to", activity.to)
                intent.putExtra("session_id", activity.sessionId)
                // The launch goes through the activity's result launcher rather than
                // startActivity, so a result from the remark screen can come back to it.
                ActivityResultHelper.launchIntent(
                    activity.activityResultLauncher,
                    intent
                )
            }

            2 -> {
                val it = p1 as View
                showCommonDialog(
                    activity,
                    activity.getString(R.string.prompt),
                    content = activity.getString(R.string.im_deletepop1),
                    action = DispatchListener(activity, 3),
                )
            }

            else -> {
                val token = p1 as ApiState<*>
                dispatchState<Any?>(token, { ChatSettingStateHandler(activity, 1)(it) })
            }
        }
        return Unit
    }
}
