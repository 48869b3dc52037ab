/*
 * Acts as a click handler for the room detail dialog, with kind picking the action. Kind 0 opens
 * the name editor, and any other kind opens the announcement editor; both pass the room info as an
 * extra. For role 0 the name click does nothing, while the announcement click shows a notice
 * dialog instead.
 */
package app.nordara

import android.content.Intent
import android.view.View
import app.family.chat.AppDependencyFactory
import os.social.android.cylara.activity.CylaRaEditAnnouncementActivity
import os.social.android.cylara.activity.CylaRaEditNameActivity
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.cylara.view.CylaRaNoticeDialog

class DetailEditAction(
    val dialog: CylaRaDetailDialog, val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // The argument must be a View; the cast throws otherwise, and the view itself is never
        // used.
        p1 as View
        when(kind) {
            0 -> {
                if (dialog.currentRoomInfo.role != 0) {
                    val context = dialog.activity
                    val intent = Intent(context, CylaRaEditNameActivity::class.java)
                    intent.putExtra("INTENT_KEY_ROOM_INFO", dialog.currentRoomInfo)
                    context.startActivity(intent)
                }
            }
            else -> {
                val context = dialog.activity
                if (dialog.currentRoomInfo.role != 0) {
                    val intent = Intent(context, CylaRaEditAnnouncementActivity::class.java)
                    intent.putExtra("INTENT_KEY_ROOM_INFO", dialog.currentRoomInfo)
                    context.startActivity(intent)
                } else {
                    CylaRaNoticeDialog.show(context, dialog.currentRoomInfo) { AppDependencyFactory(12)() }
                }
            }
        }
        // Unit is returned only to satisfy the (Any) -> Any type.
        return Unit
    }
}
