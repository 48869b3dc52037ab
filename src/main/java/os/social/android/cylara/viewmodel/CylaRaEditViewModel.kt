package os.social.android.cylara.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.RoomRequests
import os.social.android.ext.ApiState
import os.social.android.ext.request
import os.social.android.request.data.cylara.CylaRaProfile

class CylaRaEditViewModel : ViewModel() {
    private val repository = RoomRequests()
    val updateResult = MutableLiveData<ApiState<CylaRaProfile>>()

    /**
     * Sends one room field (name or notice) with its value. The request's state and outcome
     * are posted to updateResult.
     */
    fun updateCylaRaSetting(
        field: String,
        data: String,
        roomId: String,
        sid: String,
    ) {
        request( {
            repository.updateRoom(field, data, roomId, sid)
        }, updateResult)
    }
}
