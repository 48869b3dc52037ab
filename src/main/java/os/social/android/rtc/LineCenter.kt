/*
 * Runs one-to-one audio and video calls: it starts outgoing calls, turns incoming IM messages into
 * call screens or call-ended popups, and holds the shared per-call state that the call screens
 * read and change. An outgoing call goes through call, which takes the isCalling flag and asks for
 * a pre-call price, and then through realCall, which requests permissions and asks the server to
 * start the call. The RTC event handler, registered by addEngineObserver, starts the running call
 * timer once the channel is joined and cancels the incoming-call timeout timer that
 * startCallTimeout set. Both timers report to callListeners. release undoes all of it, and the
 * engine is destroyed only when the voice room is not using it.
 */
package os.social.android.rtc

import android.Manifest
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import app.call.RtcCenter
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.util.concurrent.CopyOnWriteArraySet
import line.LineStateListener
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import app.call.network.CallApiProvider
import app.call.network.CallRequests
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.sdk.common.APException
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.common.activity.BaseActivity
import os.social.android.ext.requestGlobal
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.view.CallEndedPopView
import os.social.android.request.data.line.CallEndInfo
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.LineMessage
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.ToastUtils
import os.social.android.widget.FloatView
import permission.request.requestPermissions
import app.call.CallInfoHandler
import app.call.ChargeErrorCallback
import app.call.CallPriceHandler
import app.stats.VideoChatStats

object LineCenter {

    /**
     * Wrapped in lazy so CallRequests is first touched by realCall, not when this object loads.
     */
    private val apiLazy = lazy { CallRequests }
    /**
     * Its type (1 or 2) drives isAudioCall, isVideoCall and isInCall; release sets it back to
     * null.
     */
    var currentCall: CallInfo? = null

    /** 来电超时定时器，时长取自 CallInfo.timeout。 */
    private var timeoutTimer: CallTimeoutTimer? = null

    /** 加入频道后的通话计时（通过 [callListeners] 通知）。 */
    var callTimer: CallCountdownTimer? = null

    /** 是否已成功加入 RTC 频道。 */
    @Volatile
    var isJoinChannel = false

    /**
     * Volatile, so a clear that release makes on one thread is seen by a reader on another;
     * pendingEndMessage below follows the same rule.
     */
    @Volatile
    var pendingCallMessage: LineMessage? = null

    @Volatile
    var pendingEndMessage: LineMessage? = null

    /** Whether the face warning has already swapped the local and remote video views. */
    var isVideoSwapped = false

    /**
     * Per-call UI flags; release sets each back to false, so the next call starts with the guide
     * unshown and nothing muted or switched off.
     */
    var callAccepted = false
    var guideShown = false
    var micMuted = false
    var cameraOff = false
    /** Whether the enhancement dialog's low-light filter and video denoiser are switched on. */
    var lowLightOn = false
    var denoiserOn = false
    var isLocalFullScreen = false
    var remoteVideoMuted = false
    var speakerOff = false
    /**
     * Speaker and mic are stored as negatives, so the false default that release restores means
     * both are on.
     */
    val speakerOn: Boolean get() = !speakerOff
    val micOpened: Boolean get() = !micMuted

    /**
     * The flag is written before the engine call, so the state is kept even when RtcCenter.engine
     * is null.
     */
    fun setSpeakerOn(on: Boolean) {
        speakerOff = !on
        RtcCenter.engine?.setDefaultAudioRoutetoSpeakerphone(on)
    }

    /**
     * Records the mute state and tells the engine to mute recording when open is false.
     */
    fun setMicOpened(open: Boolean) {
        micMuted = !open
        RtcCenter.engine?.muteRecordingSignal(!open)
    }

    /** 远端用户 uid，null 表示尚未接入。 */
    @Volatile
    var remoteUid: Int? = null

    /**
     * JvmField exposes this as a plain static field to Java callers; release resets it to 0.
     */
    @JvmField
    var callStartTime: Long = 0

    /**
     * call sets this flag, and every early return, missing activity, failed price response and
     * error path clears it again; after a successful price it stays set until realCall's start
     * request completes or permission is refused.
     */
    @JvmField
    var isCalling = false

    /**
     * Both retry counters are only reset to 0 by release.
     */
    var retryCount: Int = 0
    var joinRetryCount: Int = 0

    /** The call score the revenue animation showed last; a repeat of it shows nothing. */
    var connectState: Int = 0
    /**
     * Both readiness flags go back to false in release.
     */
    var localVideoReady = false
    var remoteVideoReady = false

    val callRecords = ArrayList<Any?>()

    /**
     * Whole seconds the call timer has counted since the channel was joined, in ms (5 ticks give
     * 5000); 0 before a join or after release, since callTimer is then null.
     */
    fun getElapsedTime(): Long = callTimer?.elapsedMillis ?: 0L

    /**
     * Type 1 is audio and type 2 is video; any other type makes both checks, and so isInCall,
     * false.
     */
    val isAudioCall: Boolean get() = currentCall != null && currentCall!!.type == 1
    val isVideoCall: Boolean get() = currentCall != null && currentCall!!.type == 2
    val isInCall: Boolean get() = isVideoCall || isAudioCall

    /** 每秒累计已走时长的倒计时器。 */
    abstract class CallCountdownTimer(millis: Long) : CountDownTimer(millis, 1_000) {
        /**
         * Grows by exactly 1000 per tick, whatever time is left on the countdown; the private
         * setter means only ticks change it.
         */
        var elapsedMillis: Long = 0
            private set

        override fun onTick(millisUntilFinished: Long) {
            elapsedMillis += 1_000
        }
    }

    /** 来电超时定时器 */
    private class CallTimeoutTimer(millis: Long) : CallCountdownTimer(millis) {
        /**
         * A timeout that runs out tells every listener onFinish; this object does not end the call
         * itself.
         */
        override fun onFinish() {
            for (l in callListeners) l.onFinish()
        }

        /**
         * super is called first so elapsedMillis keeps counting, then each listener gets the time
         * still left.
         */
        override fun onTick(millisUntilFinished: Long) {
            super.onTick(millisUntilFinished)
            for (l in callListeners) l.onTimeoutTick(millisUntilFinished)
        }
    }

    /**
     * release destroys this view and sets it back to null.
     */
    var floatView: FloatView? = null

    /**
     * True when a call screen or one of the login or registration screens is on top;
     * onMessageArrived uses this to drop incoming-call messages.
     */
    fun isTopActivityBanLine(): Boolean = ActivityLifecycleBridge.topActivity is AudioLineActivity
            || ActivityLifecycleBridge.topActivity is VideoLineActivity
            || ActivityLifecycleBridge.topActivity is LoginActivity
            || ActivityLifecycleBridge.topActivity is PhoneLoginActivity
            || ActivityLifecycleBridge.topActivity is PhoneLoginVerifyActivity
            || ActivityLifecycleBridge.topActivity is MineInfoRegisterActivity

    /**
     * A call started from a card of the callee: [scene] the call type (1 audio, 2 video), [method]
     * the entry reported as the call's source; the callee's avatar and price only label the card.
     */
    fun startCall(activity: Context?, scene: Int, method: Int, femaleUserId: String, femaleAvatarUrl: String?, femaleGems: String) =
        call(activity, scene, femaleUserId, source = method.toString())

    /**
     * Passes every argument through to startCall unchanged.
     */
    fun callWithDefaults(activity: Context?, scene: Int, method: Int, userId: String, avatarUrl: String?, gems: String) =
        startCall(activity, scene, method, userId, avatarUrl, gems)

    /**
     * First step of an outgoing call: rejects re-entry and calls during an active call, then asks
     * for the pre-call price and passes a success on to CallPriceHandler.
     */
    fun call(
        context: Context?, callType: Int, userId: String, sessionId: String? = null,
        cardName: String = "", cardCover: String? = null, cardType: String = "", source: String
    ) {
        // A second tap while a start is already pending only logs and returns.
        if (isCalling) {
            AppLog.error("LineCenter", "call isCalling")
            return
        }
        // The flag is taken before the checks, so each refusal below must clear it again before it
        // returns.
        isCalling = true
        // Refused during a video call: reports the failed start with the reason, shows a toast and
        // returns.
        if (isVideoCall) {
            isCalling = false
            VideoChatStats.reportCallStart(
                source, "In video call", true,
                AccountCenter.userId, userId, cardType, "",
                2
            )
            ToastUtils.show(context?.getString(R.string.video_call_in_progress_temporarily_unable_to_use_this_function))
            return
        }
        // The same refusal for an active audio call, with its own reason and toast.
        if (isAudioCall) {
            isCalling = false
            VideoChatStats.reportCallStart(
                source, "In audio call", true,
                AccountCenter.userId, userId, cardType, "",
                2
            )
            ToastUtils.show(context?.getString(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily))
            return
        }
        // Uses the given context if it is a BaseActivity, otherwise the top activity; with
        // neither, the flag is cleared and nothing else happens.
        val activity = (context as? BaseActivity<*, *>)
            ?: ActivityLifecycleBridge.topActivity as? BaseActivity<*, *>
        if (activity == null) isCalling = false
        if (activity != null) {
            // Launched in the activity's viewModelScope, so the request is tied to that view
            // model's lifetime.
            activity.viewModel.viewModelScope.launch {
                requestGlobal({
                    val params = JsonObject()
                    params.addProperty("call_type", callType)
                    params.addProperty("user_id", userId)
                    // session_id is sent only when a session is known.
                    if (sessionId != null) {
                        params.addProperty("session_id", sessionId)
                    }
                    params.addProperty("source", source)
                    CallApiProvider.getApi().getPreCallPrice(params)
                }, {
                    // On success the flag stays set and CallPriceHandler gets all of the call's
                    // arguments; on any other result the flag is cleared and the server message is
                    // shown.
                    if (it?.isSuccess() == true) {
                        CallPriceHandler(source, activity, context, callType, userId, sessionId, cardName, cardCover, cardType).invoke(it.data)
                    } else {
                        isCalling = false
                        ToastUtils.show(it?.msg)
                    }
                }, {
                    // The third callback also clears the flag, so a failed price request does not
                    // block later calls.
                    isCalling = false
                })
            }
        }
    }

    /** 申请录音（视频时还有相机）权限后发起通话请求。 */
    @JvmStatic
    fun realCall(
        context: Context?,
        callType: Int,
        userId: String?,
        sessionId: String?,
        cardName: String?,
        cardCover: String?,
        cardType: String?,
        source: String?
    ) {
        // Resolves the activity the same way call does; if none is found, only the flag is
        // cleared.
        val activity = (context as? BaseActivity<*, *>)
            ?: ActivityLifecycleBridge.topActivity as? BaseActivity<*, *>
        if (activity == null) isCalling = false
        if (activity != null) {
            activity.viewModel.viewModelScope.launch {
                // Type 1 asks for microphone access only; any other type also asks for the camera.
                val ok = if (callType == 1) arrayOf(Manifest.permission.RECORD_AUDIO)
                else arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                // A refused permission clears isCalling and sends no request.
                if (requestPermissions(activity, ok, 0, 0)) {
                    requestGlobal({
                        // Type 1 goes to startCall and any other type to startCallWithCard; a null
                        // userId is sent as an empty string.
                        if (callType == 1) apiLazy.value.startCall(
                            userId.orEmpty(),
                            sessionId,
                            source,
                            cardCover
                        )
                        else apiLazy.value.startCallWithCard(
                            userId.orEmpty(),
                            sessionId,
                            source,
                            cardCover
                        )
                    }, {
                        // Cleared before the result is handled, so it is released whether the call
                        // starts or fails.
                        isCalling = false
                        // Success hands the call data to CallInfoHandler; otherwise the error code
                        // (or -1000 when there is no response) goes to ChargeErrorCallback as an
                        // ApiException.
                        if (it?.isSuccess() == true) {
                            CallInfoHandler(source, userId, callType, activity, cardCover, sessionId).invoke(it.data)
                        } else {
                            // Too few coins (1001) offers the recharge, 215 and 1007 their dialogs.
                            ChargeErrorCallback(source.orEmpty(), userId.orEmpty(), cardType.orEmpty(), context, callType, activity, cardCover.orEmpty(), activity)
                                .invoke(ApiException(it?.code ?: -1000, it?.msg))
                        }
                    }, {
                        isCalling = false
                    })
                } else {
                    isCalling = false
                }
            }
        }
    }

    /**
     * Ends the call state on logout by calling release; it returns false from every callback.
     */
    private class LogoutCallHandler : AccountCenter.InfoObserver {
        override fun onInfoUpdate(accountInfo: AccountInfo?): Boolean = false
        override fun onLoginSuccess(): Boolean = false
        override fun onLogout(e: APException?): Boolean {
            release()
            return false
        }
    }

    /**
     * Exposed so the account layer can register it as an observer.
     */
    val accountObserver: AccountCenter.InfoObserver = LogoutCallHandler()

    /**
     * Creates the engine if there is none, then adds the event handler; release removes the
     * handler again.
     */
    fun addEngineObserver() {
        if (RtcCenter.engine == null) RtcCenter.initRtcEngine()
        RtcCenter.listeners.add(rtcEventHandler)
    }

    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        // The join flag is set at once, on the engine's callback thread; the timer work moves to
        // Main because a CountDownTimer needs a Looper thread.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            isJoinChannel = true
            MainApplication.getViewModel().viewModelScope.launch(Dispatchers.Main) {
                // Any earlier call timer is cancelled first, so a second join does not make
                // listeners tick twice.
                callTimer?.cancel()
                /* 无限时定时器（通话计时） */
                callTimer = object : CallCountdownTimer(Long.MAX_VALUE) {
                    override fun onFinish() {}

                    override fun onTick(millisUntilFinished: Long) {
                        super.onTick(millisUntilFinished)
                        for (l in callListeners) l.onCallTick()
                    }
                }.also { it.start() }
                // A joined channel ends the incoming-call timeout, so its onFinish can no longer
                // fire.
                timeoutTimer?.cancel()
                timeoutTimer = null
            }
        }

        // muteRemoteVideo only acts while this uid is set; going offline clears it.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            remoteUid = uid
        }

        override fun onUserOffline(uid: Int, elapsed: Int) {
            remoteUid = null
        }
    }

    /**
     * Sets speaker output, the broadcaster role and video at 640x360, 15 fps and fixed portrait;
     * each call does nothing while the engine is null.
     */
    fun configureEngine() {
        RtcCenter.engine?.setDefaultAudioRoutetoSpeakerphone(true)
        RtcCenter.engine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        RtcCenter.engine?.enableVideo()
        RtcCenter.engine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    /** RTC join_channel，返回 agora 状态码（0 = 成功，非 0 = 失败）；引擎未初始化时返回 -1。 */
    fun joinChannel(callInfo: CallInfo): Int {
        // Both audio and video are subscribed and published for every call type.
        val options = ChannelMediaOptions().apply {
            autoSubscribeAudio = true
            autoSubscribeVideo = true
            publishMicrophoneTrack = true
            publishCameraTrack = true
        }
        // Returns the engine's join result, or -1 when there is no engine.
        return RtcCenter.engine?.joinChannel(
            callInfo.token, callInfo.channel, callInfo.uid, options
        ) ?: -1
    }

    fun createLocalVideoCanvas(): VideoCanvas {
        // Builds the local preview on a new TextureView made with the application context.
        val canvas = VideoCanvas(TextureView(MainApplication.instance), 1, 0)
        val engine = RtcCenter.engine
        // The clear_vision filter extension is enabled before the local video is set up and the
        // preview starts.
        engine?.enableExtension(
            "agora_video_filters_clear_vision", "clear_vision", true
        )
        RtcCenter.engine?.setupLocalVideo(canvas)
        RtcCenter.engine?.startPreview()
        return canvas
    }

    /** @param mute 设为 true 时停止接收远端视频，false 恢复 */
    fun muteRemoteVideo(mute: Boolean) {
        // Does nothing until a remote user has joined.
        remoteUid?.also { RtcCenter.engine?.muteRemoteVideoStream(it, mute) }
    }

    /**
     * timeout is in seconds: 30 gives a 30000 ms countdown that ticks once a second to
     * onTimeoutTick and then calls onFinish, unless a channel join cancels it first.
     */
    fun startCallTimeout(callInfo: CallInfo) {
        timeoutTimer?.cancel()
        timeoutTimer = CallTimeoutTimer(callInfo.timeout * 1_000L).also { it.start() }
    }

    fun release() {
        retryCount = 0
        // The handler is removed first, so a late join callback cannot restart the call timer
        // after the reset.
        RtcCenter.listeners.remove(rtcEventHandler)
        floatView?.destroy()
        callStartTime = 0L
        floatView = null
        callTimer?.cancel()
        callTimer = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        currentCall = null
        // The channel is left before the engine may be destroyed below.
        RtcCenter.engine?.leaveChannel()
        isJoinChannel = false
        pendingCallMessage = null
        pendingEndMessage = null
        callAccepted = false
        micMuted = false
        cameraOff = false
        lowLightOn = false
        denoiserOn = false
        speakerOff = false
        remoteUid = null
        localVideoReady = false
        remoteVideoReady = false
        joinRetryCount = 0
        isVideoSwapped = false
        remoteVideoMuted = false
        isLocalFullScreen = false
        guideShown = false
        connectState = 0
        // 语音房仍在使用引擎时保留
        if (!CylaRaCenter.isInRoom()) {
            RtcCenter.engine = null
            RtcEngine.destroy()
        }
    }

    // ------------------------------------------------------------------
    // callListeners
    // ------------------------------------------------------------------

    interface CallTickListener {
        fun onTimeoutTick(millis: Long)
        fun onCallTick()
        fun onFinish()
    }

    /**
     * A copy-on-write set: each loop walks a snapshot, so a listener can remove itself inside a
     * callback, and adding the same listener twice has no effect.
     */
    val callListeners = CopyOnWriteArraySet<CallTickListener>()

    /** Screens a starting call must close (the room screen). */
    val lineListeners = CopyOnWriteArraySet<LineStateListener>()

    /** Views told when a call screen starts (the room's float window, the chat that asked for the call). */
    @JvmField
    val pendingMessages = ArrayList<app.listeners.PlaybackCallback>()

    /**
     * Parses the end info; if parsing fails or no activity is on top, the message is dropped.
     */
    fun onVideoCallEnded(message: OSIMMessage) {
        val callEndInfo = JsonUtils.fromJson(
            message.content,
            CallEndInfo::class.java
        )
        if (callEndInfo != null) {
            val activity = ActivityLifecycleBridge.topActivity
            // Off a call screen the popup is shown at once, with missing ids shown as empty
            // strings; while a call screen is on top, the check runs again every 500 ms until that
            // screen is gone.
            if (activity != null) {
                if (activity !is VideoLineActivity && activity !is AudioLineActivity) {
                    val showMessageId =
                        message.messageId ?: ""
                    CallEndedPopView.CallEndedLauncher.show(
                        activity,
                        showMessageId,
                        message.from ?: "",
                        callEndInfo
                    )
                    return
                }
                // 通话页仍在顶部时稍后再处理
                Handler(Looper.getMainLooper()).postDelayed(
                    { onVideoCallEnded(message) },
                    500L
                )
            }
        }
    }

    /**
     * Same routing as onVideoCallEnded, but for the audio end messages.
     */
    fun onAudioCallEnded(message: OSIMMessage) {
        val callEndInfo = JsonUtils.fromJson(
            message.content,
            CallEndInfo::class.java
        )
        if (callEndInfo != null) {
            val activity = ActivityLifecycleBridge.topActivity
            if (activity != null) {
                if (activity !is VideoLineActivity && activity !is AudioLineActivity) {
                    val showMessageId =
                        message.messageId ?: ""
                    CallEndedPopView.CallEndedLauncher.show(
                        activity,
                        showMessageId,
                        message.from ?: "",
                        callEndInfo
                    )
                    return
                }
                // 通话页仍在顶部时稍后再处理
                Handler(Looper.getMainLooper()).postDelayed(
                    { onAudioCallEnded(message) },
                    500L
                )
            }
        }
    }

    // ====================================================================
    //  IM 消息监听
    //  触发通话流程
    // ====================================================================
    val imListener: IMClient.IMObserver = CallMessageListener()

    /**
     * Turns incoming IM messages into incoming call screens or call-ended popups.
     */
    private class CallMessageListener : IMClient.IMObserver {
        override fun onUnreadChanged(unread: Long) {}

        override fun onMessageArrived(message: OSIMMessage) {
            val contentType = message.contentType
            // These four types are the call-ended messages; they pass even during a call or on a
            // blocked screen.
            val filterTypes = contentType == 115107 || contentType == 11506
                    || contentType == 11606 || contentType == 116107
            // While a blocking screen is on top or a call is active, every other message, incoming
            // calls included, is logged and dropped.
            if ((isTopActivityBanLine() || isInCall) && !filterTypes) {
                val isTopActivityBanLine = isTopActivityBanLine()
                AppLog.debug(
                    "LineCenter",
                    "onMessageArrived return :contentType:$contentType isTopActivityBanLine:$isTopActivityBanLine"
                )
                return
            }
            // Only end types and codes whose hundreds prefix is 115 or 116 go on: 11501 / 100 =
            // 115 passes, while 115107 / 100 = 1151 passes only as an end type; a null type is
            // dropped.
            if (filterTypes || (contentType != null && contentType / 100 == 115) || (contentType != null && contentType / 100 == 116)) {
                val top = ActivityLifecycleBridge.topActivity
                // True when an activity other than a call screen is on top and either the voice
                // room screen is on top or the room is active.
                val isContext = top != null
                        && top !is VideoLineActivity
                        && top !is AudioLineActivity
                        && (top is CylaRaActivity || CylaRaCenter.isInRoom())
                when (contentType) {
                    // Type 11501 opens the audio call screen; 11601 below does the same for the
                    // video screen.
                    11501 -> {
                        val callInfoResponse = JsonUtils.fromJson(
                            message.content,
                            CallInfo::class.java
                        )
                        if (callInfoResponse != null) {
                            // Reports the incoming call with the caller as the first user and this
                            // account as the second.
                            VideoChatStats.reportCallStart(
                                "",
                                "",
                                false,
                                callInfoResponse.userId,
                                AccountCenter.userId,
                                callInfoResponse.callCard.cardType,
                                callInfoResponse.channel,
                                1
                            )
                            // Outside the room, source is set to 1 and the screen starts with no
                            // context but with the message's session id; inside it, the screen
                            // starts from the top activity on its UI thread, with no session id.
                            if (!isContext) {
                                val userInfo = UserInfo(callInfoResponse.userId)
                                callInfoResponse.source = 1
                                AudioLineActivity.start(
                                    null, userInfo, callInfoResponse, null,
                                    message.sessionId, "", false, null
                                )
                                return
                            }
                            val topActivity = ActivityLifecycleBridge.topActivity
                            topActivity?.runOnUiThread {
                                AudioLineActivity.start(
                                    topActivity, UserInfo(callInfoResponse.userId), callInfoResponse, null,
                                    null, "", false, null
                                )
                            }
                        }
                    }

                    11601 -> {
                        val callInfoResponse = JsonUtils.fromJson(
                            message.content,
                            CallInfo::class.java
                        )
                        if (callInfoResponse != null) {
                            VideoChatStats.reportCallStart(
                                "",
                                "",
                                false,
                                callInfoResponse.userId,
                                AccountCenter.userId,
                                callInfoResponse.callCard.cardType,
                                callInfoResponse.channel,
                                1
                            )
                            if (!isContext) {
                                val userInfo = UserInfo(callInfoResponse.userId)
                                callInfoResponse.source = 1
                                VideoLineActivity.start(
                                    null, userInfo, callInfoResponse, null,
                                    message.sessionId, "", false, null
                                )
                                return
                            }
                            val topActivity = ActivityLifecycleBridge.topActivity
                            topActivity?.runOnUiThread {
                                VideoLineActivity.start(
                                    topActivity, UserInfo(callInfoResponse.userId), callInfoResponse, null,
                                    null, "", false, null
                                )
                            }
                        }
                    }

                    // Both audio end types go to onAudioCallEnded, and the two video end types to
                    // onVideoCallEnded.
                    115107, 11506 -> {
                        AppLog.debug("LineCenter", "callEnd audio:${message.content}")
                        onAudioCallEnded(message)
                    }

                    11606, 116107 -> {
                        AppLog.debug("LineCenter", "callEnd video:${message.content}")
                        onVideoCallEnded(message)
                    }
                }
            }
        }

        // Sent, state-change and update events are ignored.
        override fun onMessageSent(message: OSIMMessage?) {}

        override fun onClientStateChanged(state: Int) {}

        override fun onUpdateMessage(message: OSIMMessage) {}
    }
}
