/*
 * Loads a room's emoji list and sends an emoji, passing outcomes to the UI as flow emissions. Each
 * call builds JsonObject params (room_id, sid, plus eid when sending) and hands the API call to
 * request. Its callbacks launch coroutines in viewModelScope to emit: list loads emit Result
 * values on roomEmojiResult, and a successful send emits Unit on sendEmojiResult.
 */
package os.social.android.cylara.viewmodel

import request.put
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import os.social.android.common.request
import os.social.android.request.data.cylara.CylaRaEmojiResponse
import os.social.android.request.error.ApiException
import com.google.gson.JsonObject
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests

class CylaRaEmojiViewModel : ViewModel() {

    val api = RoomRequests()
    /**
     * Created with no replay and no buffer, so a value emitted while nothing collects is dropped,
     * and emit suspends until every current collector has taken it.
     */
    val roomEmojiResult: MutableSharedFlow<Result<CylaRaEmojiResponse>> = MutableSharedFlow()
    val sendEmojiResult: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Reports a failed emoji list load to the collectors of roomEmojiResult. */
    suspend fun roomEmojiListError(t: ApiException) = roomEmojiResult.emit(Result.failure(t))

    /**
     * A success, a null response and an error each end as one Result on roomEmojiResult, so
     * collectors only need to check isSuccess.
     */
    fun getRoomEmojiList(roomId: Long, sid: Long) {
        request(
            onRequest = {
                val params = JsonObject()
                params.put("room_id", roomId)
                params.put("sid", sid)
                CylaRaApiProvider.getApi().getEmojiList(params)
            },
            onSuccess = { response ->
                viewModelScope.launch {
                    // An empty response is reported as a failure
                    if (response == null) {
                        roomEmojiResult.emit(Result.failure(ApiException(-1)))
                    } else {
                        roomEmojiResult.emit(Result.success(response))
                    }
                }
            },
            onError = { error ->
                viewModelScope.launch {
                    roomEmojiResult.emit(Result.failure(error))
                }
            }
        )
    }

    fun sendEmoji(roomId: Long, eid: Long, sid: Long) {
        request(
            onRequest = {
                val params = JsonObject()
                params.put("room_id", roomId)
                params.put("eid", eid)
                params.put("sid", sid)
                CylaRaApiProvider.getApi().sendEmoji(params)
            },
            onSuccess = {
                viewModelScope.launch {
                    // Carries no data; collectors learn only that the send succeeded.
                    sendEmojiResult.emit(Unit)
                }
            },
            onError = { }
        )
    }
}
