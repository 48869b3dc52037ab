/*
 * Holds the state of the one voice room the user is in and drives the shared RTC engine for it.
 * `initialize()` creates the engine if needed, saves a mixing volume for the user and registers
 * `mixingObserver`. `joinRoom()` then picks the client role and joins the channel. `playMusicAt()`
 * and `AudioMixingObserver` play the playlist as background audio mixing and move through it by
 * `playMode`. `destroy()`, also reached on logout through `AccountObserver`, tells the server the
 * room is left, resets the fields, leaves the channel and frees the engine when no call holds it.
 */
package os.social.android.rtc

import androidx.lifecycle.MutableLiveData
import chat.ChatItem
import io.agora.mediaplayer.IMediaPlayer
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import kotlin.random.Random
import app.log.AppLog
import app.listeners.AbstractValueListener
import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.cylara.db.MusicEntity
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.ext.requestGlobal
import os.social.android.ext.launchGlobalUI
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.PlayMode
import os.social.android.request.data.cylara.RoomUniversalDialogInfo
import os.social.android.request.data.user.AccountInfo
import com.google.gson.JsonObject
import request.put
import app.cylara.api.CylaRaApiProvider
import app.call.RtcCenter
import app.guide.GuideController
import app.background.MMKVHolder
import java.util.concurrent.CopyOnWriteArraySet

object CylaRaCenter {
    var timestamp: Long = 0L
    var pendingMessages: MutableList<ChatItem>? = null
    @JvmField
    var lastMessage: CylaRaMessage? = null
    var dialogInfo: RoomUniversalDialogInfo? = null
    var roomConfig: CylaRaConfig? = null
    private const val TAG = "CylaRaCenter"

    /**
     * Prefix of the per-user mixing volume key in `settingsStore`; the current user id is
     * appended, so each account on the device keeps its own volume.
     */
    private const val KEY_MIX_VOLUME = "mixing_volume_"
    var floatView: CylaRaFloatView? = null
    var recordingEnabled: Boolean = false
    var mediaPlayer: IMediaPlayer? = null
    /**
     * Set by `joinRoom` when it issues `joinChannel`, and cleared for a blank channel or by
     * `destroy()`; while it is true, `joinRoom` never joins again.
     */
    var channelJoined = false
    var roomClosed = false
    var gameMicExpanded = false

    val liveData = MutableLiveData<Int>()

    val apiLazy = lazy { CylaRaApiProvider.getApi() }
    @JvmField
    val settingsStore = MMKVHolder.openMmkvById("CylaRaCenter")
    var speakerDefault = true

    /** The room screen's first-visit guide, its shown flags kept in [settingsStore]. */
    val appIdLazy = lazy { GuideController(settingsStore) }
    val titleLazy = lazy { "CylaRa" }

    @Volatile
    @JvmField
    var roomInfo = CylaRaInfo()
    val accountObserver = AccountObserver()

    /**
     * Receives mixing position and state from `AudioMixingObserver`; the copy-on-write set lets
     * callbacks iterate while others register or unregister. `destroy()` empties it.
     */
    val listeners = CopyOnWriteArraySet<AbstractValueListener>()
    var currentMusic = MusicEntity()

    /**
     * Last state reported by `onAudioMixingStateChanged`; it is -1 before any report and after
     * `destroy()` or a switch to role 2.
     */
    var mixingState = -1

    var playMode = PlayMode.SEQUENTIAL

    var playlist: MutableList<MusicEntity> = mutableListOf()

    var autoPlayEnabled: Boolean = true

    val mixingObserver = AudioMixingObserver()

    /**
     * The engine observer is removed first so that no mixing callback runs on half-reset state;
     * only then is the leave request sent and the fields reset.
     */
    fun destroy() {
        RtcCenter.listeners.remove(mixingObserver)
        floatView?.release2()
        floatView = null
        // The leave request's block uses these captured values, not `roomInfo`, which is replaced
        // further down.
        val profile = roomInfo.profile
        val sessionId = profile.sessionId
        // No request is sent without a room id, and sid is added only when it is non-blank; both
        // success and failure of the leave call are ignored.
        if (profile.roomId.isNotEmpty()) {
            requestGlobal({
                val api = apiLazy.value
                val params = JsonObject()
                if (!sessionId.isBlank()) {
                    params.put("sid", sessionId)
                }
                params.put("roomid", profile.roomId)
                api.leaveRoom(params)
            }, {}, {})
        }
        runCatching {
            pendingMessages = null
        }.onFailure {
            AppLog.error(TAG, "release messages error: $it")
        }
        RtcCenter.engine?.stopAudioMixing()
        mediaPlayer = null
        channelJoined = false
        currentMusic = MusicEntity()
        mixingState = -1
        // Registered listeners are dropped here, so they must register again after the next join.
        listeners.clear()
        speakerDefault = true
        lastMessage = null
        dialogInfo = null
        autoPlayEnabled = true
        roomInfo = CylaRaInfo()
        RtcCenter.engine?.leaveChannel()
        // The engine is shared with calls, so it is only released when no call is active
        if (LineCenter.isInCall.not()) {
            RtcCenter.engine = null
            RtcEngine.destroy()
        }
        CylaRaPkFeature.currentPkId = null
    }

    /** Reloads the held room's detail after an owner edit, then runs [onDone] on the main thread. */
    fun updateRoom(onDone: () -> Unit) {
        val profile = roomInfo.profile
        requestGlobal({
            // The profile captured before the request is also used for the check below, so a reply
            // that arrives after the user left or switched rooms is discarded. Null data keeps the
            // old `roomInfo`. `onDone` runs on success and on failure.
            apiLazy.value.getRoomDetail(JsonObject().apply { put("sid", profile.sessionId); put("roomid", profile.roomId) }).data
        }, { info -> launchGlobalUI { if (isInRoom(profile.roomId)) info?.let { roomInfo = it }; onDone() } }, { launchGlobalUI { onDone() } })
    }

    fun getTitle(): String {
        return titleLazy.value
    }

    /**
     * Must run before `joinRoom`, whose volume read relies on the default of 40 saved here when
     * the user has no saved value yet.
     */
    fun initialize() {
        if (RtcCenter.engine == null) {
            RtcCenter.initRtcEngine()
        }
        if (!settingsStore.containsKey("$KEY_MIX_VOLUME${AccountCenter.userId}"))
            settingsStore.encode("$KEY_MIX_VOLUME${AccountCenter.userId}", 40)

        RtcCenter.listeners.add(mixingObserver)
    }

    /**
     * With no argument it checks the held room against itself, so it is true whenever a non-empty
     * room id is held; null or empty ids never count as in a room.
     */
    fun isInRoom(roomId: String? = roomInfo.profile.roomId): Boolean {
        AppLog.debug(TAG, "isInRoom roomId:${roomId}   profile.roomId:${roomInfo.profile.roomId}")
        return roomId?.isNotEmpty() == true && roomId == roomInfo.profile.roomId
    }

    /** Whether a voice room is joined now (calls, voice messages and recording refuse to start then). */
    fun isInRoomCenter(): Boolean = isInRoom()

    /**
     * The parameter shadows the `roomInfo` field, which this method reads nowhere and never
     * changes.
     */
    fun joinRoom(roomInfo: CylaRaInfo) {
        // The recording signal is muted whenever the mic is not open, whatever role is picked
        // below.
        muteRecording(!roomInfo.isOpenMic)
        // Client role: 1 = broadcaster, 2 = audience
        RtcCenter.engine?.let {
            // Role 1 is given only to the creator or an on-mic user whose mic is open; for
            // example, the creator with a closed mic gets 2.
            it.setClientRole(if (AccountCenter.userId == roomInfo.creatorUserId || roomInfo.isOnMic) {
                if (roomInfo.isOpenMic) {
                    1
                } else
                    2
            } else {
                2
            })
        }
        when {
            // For a blank channel it leaves and stops mixing, and if not yet joined it joins; when
            // already joined it does nothing, so a new token or channel is not applied until
            // `channelJoined` is cleared.
            roomInfo.chanel.channel.isBlank() -> {
                channelJoined = false
                RtcCenter.engine?.leaveChannel()
                RtcCenter.engine?.stopAudioMixing()
            }

            !channelJoined -> {
                channelJoined = true
                // The media player is created once and reused across joins until `destroy()` drops
                // it.
                mediaPlayer = mediaPlayer ?: RtcCenter.engine?.createMediaPlayer()
                RtcCenter.engine?.adjustAudioMixingVolume(settingsStore.decodeInt("$KEY_MIX_VOLUME${AccountCenter.userId}"))
                RtcCenter.engine?.joinChannel(roomInfo.chanel.token,
                    roomInfo.chanel.channel,
                    "",
                    roomInfo.chanel.uid)
            }
        }
    }

    @JvmStatic
    fun muteRecording(mute: Boolean) {
        RtcCenter.engine?.muteRecordingSignal(mute)
    }

    /**
     * An index out of range wraps to the far end: with 3 tracks, index 3 or more plays track 0 and
     * index -1 or less plays track 2. An empty playlist leaves `currentMusic` unchanged and plays
     * nothing.
     */
    fun playMusicAt(index: Int) {
        if (playlist.isNotEmpty()) {
            currentMusic = when {
                index < 0 -> playlist[playlist.size - 1]
                index > playlist.size - 1 -> playlist[0]
                else -> playlist[index]
            }
            RtcCenter.engine?.startAudioMixing(currentMusic.path, false, 1, 0)
        }
    }

    /**
     * Unlike `joinRoom`, this sets role 1 without looking at room data, makes speakerphone the
     * default route and turns on volume reports every 500 ms.
     */
    fun configureEngine() {
        RtcCenter.engine?.setDefaultAudioRoutetoSpeakerphone(true)
        RtcCenter.engine?.setClientRole(1)
        RtcCenter.engine?.setChannelProfile(1)
        RtcCenter.engine?.setAudioProfile(0, 3)
        RtcCenter.engine?.enableAudioVolumeIndication(500, 3, true)
    }

    fun setClientRole(role: Int) {
        // Taking role 2 forgets the current track and mixing state.
        if (2 == role) {
            mixingState = -1
            currentMusic = MusicEntity()
        }
        RtcCenter.engine?.setClientRole(role)
    }

    class AccountObserver : AccountCenter.InfoObserver {

        override fun onInfoUpdate(info: AccountInfo?): Boolean {
            return false
        }

        override fun onLoginSuccess(): Boolean {
            return false
        }

        /**
         * Logout tears the room down through `destroy()`; the other account events change nothing
         * here.
         */
        override fun onLogout(cause: APException?): Boolean {
            destroy()
            return false
        }
    }

    class AudioMixingObserver : IRtcEngineEventHandler() {
        override fun onAudioMixingPositionChanged(position: Long) {
            listeners.forEach { it.onDurationChanged(position) }
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            mixingState = state
            // Move on to the next track when mixing has finished, unless the reason code is 724
            if (state == 713
                && reason != 724
            ) {
                // Sequential mode adds one (3 tracks at index 2 gives 3, which `playMusicAt` wraps
                // to 0), random may pick the same track again, and any other mode replays the same
                // index. If `currentMusic` is not in the playlist, `indexOf` gives -1, so
                // sequential mode starts at track 0.
                val index = playlist.indexOf(currentMusic)
                val next = when {
                    playMode == PlayMode.SEQUENTIAL -> index + 1
                    playMode == PlayMode.RANDOM -> Random.nextInt(playlist.size)
                    else -> index
                }
                playMusicAt(next)
            }
            // Listeners hear of every state change, and only after any next track has been
            // started.
            listeners.forEach { it.onSizeChanged(state, reason) }
        }
    }
}
