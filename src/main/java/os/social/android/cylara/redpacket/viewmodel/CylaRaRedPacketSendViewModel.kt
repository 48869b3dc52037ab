/*
 * Backs the red packet send screen: the caller sets roomId and userId, then loads the account
 * balance, the send config and finally sends a packet. The balance result lands in the
 * accountBalances LiveData. Config and send results arrive through callback objects that emit on
 * the lifecycle UI scope: SendConfigHandler variant 2 feeds configFlow, while SendRedPacketAction
 * and ReceiveHistoryHandler variant 2 feed resultFlow with success or failure.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import app.log.AppLog
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendConfigResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam
import os.social.android.ext.ApiState
import os.social.android.ext.request
// Config and send: the data of a successful answer; a failure as ApiException.
import os.social.android.common.request as requestData
import os.social.android.request.data.user.AccountBalances
import com.google.gson.JsonObject
import userapi.ProfileService

class CylaRaRedPacketSendViewModel : ViewModel() {
    private val repository = RoomRequests()
    private val socialService by lazy { ProfileService() }
    var roomId = ""
    var userId = "";

    /**
     * Default MutableSharedFlow settings keep no replay, so a value emitted while nothing collects
     * is not delivered later.
     */
    val configFlow = MutableSharedFlow<CylaRaRedPacketSendConfigResponse>()
    val resultFlow = MutableSharedFlow<Result<CylaRaRedPacketSendParam>>()
    val accountBalances = MutableLiveData<ApiState<AccountBalances>>()

    fun loadAccountBalances() {
        request({
            socialService.getAccountBalances()
        }, accountBalances)
    }

    fun loadSendConfig() {
        requestVm@ requestData({
            with(repository) {
                CylaRaApiProvider.getApi().getRedEnvelopeConfig(
                    JsonObject().apply { addProperty("room_id", roomId) }
                )
            }
        }, SendConfigHandler(this, 2), { })
    }

    fun sendRedPacket(totalAmount: Long, totalPeople: Long, type: Long, content: String) {
        // Both ids default to an empty string. An unset id stops the send with only a log entry,
        // and resultFlow gets no value.
        if (roomId.isEmpty() || userId.isEmpty()) {
            AppLog.error("tag_audio_room_red_packet", "send red packet error id null")
            return
        }
        val args = CylaRaRedPacketSendParam(
            roomId,
            totalAmount,
            totalPeople,
            type,
            content,
            userId
        )
        requestData({
            with(repository) {
                CylaRaApiProvider.getApi().sendRedEnvelopes(args)
            }
        }, SendRedPacketAction(this, args), ReceiveHistoryHandler(this, 2))
    }
}
