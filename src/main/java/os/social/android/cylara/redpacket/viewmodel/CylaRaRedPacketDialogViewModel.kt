/*
 * Opens a single red packet for a dialog and reports the outcome on openResponseFlow. A caller
 * sets roomId and userId, then calls openRedPacket, which sends a receive request through the
 * shared request helper. On success the response is tagged with the opened packet and emitted,
 * while the onError handler emits nothing.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketReceiveParam
import os.social.android.common.request
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse

class CylaRaRedPacketDialogViewModel : ViewModel() {

    private val repository = RoomRequests()

    // Emits the open response with the opened red packet attached
    val openResponseFlow = MutableSharedFlow<CylaRaRedPacketOpenResponse>()

    /**
     * Read only when the receive request is built, so it must be set before openRedPacket is
     * called.
     */
    var roomId = ""

    var userId = ""

    fun openRedPacket(redPacket: CylaRaRedPacket?) {
        // A null packet returns at once, sending no request and emitting nothing.
        val packet = redPacket ?: return
        request(
            onRequest = {
                val param = CylaRaRedPacketReceiveParam(
                    redPacketId = packet.id.orEmpty(),
                    roomId = roomId,
                    sid = userId,
                )
                CylaRaApiProvider.getApi().receiveRedEnvelope(param)
            },
            onSuccess = { response ->
                viewModelScope.launch {
                    // Tags the response with the packet that was opened, so a collector gets both
                    // in one value.
                    response.redPacket = packet
                    // emit is a suspend call, hence the launch; with no replay, nothing is kept
                    // for collectors that subscribe later.
                    openResponseFlow.emit(response)
                }
            },
            onError = {},
        )
    }

}
