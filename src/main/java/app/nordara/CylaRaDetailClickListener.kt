/*
 * Serves as a click callback for the detail dialog, typed as a function from Any? to Any?, so the
 * argument must be a View. Type 0 opens the settings screen through the dialog's launcher, and
 * every other type forwards the click to the dialog's follow listener; both branches return Unit.
 */
package app.nordara

import android.content.Intent
import android.view.View
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.rtc.CylaRaCenter

class CylaRaDetailClickListener(val dialog: CylaRaDetailDialog,val type: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // This unchecked cast throws ClassCastException for a non-View argument before any branch
        // runs.
        val v: View = arg as View
        return when(type){
            0 -> {
                // Only role 1 opens settings; for any other role the click does nothing.
                if (dialog.currentRoomInfo.role == 1){
                    val intent = Intent()
                    intent.setClass(dialog.activity, CylaRaSettingActivity::class.java)
                    intent.putExtra("CylaRaConfig", CylaRaCenter.roomConfig)
                    intent.putExtra("KEY_AUDIO_ROOM_INFO", dialog.currentRoomInfo)
                    dialog.launcher.launch(intent)
                }
                Unit
            }else->{
                dialog.onFollowClickListener.invoke(v)
                Unit
            }
        }
    }
}
