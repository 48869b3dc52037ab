/*
 * A confirm-dialog listener that picks its action by index from four untyped slots. Index 0 mutes
 * a room member for the seconds given by a RoomPunishBase and then closes the member dialog. Any
 * other index reads first as an event code.
 */
package app.cylara.callback

import android.content.Context
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.chat.activity.ChatActivity
import os.social.android.common.activity.BaseActivity
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomPunishBase

class ActionRunnable(
    val first: Any?, 
    val second: Any?, 
    val third: Any?, 
    val fourth: Any?, 
    val index: Int
) : OnConfirmListener {

    override fun onConfirm() {
        when (index) {
            // PunishApplyAction with code 1 is passed as the callback for punish, and the member
            // dialog is dismissed once the call returns.
            0 -> {
                val activity = first as CylaRaActivity
                val member = second as CylaRaMember
                activity.viewModel.punish(
                    activity.sessionId, 
                    activity.roomId, 
                    member.member.userId, 
                    PunishType.Mute, 
                    (third as RoomPunishBase).sec, 
                    PunishApplyAction(member, 1)
                )
                (fourth as CylaRaMemberDialog).dismiss()
            }
            else -> {
                // Event "4" opens a chat using the context and user id string in second and third.
                // Event "5" finishes the activity in fourth, and other codes do nothing.
                val event = first as String
                if ("4".equals(event)) {
                    ChatActivity.Starter.start(second as Context, third as String)
                } else if ("5".equals(event)) {
                    (fourth as BaseActivity<*, *>).finish()
                }
            }
        }
    }
}
