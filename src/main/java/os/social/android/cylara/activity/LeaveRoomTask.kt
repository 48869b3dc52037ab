package os.social.android.cylara.activity

import android.util.Log
import os.social.android.rtc.CylaRaCenter

internal class LeaveRoomTask(private val activity: CylaRaActivity) : Runnable {
    override fun run() {
        // Catches Throwable, so even errors never escape run.
        try {
            CylaRaCenter.destroy()
        } catch (e: Throwable) {
            // Failures are logged
            Log.e("LeaveRoomTask", "Room teardown failed", e)
        }
    }
}
