package os.social.android.cylara.view

import app.cylara.api.RoomRequests
import os.social.android.ext.launchGlobalIO
import os.social.android.rtc.CylaRaCenter

/** Room edits made from the room screen's own dialogs. */
object CylaRaUtils {
    /** Removes the cover of the room on screen ([isClearCover]); the room info refreshes from the room's messages. */
    fun updateRoom(isClearCover: Boolean) {
        if (!isClearCover) return
        val profile = CylaRaCenter.roomInfo.profile
        launchGlobalIO {
            runCatching { RoomRequests().updateRoom("cover", "", profile.roomId, profile.sessionId) }
        }
    }
}
