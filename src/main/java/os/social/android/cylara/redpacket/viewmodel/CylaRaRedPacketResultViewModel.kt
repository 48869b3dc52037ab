/*
 * Fetches a red packet's receive history and requests a gift rebate through the API's `request`
 * helper, then publishes each outcome on a shared flow for the UI to collect. History failures are
 * wrapped as `Result.failure`, and rebate results are emitted unchanged.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.cylara.redpacket.data.CylaRaRedPacketRebateGiftParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveHistoryParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.common.request
import os.social.android.request.error.ApiException
import java.util.UUID

class CylaRaRedPacketResultViewModel : ViewModel() {

    /**
     * Sent with each history request; each page that comes back advances it by a page (10).
     */
    var offset = 0
    var cursorKey = ""
    var cursorValue = ""
    val repository = RoomRequests()

    /**
     * With the default `MutableSharedFlow` settings there is no replay, so a value emitted while
     * nothing is collecting is dropped.
     */
    val historyFlow = MutableSharedFlow<Result<Pair<Int, CylaRaRedPacketOpenResponse>>>()
    val rebateFlow = MutableSharedFlow<Any?>()

    /**
     * The offset is logged before the null check, and a null uuid stops there with no request; the
     * current offset is sent unchanged, since this method never modifies it.
     */
    fun getRedPacketReceiveHistory(uuid: String?) {
        AppLog.debug("tag_audio_room_red_packet", "get history -> offset: $offset}")
        if (uuid == null) return
        request(
            {
                CylaRaApiProvider.getApi()
                    .getRedEnvelopeReceiveRecord(CylaRaRedPacketReceiveHistoryParam(uuid, offset))
            },
            OpenRedPacketHandler(this, 1),
            { e -> viewModelScope.launch { handleReceiveHistoryFailure(e) } }
        )
    }

    private suspend fun handleReceiveHistorySuccess(
        response: CylaRaRedPacketOpenResponse
    ) {
        historyFlow.emit(Result.success(Pair(1, response)))
    }

    /**
     * Failures go to the same flow as history pages, so one collector handles both outcomes.
     */
    private suspend fun handleReceiveHistoryFailure(e: ApiException) {
        historyFlow.emit(Result.failure(e))
    }


    fun rebateGiftAfterReceiveRedPacket(giftId: String?, giftNum: String?, roomId: String, sId: String) {
        request(
            {
                // A new random UUID is built inside the request block, so every rebate call
                // carries a distinct value.
                val uuid = UUID.randomUUID().toString()
                CylaRaApiProvider.getApi().rebateGift(
                    CylaRaRedPacketRebateGiftParam(giftId.orEmpty(), giftNum.orEmpty(), roomId, sId, uuid)
                )
            },
            { result -> viewModelScope.launch { handleRebateResult(result) } },
            { }
        )
    }

    /**
     * The rebate response is emitted as is, and a failed rebate emits nothing because the error
     * lambda is empty.
     */
    private suspend fun handleRebateResult(result: Any?) {
        rebateFlow.emit(result)
    }

}
