/*
 * Sends a room's red packet requests and publishes their results to the UI through shared flows.
 * Each public method builds the request parameters, passes an API call to the shared request
 * helper, and emits the outcome on its own flow from viewModelScope. The flows are created without
 * replay, so a value emitted while nothing collects is lost, and collectors must subscribe before
 * the methods are called. Only the history and open results carry failures, wrapped as Result;
 * errors from the send check and the list request are dropped.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveHistoryParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveParam
import os.social.android.common.request
import com.google.gson.JsonObject
import request.putBoolean
import request.putString

class CylaRaRedPacketViewModel : ViewModel() {

    val repository: RoomRequests = RoomRequests()

    /**
     * Receives each successful list response; no failure ever arrives here, because list errors
     * are ignored.
     */
    val redPacketListFlow: MutableSharedFlow<CylaRaRedPacketListResponse> =
        MutableSharedFlow()

    /**
     * Carries each open outcome: either the response, with the packet that was opened attached, or
     * the request's error.
     */
    val openResultFlow: MutableSharedFlow<Result<CylaRaRedPacketOpenResponse>> =
        MutableSharedFlow()

    /**
     * Emits Unit once per successful send check; a failed check emits nothing, so collectors get
     * no signal at all.
     */
    val sendStateFlow: MutableSharedFlow<Unit> =
        MutableSharedFlow()

    val receiveHistoryFlow: MutableSharedFlow<Result<CylaRaRedPacketOpenResponse>> =
        MutableSharedFlow()

    // region 红包发送检查

    fun checkRedPacketSendState(roomId: String) {
        request(
            onRequest = {
            val params = JsonObject()
            params.putString("room_id", roomId)
            CylaRaApiProvider.getApi().checkRedEnvelopes(params)
            },
            onSuccess = {
                viewModelScope.launch { sendStateFlow.emit(Unit) }
            },
            onError = { }
        )
    }

    // endregion

    // region 红包列表拉取

    fun getRedPacketList(roomId: String, isForceRefresh: Boolean = false) {
        // The force-refresh flag travels to the server under the key is_push.
        request(
            onRequest = {
            val params = JsonObject()
            params.putString("room_id", roomId)
            params.putBoolean("is_push", isForceRefresh)
            CylaRaApiProvider.getApi().getRedEnvelopeReceiveList(params)
            },
            onSuccess = { packets ->
                viewModelScope.launch { redPacketListFlow.emit(packets) }
            },
            onError = { }
        )
    }

    // endregion

    // region 领取记录

    fun getRedPacketReceiveHistory(redPacketId: String?) {
        // A null id returns before any request is made, so nothing is emitted on
        // receiveHistoryFlow for it.
        if (redPacketId == null) return

        request(
            onRequest = {
            val param = CylaRaRedPacketReceiveHistoryParam(redPacketId, 0)
            CylaRaApiProvider.getApi().getRedEnvelopeReceiveRecord(param)
            },
            onSuccess = { response ->
                viewModelScope.launch { receiveHistoryFlow.emit(Result.success(response)) }
            },
            onError = { error ->
                viewModelScope.launch { receiveHistoryFlow.emit(Result.failure(error)) }
            }
        )
    }

    // endregion

    // region 拆红包

    fun openRedPacket(redPacket: CylaRaRedPacket, roomId: String?, sessionId: String?) {
        request(
            onRequest = {
            val param = CylaRaRedPacketReceiveParam(redPacket.id.orEmpty(), roomId.orEmpty(), sessionId.orEmpty())
            CylaRaApiProvider.getApi().receiveRedEnvelope(param)
            },
            onSuccess = { response ->
                viewModelScope.launch {
                    // Attaches the caller's packet before emitting, so collectors can tell which
                    // packet the response belongs to.
                    response.redPacket = redPacket
                    openResultFlow.emit(Result.success(response))
                }
            },
            onError = { error ->
                viewModelScope.launch { openResultFlow.emit(Result.failure(error)) }
            }
        )
    }

    // endregion
}
