/*
 * Acts as a click handler for the room detail dialog. Kind 0 opens the punish list with the room
 * info, and only when role is not 0. Any other kind runs the dialog callback and then closes it.
 */
package app.nordara

import android.content.Intent
import android.view.View
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.cylara.view.CylaRaDetailDialog

class PunishListAction(
    val dialog: CylaRaDetailDialog, val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Throws unless the argument is a View, which is then unused.
        p1 as View
        when(kind) {
            0 -> {
                if (dialog.currentRoomInfo.role != 0) {
                    val context = dialog.activity
                    val intent = Intent(context, CylaRaPunishListActivity::class.java)
                    intent.putExtra("INTENT_KEY_ROOM_INFO", dialog.currentRoomInfo)
                    context.startActivity(intent)
                }
            }
            else -> {
                // The callback runs before dismiss, so it still sees the dialog open.
                dialog.callback()
                dialog.dismiss()
            }
        }
        return Unit
    }
}
