/*
 * Holds one app-wide RTC engine and fans out its events. initRtcEngine builds the engine from the
 * application context, the agora_id entry of the loaded config and a log file in the salvage log
 * directory, and it registers eventHandler with the engine. That handler logs most events and
 * forwards each one to every object in listeners, so other code gets engine callbacks by adding
 * itself to that set. engine stays null until initRtcEngine succeeds.
 */
package app.call

import android.annotation.SuppressLint
import android.util.Log
import app.log.AppLog
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import java.util.concurrent.CopyOnWriteArraySet
import os.social.android.MainApplication
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.LogSalvageHelper

@SuppressLint("StaticFieldLeak")
object RtcCenter {
    var engine: RtcEngine? = null
    /**
     * A copy-on-write set ignores duplicate registrations and lets a listener add or remove itself
     * while an event is being forwarded.
     */
    val listeners = CopyOnWriteArraySet<IRtcEngineEventHandler>()
    val eventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            AppLog.info("RTCCenter", "Connection state changed, state: $state reason: $reason")
            listeners.forEach { it.onConnectionStateChanged(state, reason) }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            AppLog.info("RTCCenter", "Join channel success, uid: $uid elapsed: $elapsed")
            listeners.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            AppLog.info("RTCCenter", "User offline, uid: $uid reason: $reason")
            listeners.forEach { it.onUserOffline(uid, reason) }
        }

        override fun onRemoteVideoStats(video: RemoteVideoStats) {
            AppLog.info("RTCCenter", "Remote video stats: $video")
            listeners.forEach { it.onRemoteVideoStats(video) }
        }

        // Unlike the connection and user events, the volume and audio-mixing callbacks are
        // forwarded without a log line.
        override fun onAudioVolumeIndication(volumes: Array<AudioVolumeInfo>?, speakerNumber: Int) {
            listeners.forEach { it.onAudioVolumeIndication(volumes, speakerNumber) }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            AppLog.info("RTCCenter", "User $uid muted audio $muted")
            listeners.forEach { it.onUserMuteAudio(uid, muted) }
        }

        override fun onAudioMixingPositionChanged(position: Long) {
            listeners.forEach { it.onAudioMixingPositionChanged(position) }
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            listeners.forEach { it.onAudioMixingStateChanged(state, reason) }
        }

        override fun onAudioMixingFinished() {
            listeners.forEach { it.onAudioMixingFinished() }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            AppLog.info("RTCCenter", "Remote video state changed, uid: $uid state: $state reason: $reason elapsed: $elapsed")
            listeners.forEach { it.onRemoteVideoStateChanged(uid, state, reason, elapsed) }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            AppLog.info("RTCCenter", "First remote video decoded, uid: $uid elapsed: $elapsed")
            listeners.forEach { it.onUserJoined(uid, elapsed) }
        }
    }

    fun initRtcEngine() {
        val track: String
        // The assignment happens only if create returns; if anything throws, engine keeps its
        // earlier value and the catch block rethrows.
        engine = try {
            val logConfig = RtcEngineConfig.LogConfig().apply {
                // 设置日志存储路径
                filePath = LogSalvageHelper.logDirectory + "/agora.log"
                // 设置日志存储文件大小
                fileSizeInKB = 10240
            }
            val rtcConfig = RtcEngineConfig().apply {
                mContext = MainApplication.AppAccessor.instance
                val agoraConfig = ConfigCenter.getConfig().list["agora_id"]
                val id = agoraConfig?.name
                mAppId = id
                mEventHandler = eventHandler
                mLogConfig = logConfig
            }
            RtcEngine.create(rtcConfig)
        } catch (e: Throwable) {
            val agoraConfig = ConfigCenter.getConfig().list["agora_id"]
            val id = agoraConfig?.name
            // A missing or blank app id triggers a config reload so that a later init call can
            // find it, but this call still ends by throwing.
            if (id.isNullOrBlank()) {
                ConfigCenter.loadConfig()
            }
            track = Log.getStackTraceString(e)
            AppLog.error("RTCCenter", track)
            // Every failure is rethrown as a RuntimeException that carries the full stack trace
            // text, so callers see the error instead of a silently null engine.
            throw RuntimeException(
                """
                    NEED TO check rtc sdk init fatal error
                    $track
                """.trimIndent()
            )
        }
    }
}
