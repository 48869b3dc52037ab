package app.mine

import android.view.View
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.main.fragment.RoomFragment
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.rtc.CylaRaCenter

/**
 * Mode 0 takes a click View and asks for the room config. The reply comes back to a new handler in
 * mode 1, which expects an CylaRaConfig.
 */
class RoomFragmentActionHandler(val fragment: RoomFragment,val mode:Int):(Any?) -> Unit{
    override fun invoke(data: Any?) {
        when(mode){
            0 -> {
                with(fragment){
                    data as View
                    // If the view model is null, the click does nothing.
                    viewModelOrNull?.getRoomBaseConfig { app.ui.dispatch.CallbackDispatcher(RoomFragmentActionHandler(this,1), 26)(it) }
                }
            }
            else->{
                with(fragment){
                    data as CylaRaConfig
                    if (data.roomCreated) {
                        context?.let {
                            // When this room is the one CylaRaCenter currently holds, data's
                            // sessionId is overwritten with the held one before launch.
                            if (CylaRaCenter.roomInfo.profile.roomId == data.roomId) {
                                data.sessionId = CylaRaCenter.roomInfo.profile.sessionId
                            }
                            CylaRaLauncher.launchRoom(
                                CylaRaStartParam(
                                    context = it,
                                    roomId = data.roomId,
                                    sessionId = data.sessionId,
                                    from = "voice_room_create",
                                ),
                                null
                            );
                        }
                    } else {
                        // A room not yet created opens the create screen with this config. Without
                        // a context, nothing happens.
                        context?.also { CylaRaCreateActivity.CreateLauncher.start(it,data)}
                    }
                }
            }
        }

    }
}
