package os.social.android.cylara.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.RoomRequests
import os.social.android.ext.ApiState
import os.social.android.ext.request as requestWithState
import os.social.android.request.data.cylara.CylaRaProfile

class CylaRaEditViewModel : ViewModel() {
    private val repository = RoomRequests()
    val updateResult = MutableLiveData<ApiState<CylaRaProfile>>()

    /**
     * roomBg is a string here, unlike the Int taken at creation. The request's state and outcome
     * are posted to updateResult.
     */
    fun updateCylaRaSetting(
        roomId: String,
        roomName: String,
        notice: String,
        roomBg: String,
    ) {
        requestWithState( {
            repository.updateRoom(roomId, roomName, notice, roomBg)
        }, updateResult)
    }
}
