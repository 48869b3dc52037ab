package os.social.android.cylara.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.flow.FlowFactory
import app.follow.FollowRepository
import app.network.newHttpClient
import com.google.gson.JsonObject as RequestParams
import os.social.android.utils.StringUtils
import app.util.CommonUtils
import os.social.android.cylara.data.CylaRaMentionUser
import os.social.android.cylara.db.MusicDatabase
import os.social.android.cylara.db.MusicEntity
import os.social.android.ext.ApiState
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.request
import os.social.android.ext.requestWithState
import os.social.android.request.data.cylara.ApplyMicInfo
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.CylaRaSimpleInfo
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig

class CylaRaViewModel : ViewModel() {
    private val repository = RoomRequests()

    private val followRepository = FollowRepository()

    val roomInfoLiveData = MutableLiveData<ApiState<CylaRaInfo>>()

    val simpleInfoLiveData = MutableLiveData<ApiState<CylaRaSimpleInfo>>()

    val applyMicLiveData = MutableLiveData<ApiState<ApplyMicInfo>>()

    val gameListLiveData = MutableLiveData<ApiState<CylaRaGameList>>()

    val eventFlow = FlowFactory.create<Any>(6)

    val messageFlow = FlowFactory.create<Any>(7)

    var mentionUsers: List<CylaRaMentionUser>? = null

    /**
     * Volatile so a write on one thread is seen by reads on another. It does not make
     * read-then-write updates atomic.
     */
    @Volatile
    var lastUpdateTime = 0L

    fun followRoom(type: Int, roomId: String, listener: (Any?) -> Unit) {
        // On failure the listener gets null, so null means the follow call did not succeed.
        request({ repository.followRoom(roomId, type) }, { listener(it) }, {
            listener(null)
        })
    }

    fun follow(userId: String, listener: () -> Unit) {
        // The listener runs only on success. A failed follow gives no callback.
        request(
            { followRepository.follow(userId) },
            { listener() },
            {},
        )
    }

    fun getCylaRaInfo(sessionId: String, roomId: String, password: String) {
        // An empty or "0" session id makes no request, so roomInfoLiveData keeps its previous
        // value.
        if (sessionId.isEmpty() || "0" == sessionId) {
            return
        }
        // Wrapped so a failure while logging cannot stop the detail request below.
        runCatching {
            CommonUtils.warnCylaRa("start request audio room detail: ${System.currentTimeMillis()}")
        }

        requestWithState({ repository.getCylaRaInfo(sessionId, roomId, password) }, roomInfoLiveData)
    }

    fun getCylaRaGameList(profile: CylaRaProfile) {
        requestWithState({
            val params = newHttpClient(repository)
            params.addString("room_id", profile.roomId)
            params.addString("sid", profile.sessionId)
            CylaRaApiProvider.getApi().getCylaRaGameList(params)
        }, gameListLiveData)
    }

    fun getCylaRaSimpleInfo(sessionId: String, roomId: String, password: String) {
        requestWithState({ repository.getCylaRaSimpleInfo(sessionId, roomId, password) }, simpleInfoLiveData)
    }

    fun getMicInfos(sessionId: String, roomId: String) {
        // Only success is emitted to messageFlow. A failed request emits nothing.
        request({ repository.getMicInfos(sessionId, roomId) }, { messageFlow.tryEmit(it) }, {})
    }

    fun enterCylaRa(
        userId: String?,
        sessionId: String?,
        passwordcode: String,
        chatHandler: (Any?) -> Unit,
        playlistHandler: (Any?) -> Unit,
    ) {
        // chatHandler gets the success result and playlistHandler gets the failure result of the
        // same request. Only one of them runs per call.
        request(
            { repository.enterCylaRa(userId, sessionId, passwordcode) },
            { chatHandler(it) },
            { playlistHandler(it) },
        )
    }

    fun acceptInviteMic(roomId: String?, sessionId: String?, index: Int?) {
        // src is always 1. sid is added only when roomId is non-empty, and pos only when index is
        // non-null. roomId is sent as sid and sessionId as roomid.
        requestWithState({
            val params = newHttpClient(repository)
            params.addNumber("src", 1)
            if (!StringUtils.isEmpty(roomId)) params.addString("sid", roomId)
            params.addString("roomid", sessionId)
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
            // Unlike acceptInviteMic, pos is always sent here, so index must not be null when this
            // is called.
            params.addNumber("pos", index!!)
            CylaRaApiProvider.getApi().upMic(params)
        }, applyMicLiveData)
    }

    fun rejectInviteMic(roomId: String?, sessionId: String?) {
        request({ repository.rejectInviteMic(roomId, sessionId) }, {}, {})
    }

    /**
     * JvmStatic lets Java callers use these as static methods. Each takes the ViewModel explicitly
     * and runs its request through that instance.
     */
    companion object {
        @JvmStatic
        fun sendMessage(model: CylaRaViewModel, text: String, returnId: String, returnScope: String) {
            // mentionUsers is cleared as soon as the request is started, not when it succeeds, so
            // a failed send does not keep the earlier mentions.
            model.request({ model.repository.sendMessage(text, returnId, returnScope) }, {}, {})
            model.mentionUsers = null
        }

        @JvmStatic
        fun inviteMic(model: CylaRaViewModel, userId: String, sessionId: String, inviteId: String, handlerRef: (Any?) -> Unit) {
            model.request({ model.repository.inviteMic(userId, sessionId, inviteId) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun cancelSetManage(model: CylaRaViewModel, sessionId: String, roomId: String, userId: String, handlerRef: (Any?) -> Unit) {
            model.request({ model.repository.cancelSetManage(sessionId, roomId, userId) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun leaveMic(model: CylaRaViewModel, roomId: String, sessionId: String, inviteId: String, handlerRef: (Any?) -> Unit) {
            model.request({ model.repository.leaveMic(roomId, sessionId, inviteId) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun updateCylaRaSetting(model: CylaRaViewModel, rid: String, data: String, configType: String, configValue: String, handlerRef: ((Any?) -> Unit)?) {
            model.request({ model.repository.updateCylaRaSetting(rid, data, configType, configValue) }, {
                // handlerRef may be null, in which case the result is dropped.
                handlerRef?.invoke(it)
            }, {
            })
        }

        @JvmStatic
        fun lockMic(model: CylaRaViewModel, roomId: String, sessionId: String, num: Int, handlerRef: (Any?) -> Unit) {
            model.request({ model.repository.lockMic(roomId, sessionId, num) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun unlockMic(model: CylaRaViewModel, roomId: String, sessionId: String, num: Int, handlerRef: (Any?) -> Unit) {
            model.request({ model.repository.unlockMic(roomId, sessionId, num) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun setManage(model: CylaRaViewModel, roomId: String, sessionId: String, inviteId: String, handlerRef: (Any?) -> Unit) {
            model.request({ model.repository.setManage(roomId, sessionId, inviteId) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun switchMic(model: CylaRaViewModel, isOpen: Boolean, roomId: String, sessionId: String, handlerRef: (Any?) -> Unit) {
            model.request({ model.repository.switchMic(isOpen, roomId, sessionId) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun pingCylaRaInfo(
            model: CylaRaViewModel,
            sessionId: String,
            roomId: String,
            inviteId: String? = null,
            handlerRef: (Any?) -> Unit,
        ) {
            // The listener is only notified when the ping fails
            model.request({ model.repository.pingCylaRaInfo(sessionId, roomId, inviteId) }, {
            }, {
                handlerRef(it)
            })
        }

        @JvmStatic
        fun getCylaRaUserInfo(
            model: CylaRaViewModel,
            sessionId: String,
            roomId: String,
            inviteId: String,
            handlerRef: (Any?) -> Unit,
        ) {
            model.request({ model.repository.getCylaRaUserInfo(sessionId, roomId, inviteId) }, {
                handlerRef(it)
            }, {
            })
        }

        @JvmStatic
        fun getCylaRaTopList(model: CylaRaViewModel, roomId: String, mBinding: (Any?) -> Unit) {
            model.request({ model.repository.getCylaRaTopList(roomId) }, {
                mBinding(it)
            }, {
            })
        }

        @JvmStatic
        fun cancelPunish(model: CylaRaViewModel, roomId: String, sessionId: String, inviteId: String, type: PunishType, handlerRef: () -> Unit) {
            // handlerRef is called only on success and gets no response value.
            model.request({ model.repository.cancelPunish(roomId, sessionId, inviteId, type) }, {
                handlerRef()
            }, {
            })
        }

        @JvmStatic
        fun getProfileMemberList(
            model: CylaRaViewModel,
            sessionId: String?,
            cylaRaId: String?,
            function: (Any?) -> Unit,
        ) {
            model.request({ model.repository.getProfileMemberList(sessionId, cylaRaId) }, { response ->
                function(response)
            }, {
            })
        }
    }

    fun getInteractionConfig(roomId: String) {
        request({
            val api = CylaRaApiProvider.getApi()
            val params = RequestParams()
            params.addString("room_id", roomId)
            // This result shares messageFlow with getMicInfos. Only success is emitted.
            api.getInteractionConfig(params)
        }, { messageFlow.tryEmit(it) }, {})
    }

    fun resetRoomType(roomId: String?, sessionId: String?, config: RoomBaseConfig, function: (Boolean) -> Unit) {
        // The callback reports only the outcome, true on success and false on failure, and never
        // the response body.
        request({ repository.resetRoomType(roomId, sessionId, config) }, { function(true) }, { function(false) })
    }

    fun getGameConfig(profile: CylaRaProfile) {
        request({
            val params = newHttpClient(repository)
            params.addString("room_id", profile.roomId)
            params.addString("sid", profile.sessionId)
            // Success and failure are both emitted to eventFlow, so collectors must tell them
            // apart by the emitted value's type.
            CylaRaApiProvider.getApi().getGameConfig(params)
        }, { eventFlow.tryEmit(it) }, { eventFlow.tryEmit(it) })
    }

    fun punish(
        roomId: String?,
        sessionId: String?,
        userId: String?,
        punishType: PunishType,
        time: String?,
        listener: () -> Unit,
    ) {
        // The listener takes no arguments and runs only on success. Failures are ignored.
        request({ repository.punish(roomId, sessionId, userId, punishType, time) }, { listener() }, {})
    }

    fun getLocalMusic(onLocalMusicGet: (List<MusicEntity>) -> Unit) {
        launchGlobalIO {
            // onLocalMusicGet is called inside the launchGlobalIO block, not on the caller's
            // thread, so any view work must move back to the main thread.
            onLocalMusicGet(MusicDatabase.instance.musicDao().queryAll())
        }
    }
}
