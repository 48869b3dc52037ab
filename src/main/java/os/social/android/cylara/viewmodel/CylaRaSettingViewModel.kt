package os.social.android.cylara.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.cylara.ui2.SettingCallback
import app.nordara.ActionDispatcher
import app.nordara.CallbackAdapter
import app.callbacks.AccountProfileCallback
import app.callbacks.ResultForwardCallback
import app.recharge.ui.ClickHandler
import app.sessionui.ActionCallback
import os.social.android.common.request
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.RoomBaseConfig

class CylaRaSettingViewModel : ViewModel() {
    private val roomRequests: RoomRequests = RoomRequests()

    val profileLiveData: MutableLiveData<Pair<CylaRaProfile, Pair<String, String>>> =
        MutableLiveData()
    val configLiveData: MutableLiveData<CylaRaConfig> = MutableLiveData()

    /**
     * The result goes to a SettingCallback bound to this view model.
     */
    fun loadRoomBaseConfig() {
        request(
            this,
            {
                CylaRaApiProvider.getApi().getRoomBaseConfig()
            },
            SettingCallback(this, 1),
            ActionCallback(9)
        )
    }

    /**
     * Same call as loadRoomBaseConfig, but the config goes to the caller's roomLoadCallback, which
     * may be null.
     */
    fun getRoomBaseConfig(roomLoadCallback: ((CylaRaConfig) -> Unit)?) {
        request(
            this,
            {
                CylaRaApiProvider.getApi().getRoomBaseConfig()
            },
            AccountProfileCallback(10, roomLoadCallback),
            ActionCallback(9)
        )
    }

    fun resetRoomType(
        roomId: String,
        sessionId: String,
        config: RoomBaseConfig,
        resetCallback: ((Boolean) -> Unit)?
    ) {
        // The same resetCallback, which may be null, is given to both callback objects passed to
        // request.
        request(
            this,
            {
                roomRequests.resetRoomType(roomId, sessionId, config)
            },
            CallbackAdapter(resetCallback, 14),
            ActionDispatcher(resetCallback, 11)
        )
    }

    fun updateCylaRaSetting(
        roomName: String?,
        data: String,
        secretKey: String?,
        roomId: String?
    ) {
        // The handler gets this view model plus roomName and data.
        request(
            this,
            {
                roomRequests.updateRoom(roomName, data, secretKey, roomId)
            },
            ClickHandler(this, roomName, 12, data),
            ActionCallback(9)
        )
    }

    companion object {
        fun updateCylaRaSetting(
            viewModel: CylaRaSettingViewModel,
            roomName: String?,
            data: String,
            secretKey: String?,
            roomId: String?,
            block: ((CylaRaConfig) -> Unit)?
        ) {
            request(
                viewModel,
                {
                    // Companion code may read the private roomRequests because it is declared
                    // inside this class; this variant hands the result to the caller's block and
                    // may receive a null block.
                    viewModel.roomRequests.updateRoom(roomName, data, secretKey, roomId)
                },
                ResultForwardCallback(4, block),
                ActionCallback(25)
            )
        }
    }
}
