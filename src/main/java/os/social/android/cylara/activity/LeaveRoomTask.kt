package os.social.android.cylara.activity

import app.util.CommonUtils

internal class LeaveRoomTask(private val activity: CylaRaActivity) : CommonUtils(25) {
    override fun execute() {
        // Catches Throwable, so even errors never escape execute.
        try {
            activity.viewModel.leaveRoom(activity.roomId)
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
