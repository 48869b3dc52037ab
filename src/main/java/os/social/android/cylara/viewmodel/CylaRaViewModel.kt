/*
 * Holds a voice room screen's state and sends its server calls. Each method builds a request and
 * hands it either to requestWithState, which puts the outcome into one of the ApiState live data
 * fields, or to request, which passes the result to a success or failure lambda. Room detail,
 * simple info, mic apply and game list go to live data. Mic infos go to micInfosLiveData, and
 * interaction and game configs go to eventFlow. The mic, management and punishment actions report
 * through lambdas from the caller. Direct API calls build their params from
 * newHttpClient(repository) or a bare JsonObject.
 */
package os.social.android.cylara.viewmodel

import request.addString
import request.addNumber
import androidx.lifecycle.MutableLiveData
import os.social.android.cylara.data.CylaRaRefreshBgMessage
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import userapi.FollowRepository
import app.callback.LanguageDetector.Companion.newHttpClient
import com.google.gson.JsonObject
import os.social.android.utils.StringUtils
import app.util.CommonUtils
import os.social.android.cylara.data.CylaRaMentionUser
import app.database.DatabaseProvider
import os.social.android.cylara.db.MusicEntity
import os.social.android.ext.ApiState
import os.social.android.ext.launchGlobalIO
import os.social.android.common.request
import os.social.android.ext.request as requestWithState
import os.social.android.cylara.viewmodel.getCylaRaInfo as requestCylaRaInfo
import os.social.android.cylara.viewmodel.getCylaRaSimpleInfo as requestCylaRaSimpleInfo
import os.social.android.request.data.cylara.ApplyMicInfo
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.CylaRaSimpleInfo
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig

class CylaRaViewModel : ViewModel() {
    /**
     * Shared by the param builders below through newHttpClient(repository), and by cancelPunish,
     * which calls it directly.
     */
    val repository = RoomRequests()

    private val followRepository = FollowRepository()

    /**
     * Fed only by getCylaRaInfo through requestWithState; fetchRoomDetail's result bypasses it.
     */
    val roomInfoLiveData = MutableLiveData<ApiState<CylaRaInfo>>()

    val simpleInfoLiveData = MutableLiveData<ApiState<CylaRaSimpleInfo>>()

    /**
     * Both acceptInviteMic and applyMic post here, so an observer can't tell which of the two
     * upMic calls produced a state.
     */
    val applyMicLiveData = MutableLiveData<ApiState<ApplyMicInfo>>()

    val gameListLiveData = MutableLiveData<ApiState<CylaRaGameList>>()

    /**
     * Replay of one, so a collector that subscribes after getInteractionConfig or getGameConfig
     * has emitted still gets the latest value.
     */
    val eventFlow = MutableSharedFlow<Any>(1)

    /**
     * No replay or buffer: a value emitted while no collector is active is not kept for later
     * collectors.
     */
    val messageFlow = MutableSharedFlow<Any>()
    /**
     * Replaced as a whole by each successful getMicInfos fetch. postValue lets the request's
     * thread publish it.
     */
    val micInfosLiveData = MutableLiveData<Map<Int, CylaRaInfo.MicInfo>?>()
    val backgroundFlow = MutableSharedFlow<CylaRaRefreshBgMessage>()

    /**
     * Mentions for the message being composed. sendMessage clears them once the send has started,
     * whatever its outcome.
     */
    var mentionUsers: List<CylaRaMentionUser>? = null

    @Volatile
    var lastUpdateTime = 0L

    fun followRoom(type: Int, roomId: String, listener: (Any?) -> Any?) {
        // The listener gets true when the follow call succeeded, false when it did not.
        request({ followRoom(roomId, type) }, { listener(true) }, {
            listener(false)
        })
    }

    /**
     * Failure is ignored, so listener runs only on success.
     */
    fun follow(userId: String, listener: () -> Unit) {
        request(
            { followRepository.follow(userId) },
            { listener() },
            {},
        )
    }

    fun getCylaRaInfo(sessionId: String, roomId: String, password: String?) {
        // A blank or "0" session counts as no room: nothing is requested, and roomInfoLiveData
        // keeps its previous state.
        if (sessionId.isEmpty() || "0" == sessionId) {
            return
        }
        // runCatching keeps a failing log call from stopping the detail request below.
        runCatching {
            CommonUtils.warnCylaRa("start request audio room detail: ${System.currentTimeMillis()}")
        }

        requestWithState({ requestCylaRaInfo(sessionId, roomId, password) }, roomInfoLiveData)
    }

    /** The room's detail for the detail sheet (room/detail), handed to [onDetail], not to the room screen's live data. */
    fun fetchRoomDetail(sessionId: String, roomId: String, onDetail: (CylaRaInfo) -> Unit) =
        request({ requestCylaRaInfo(sessionId, roomId, null) }, onDetail, {})

    fun getCylaRaGameList(profile: CylaRaProfile) {
        requestWithState({
            // Unlike queryGameList, this sends sid as well, and its result lands in
            // gameListLiveData rather than in a callback.
            val params = newHttpClient(repository)
            params.addString("room_id", profile.roomId)
            params.addString("sid", profile.sessionId)
            CylaRaApiProvider.getApi().getBelmeNexList(params)
        }, gameListLiveData)
    }

    /** The room's game list kept by the room (its load and 20 s refresh), handed to [onList]; the game center opens from getCylaRaGameList. */
    fun queryGameList(roomId: String, onList: (CylaRaGameList) -> Unit) = request({
        // Only room_id is sent here; sid is left out.
        CylaRaApiProvider.getApi().getBelmeNexList(newHttpClient(repository).apply { addString("room_id", roomId) })
    }, onList, {})

    fun getCylaRaSimpleInfo(sessionId: String, roomId: String, password: String?) {
        requestWithState({ requestCylaRaSimpleInfo(sessionId, roomId, password) }, simpleInfoLiveData)
    }

    fun getMicInfos(sessionId: String, roomId: String) {
        // Only success is posted to micInfosLiveData. A failed request posts nothing.
        request({ getMicInfos1(sessionId, roomId) }, { micInfosLiveData.postValue(it.micInfos) }, {})
    }

    /**
     * Success goes to chatHandler and failure goes to playlistHandler. A null userId or sessionId
     * is sent as an empty string.
     */
    fun enterCylaRa(
        userId: String?,
        sessionId: String?,
        passwordcode: String,
        chatHandler: (Any?) -> Unit,
        playlistHandler: (Any?) -> Unit,
    ) {
        request(
            { enterCylaRa(userId.orEmpty(), sessionId.orEmpty(), passwordcode) },
            { chatHandler(it) },
            { playlistHandler(it) },
        )
    }

    fun acceptInviteMic(roomId: String?, sessionId: String?, index: Int?) {
        requestWithState({
            val params = newHttpClient(repository)
            // src is set to 1 only on this accept path; applyMic sends the same upMic call without
            // it.
            params.addNumber("src", 1)
            // sid carries roomId and is left out when StringUtils.isEmpty reports it empty. roomid
            // carries sessionId and is always added.
            if (!StringUtils.isEmpty(roomId)) params.addString("sid", roomId)
            params.addString("roomid", sessionId)
            // pos is optional here, unlike in applyMic.
            if (index != null) {
                params.addNumber("pos", index)
            }
            CylaRaApiProvider.getApi().upMic(params)
        }, applyMicLiveData)
    }

    fun applyMic(roomId: String?, sessionId: String?, index: Int?) {
        requestWithState({
            val params = newHttpClient(repository)
            if (!StringUtils.isEmpty(roomId)) params.addString("sid", roomId)
            params.addString("roomid", sessionId)
            // index must be non-null, because the !! throws inside the request block on null.
            params.addNumber("pos", index!!)
            CylaRaApiProvider.getApi().upMic(params)
        }, applyMicLiveData)
    }

    fun rejectInviteMic(roomId: String?, sessionId: String?) {
        // The result is dropped on both paths. Null ids are sent as empty strings.
        request({ rejectInviteMic1(roomId.orEmpty(), sessionId.orEmpty()) }, {}, {})
    }

    fun sendMessage(text: String, returnId: String, returnScope: String) {
        request({ sendMessageRequest(text, returnId, returnScope) }, {}, {})
        // Cleared right after the request starts, not on its result, so a failed send also drops
        // the mentions.
        mentionUsers = null
    }

    /**
     * Only success reaches handlerRef, and a failure is silent. The same holds for
     * cancelSetManage, leaveMic, lockMic, unlockMic, setManage, switchMic, getCylaRaUserInfo and
     * getCylaRaTopList below.
     */
    fun inviteMic(userId: String, sessionId: String, inviteId: String, handlerRef: (Any?) -> Any?) {
        request({ inviteMic1(userId, sessionId, inviteId) }, {
            handlerRef(it)
        }, {
        })
    }

    fun cancelSetManage(sessionId: String, roomId: String, userId: String, handlerRef: (Any?) -> Unit) {
        request({ cancelSetManage(sessionId, roomId, userId) }, {
            handlerRef(it)
        }, {
        })
    }

    fun leaveMic(roomId: String, sessionId: String, inviteId: String, handlerRef: (Any?) -> Unit) {
        request({ leaveMic1(roomId, sessionId, inviteId) }, {
            handlerRef(it)
        }, {
        })
    }

    fun updateCylaRaSetting(rid: String, data: String, configType: String, configValue: String, handlerRef: ((Any?) -> Any?)?) {
        // handlerRef may be null, which makes the call fire and forget. The arguments go in the
        // order configValue, configType, rid, data, not the parameter order.
        request({ updateCylaRaSettingRequest(configValue, configType, rid, data) }, {
            handlerRef?.invoke(it)
        }, {
        })
    }

    fun lockMic(roomId: String, sessionId: String, num: Int, handlerRef: (Any?) -> Unit) {
        request({ lockMic1(roomId, sessionId, num) }, {
            handlerRef(it)
        }, {
        })
    }

    fun unlockMic(roomId: String, sessionId: String, num: Int, handlerRef: (Any?) -> Unit) {
        request({ unlockMicRequest(roomId, sessionId, num) }, {
            handlerRef(it)
        }, {
        })
    }

    fun setManage(roomId: String, sessionId: String, inviteId: String, handlerRef: (Any?) -> Unit) {
        request({ setManageRequest(roomId, sessionId, inviteId) }, {
            handlerRef(it)
        }, {
        })
    }

    fun switchMic(isOpen: Boolean, roomId: String, sessionId: String, handlerRef: (Any?) -> Unit) {
        request({ switchMicRequest(isOpen, roomId, sessionId) }, {
            handlerRef(it)
        }, {
        })
    }

    fun pingCylaRaInfo(
        sessionId: String,
        roomId: String,
        inviteId: String? = null,
        handlerRef: (Any?) -> Unit,
    ) {
        // The listener is only notified when the ping fails
        request({ pingCylaRaInfo1(sessionId, roomId, inviteId) }, {
        }, {
            handlerRef(it)
        })
    }

    fun getCylaRaUserInfo(
        sessionId: String,
        roomId: String,
        inviteId: String,
        handlerRef: (Any?) -> Unit,
    ) {
        request({ getCylaRaUserInfo(sessionId, roomId, inviteId) }, {
            handlerRef(it)
        }, {
        })
    }

    fun getCylaRaTopList(roomId: String, mBinding: (Any?) -> Unit) {
        request({ getCylaRaTopList(roomId) }, {
            mBinding(it)
        }, {
        })
    }

    fun cancelPunish(roomId: String, sessionId: String, inviteId: String, type: PunishType, handlerRef: () -> Unit) {
        // Calls repository directly. handlerRef gets no result, only the signal that the call
        // succeeded.
        request({ repository.cancelPunish(roomId, sessionId, inviteId, type) }, {
            handlerRef()
        }, {
        })
    }

    fun getProfileMemberList(
        sessionId: String?,
        cylaRaId: String?,
        function: (Any?) -> Unit,
    ) {
        // Null ids become empty strings.
        request({ getProfileMemberList1(sessionId.orEmpty(), cylaRaId.orEmpty()) }, { response ->
            function(response)
        }, {
        })
    }
    fun getInteractionConfig(roomId: String) {
        request({
            val api = CylaRaApiProvider.getApi()
            // A bare JsonObject is used here instead of newHttpClient(repository), so room_id is
            // the only field this code adds.
            val params = JsonObject()
            params.addString("room_id", roomId)
            // The last config stays in eventFlow's replay slot for the functional-area dialog. Only
            // success is emitted.
            api.getInteractionGame(params)
        }, { eventFlow.tryEmit(it) }, {})
    }

    fun resetRoomType(roomId: String?, sessionId: String?, config: RoomBaseConfig, function: (Boolean) -> Unit) {
        // function gets true on success and false on failure. Only roomId falls back to an empty
        // string; sessionId is passed on as is, null included.
        request({ resetRoomTypeRequest(sessionId, roomId.orEmpty(), config) }, { function(true) }, { function(false) })
    }

    fun getGameConfig(profile: CylaRaProfile) {
        // Success and failure are both emitted to eventFlow as Any, so its collectors must tell
        // them apart by type.
        request({
            val params = newHttpClient(repository)
            params.addString("room_id", profile.roomId)
            params.addString("sid", profile.sessionId)
            CylaRaApiProvider.getApi().getSudConfig(params)
        }, { eventFlow.tryEmit(it) }, { eventFlow.tryEmit(it) })
    }

    fun punish(
        sessionId: String?,
        roomId: String?,
        userId: String?,
        punishType: PunishType,
        time: String?,
        listener: () -> Any?,
    ) {
        // Each nullable id and time falls back to an empty string, and listener runs only on
        // success.
        request({ punish1(sessionId.orEmpty(), roomId.orEmpty(), userId.orEmpty(), punishType, time.orEmpty()) }, { listener() }, {})
    }

    fun getLocalMusic(onLocalMusicGet: (List<MusicEntity>) -> Any?) {
        // Runs outside request, so there is no failure path: an exception from the database never
        // reaches onLocalMusicGet. The callback is called from inside the launched block, so
        // callers must not assume it runs on the main thread.
        launchGlobalIO {
            onLocalMusicGet(DatabaseProvider.getCurrentDatabase().musicDao().getDistinctMusic())
        }
    }
}
