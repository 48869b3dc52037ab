/*
 * Backs a red packet list with two request paths: opening a packet and loading the record of who
 * received one. Each path goes through the shared request helper and reports both success and
 * failure as a Result on its own shared flow, so collectors handle errors by checking the Result.
 * The open request reads roomId and userId at the moment it runs, so they must be set first.
 * Neither flow replays, so a screen must already be collecting to see an outcome.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import kotlinx.coroutines.launch
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveHistoryParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveParam
import os.social.android.common.request

class CylaRaRedPacketListViewModel : ViewModel() {

    private val repository = RoomRequests()
    // Emits a Result for each attempt to open a red packet
    val openResultFlow = MutableSharedFlow<Result<CylaRaRedPacketOpenResponse>>()
    // Emits a Result for each receive-history request
    val historyResultFlow = MutableSharedFlow<Result<CylaRaRedPacketOpenResponse>>()

    var roomId = ""
    var userId = ""

    /**
     * A null id returns early with no request and no emission on historyResultFlow.
     */
    fun getRedPacketReceiveHistory(id: String?) {
        if (id == null) {
            return
        }
        // Always asks from offset 0, so repeated calls fetch the same starting page of receive
        // records.
        request(
            onRequest = {
                CylaRaApiProvider.getApi().getRedEnvelopeReceiveRecord(
                    CylaRaRedPacketReceiveHistoryParam(
                        redPacketId = id,
                        offset = 0,
                    ),
                )
            },
            onSuccess = { response ->
                viewModelScope.launch {
                    historyResultFlow.emit(Result.success(response))
                }
            },
            onError = { error ->
                viewModelScope.launch {
                    // Failures are wrapped rather than thrown, so a collector sees them through
                    // Result.isFailure.
                    historyResultFlow.emit(Result.failure(error))
                }
            },
        )
    }

    fun openRedPacket(it: CylaRaRedPacket?) {
        // A null packet is ignored; a packet with a null id is still sent, with an empty id.
        val redPacket = it ?: return
        request(
            onRequest = {
                val param = CylaRaRedPacketReceiveParam(
                    redPacketId = redPacket.id.orEmpty(),
                    roomId = roomId,
                    sid = userId
                )
                CylaRaApiProvider.getApi().receiveRedEnvelope(param)
            },
            onSuccess = { response ->
                viewModelScope.launch {
                    // Attaches the packet that was opened, so a collector can match each result to
                    // its list entry.
                    response.redPacket = redPacket
                    openResultFlow.emit(Result.success(response))
                }
            },
            onError = { error ->
                viewModelScope.launch {
                    // Emits on viewModelScope because emit suspends; the coroutine ends when the
                    // ViewModel is cleared.
                    openResultFlow.emit(Result.failure(error))
                }
            },
        )
    }

}
