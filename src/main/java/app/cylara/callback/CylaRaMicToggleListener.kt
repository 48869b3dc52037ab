/*
 * Flips the selected state of the dialog's ivSeatSelect view, reports a microphone-position click
 * event with the room id, and shows a matching toast, returning Unit so it fits the (Any?) -> Any?
 * callback shape.
 */
package app.cylara.callback

import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.utils.ToastUtils
import app.stats.StatsReporter

class CylaRaMicToggleListener(val dialog: CylaRaFunctionalAreaDialog, val about:Boolean, val activity: CylaRaActivity) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        dialog.binding.ivSeatSelect.isSelected = !dialog.binding.ivSeatSelect.isSelected
        // The reported state and the toast come from the about flag, not from the new selected
        // state: about true gives "close", false gives "open".
        val state = if (about) "close" else "open"
        StatsReporter.reportEvent("click_microphone_position_management", mapOf("state" to state, "room_id" to activity.roomId))
        if (about) {
            ToastUtils.show(activity.getString(R.string.successfully_closed_microphone_position_management))
        } else {
            ToastUtils.show(activity.getString(R.string.successfully_opened_microphone_slot_management))
        }
        return Unit
    }

}
