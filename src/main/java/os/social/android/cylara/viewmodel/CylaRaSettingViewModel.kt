/*
 * Sends room-setting reads and writes to the server through the shared request helper. Each call
 * pairs a request block with a success handler and a failure handler. The two room-config loaders
 * run the same created-room query and differ only in the handler that receives the result. Writes
 * go through one RoomRequests instance, which the companion functions reach through the view model
 * they are given. Only updateRoomSetting posts to profileLiveData.
 */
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
import os.social.android.MainApplication
import os.social.android.R
import app.sessionui.ActionCallback
import os.social.android.common.request
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.RoomBaseConfig

class CylaRaSettingViewModel : ViewModel() {
    /**
     * One instance serves every request from this view model, including those started from the
     * companion object.
     */
    private val roomRequests: RoomRequests = RoomRequests()

    /**
     * The inner pair holds the field key and value that were sent, so observers can tell which
     * setting the posted profile reflects.
     */
    val profileLiveData: MutableLiveData<Pair<CylaRaProfile, Pair<String, String>>> =
        MutableLiveData()
    val configLiveData: MutableLiveData<CylaRaConfig> = MutableLiveData()

    fun loadRoomBaseConfig() {
        // The view model itself goes to the success handler, whereas getRoomBaseConfig hands the
        // result to a function supplied by the caller.
        request(
            {
                CylaRaApiProvider.getApi().getCreatedRoom()
            },
            SettingCallback(this, 1),
            ActionCallback(9)
        )
    }

    fun getRoomBaseConfig(roomLoadCallback: ((Any?) -> Any?)?) {
        request(
            {
                CylaRaApiProvider.getApi().getCreatedRoom()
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
        // request; a no-op callback stands in for a null one in the second.
        request(
            {
                // Only roomId, sessionId and config are sent; resetCallback takes no part in the
                // request itself.
                roomRequests.resetRoomType(roomId, sessionId, config)
            },
            CallbackAdapter(resetCallback, 14),
            ActionDispatcher(resetCallback ?: { _: Boolean -> }, 11)
        )
    }

    /**
     * Sends one room field (name, notice, bg, label, mic_layout_type, password, ...) to the server.
     * The saved profile goes to profileLiveData with the field and value; onResult gets the text
     * to show, the saved message or the error.
     */
    fun updateRoomSetting(
        roomContentKey: String,
        roomContentValue: String,
        roomId: String?,
        sessionId: String?,
        onResult: ((String) -> Unit)? = null
    ) {
        request(
            {
                // A null roomId or sessionId is sent as an empty string instead of stopping the
                // call.
                roomRequests.updateRoom(roomContentKey, roomContentValue, roomId.orEmpty(), sessionId.orEmpty())
            },
            { profile ->
                profileLiveData.postValue(Pair(profile, Pair(roomContentKey, roomContentValue)))
                // The text is read through the application instance, so no view context is needed.
                onResult?.invoke(MainApplication.instance.getString(R.string.save_successful))
            },
            { onResult?.invoke(it.message.orEmpty()) }
        )
    }

    companion object {
        /**
         * Only forwards every argument, unchanged and in the same order, to updateCylaRaSetting.
         */
        fun updateSetting(viewModel: CylaRaSettingViewModel, roomName: String?, data: String, secretKey: String?, roomId: String?, block: ((Any?) -> Any?)?) =
            updateCylaRaSetting(viewModel, roomName, data, secretKey, roomId, block)

        fun updateCylaRaSetting(
            viewModel: CylaRaSettingViewModel,
            roomName: String?,
            data: String,
            secretKey: String?,
            roomId: String?,
            block: ((Any?) -> Any?)?
        ) {
            // A null block is passed to ResultForwardCallback as it is.
            viewModel.request(
                {
                    viewModel.roomRequests.updateRoom(roomName.orEmpty(), data, secretKey.orEmpty(), roomId.orEmpty())
                },
                ResultForwardCallback(4, block),
                ActionCallback(25)
            )
        }
    }
}
