/*
 * Builds the room-creation request from the create form and publishes its progress and outcome
 * through createRoomResult. createCylaRa fills a parameter object from
 * LanguageDetector.newHttpClient and passes it to startRoom. The request helper then runs that
 * call and posts its state to the LiveData.
 */
package os.social.android.cylara.viewmodel

import request.putInt
import request.putString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.callback.LanguageDetector
import os.social.android.ext.ApiState
import os.social.android.ext.request
import os.social.android.request.data.ApiResponse
import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo

class CylaRaCreateViewModel : ViewModel() {
    private val repository = RoomRequests()
    val uploadModel = MutableLiveData<UploadModel?>()
    val createRoomResult = MutableLiveData<ApiState<CylaRaInfo>>()

    fun createCylaRa(
        name: String,
        roomBg: Int,
        config: RoomBaseConfig,
        micModeInfo: RoomMicModeInfo,
        roomLabel: Int,
        roomCover: String,
    ) {
        request({
            // The fields are written inside apply, so let receives the already filled parameter
            // object.
            LanguageDetector.newHttpClient(repository).apply {
                putString("name", name)
                // room_bg and room_label are sent as strings, while room_type, sub_type and
                // mic_layout_type go as ints.
                putString("room_bg", roomBg.toString())
                putInt("room_type", config.type)
                putInt("sub_type", config.subType)
                putString("room_label", roomLabel.toString())
                putString("room_cover", roomCover)
                putInt("mic_layout_type", micModeInfo.type)
            }.let {
                // The result of startRoom is cast without a check, so that request can post an
                // ApiState<CylaRaInfo>.
                @Suppress("UNCHECKED_CAST")
                (CylaRaApiProvider.getApi().startRoom(it) as ApiResponse<CylaRaInfo>)
            }
        }, createRoomResult)
    }

}
