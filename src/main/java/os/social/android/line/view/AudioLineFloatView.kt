/*
 * Floating widget that keeps an ongoing audio call visible and handles call events while the full
 * call screen is not shown. Three listeners feed it: RTC engine events, LineCenter ticks and IM
 * messages. The RTC and IM callbacks move their work onto the main thread with post or
 * MainThreadHandler. They change the shared callInfo, call release2, report a status or call the
 * view model. callInfo and userInfo are lateinit, so they must be assigned before any listener
 * fires or hangUp, onFinish or openLineActivity runs. onDestroyed unregisters all three listeners
 * and, only when close is set, releases media and LineCenter.
 */
package os.social.android.line.view

import app.moments.action.ActionRunnable
import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.line.ui.DispatchRunnable
import io.agora.rtc2.IRtcEngineEventHandler
import os.social.android.utils.JsonUtils
import app.lifecycle.ActivityLifecycleBridge
import app.line.handlers.LineDelayedTask
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.LayoutAudioLineFloatBinding
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.viewmodel.AudioLineViewModel
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.utils.MainThreadHandler
import os.social.android.utils.MediaManager
import os.social.android.widget.FloatView
import app.call.line.AudioLineFloatCallback
import app.call.line.CallRechargeWaitHandler
import app.call.RtcCenter
import app.stats.VideoChatStats
import app.task2.RequestManager

/**
 * description: 通话悬浮窗
 */
class AudioLineFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FloatView(context, attrs, defStyleAttr, defStyleRes), LifecycleOwner {
    /**
     * The key is this instance's identity hash, so each float view gets its own AudioLineViewModel
     * entry from the application-wide provider instead of sharing one.
     */
    val viewModel: AudioLineViewModel =
        MainApplication.instance.getAppViewModelProvider().get(
            System.identityHashCode(this).toString(),
            AudioLineViewModel::class.java
        )

    val binding: LayoutAudioLineFloatBinding

    /**
     * Makes reportCallStatus fire at most once per view, so whichever of onFinish or the IM stop
     * messages arrives first decides the reported status.
     */
    private var hasReported = false

    /**
     * Decides whether a recharge-wait message gets a local prompt. The local path runs only when
     * checkAndRecordBatch returns false.
     */
    private val rechargeWaitChecker = CallRechargeWaitHandler()

    val rtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            post { hangUp() }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // Only connection state value 5 marks the view closed before releasing. Other state
            // changes are ignored here.
            post { if (state == 5) { close = true; release2() } }
        }
    }

    val centerObserver: LineCenter.CallTickListener = object : LineCenter.CallTickListener {
        override fun onTimeoutTick(millisUntilFinished: Long) {
        }

        override fun onCallTick() {
            // Counts down one step per tick while positive and republishes callInfo to
            // LineCenter.currentCall so other readers see the new value. The IM handler for 115109
            // can force it to 0.
            if (callInfo.insufficientBalanceCountDown > 0) {
                --callInfo.insufficientBalanceCountDown
                LineCenter.currentCall = callInfo
            }
            // Leaves the network-failure text in place. Otherwise it formats elapsed time as MM:SS
            // below one hour, e.g. 125,000 ms gives 02:05, and as HH:MM:SS from one hour up, e.g.
            // 3,725,000 ms gives 01:02:05.
            if (binding.text.text != context.getString(R.string.speech_network_fail_pop)) {
                binding.text.text = if (LineCenter.getElapsedTime() < 60 * 60 * 1000L) String.format(
                    "%02d",
                    (LineCenter.getElapsedTime() % (60 * 60 * 1000L)) / (60 * 1000L)
                ) + ":" + String.format(
                    "%02d",
                    (LineCenter.getElapsedTime() % (60 * 1000L)) / 1000L
                ) else String.format("%02d", (LineCenter.getElapsedTime() / (60 * 60 * 1000L))) + ":" + String.format(
                    "%02d",
                    (LineCenter.getElapsedTime() % (60 * 60 * 1000L)) / (60 * 1000L)
                ) + ":" + String.format("%02d", (LineCenter.getElapsedTime() % (60 * 1000L)) / 1000L)
            }
        }

        // Status 1 is reported only if nothing was reported before. After close is set, a call
        // already ending goes to rejectCall with 1; otherwise it goes to cancelCall with 2.
        override fun onFinish() {
            reportCallStatus(this@AudioLineFloatView, 1)
            close = true
            if (isCallEnding) {
                viewModel.rejectCall(callInfo, 1)
            } else {
                viewModel.cancelCall(callInfo, 2)
            }
        }
    }

    val imListener: IMClient.IMObserver = object : IMClient.IMObserver {
        override fun onUnreadChanged(time: Long) {}

        // Every branch parses message.content and acts only when the parsed channel equals
        // callInfo.channel. Messages that fail to parse, or that belong to another channel, are
        // dropped.
        override fun onMessageArrived(message: OSIMMessage) {
            when (message.contentType) {
                11502 -> {
                    val cancelCall =
                        JsonUtils.fromJson(
                            message.content,
                            CallInfo::class.java
                        )
                    cancelCall?.run {
                        if (callInfo.channel == channel) {
                            post(ActionRunnable(10, this@AudioLineFloatView, this))
                        }
                    }
                }

                11504, 11503, 11505, 11506 -> {
                    // Type 11506 reports nothing. 11503 reports status 2 and 11504/11505 report 3,
                    // subject to the once-per-view guard.
                    if (message.contentType != 11506) {
                        reportCallStatus(
                            this@AudioLineFloatView,
                            if (message.contentType == 11503) 2 else 3
                        )
                    }
                    val stopCallInfo =
                        JsonUtils.fromJson(
                            message.content,
                            CallInfo::class.java
                        )
                    stopCallInfo?.run {
                        if (callInfo.channel == channel) {
                            post(LineDelayedTask(this@AudioLineFloatView, 1))
                        }
                    }
                }

                115108 -> {
                    val userCancelMatch =
                        JsonUtils.fromJson(
                            message.content,
                            CallInfo::class.java
                        )
                    userCancelMatch?.run {
                        if (callInfo.channel == channel) {
                            post(
                                app.line.ui.ActionRunnable(
                                    13,
                                    this@AudioLineFloatView,
                                    this
                                )
                            )
                        }
                    }
                }

                115109 -> {
                    val callInsufficient =
                        JsonUtils.fromJson(
                            message.content,
                            CallInfo::class.java
                        )
                    callInsufficient?.run {
                        if (callInfo.channel == channel) {
                            // Runs on the view's thread and zeroes the countdown that onCallTick
                            // would otherwise keep decrementing.
                            post { callInfo.insufficientBalanceCountDown = 0; LineCenter.currentCall = callInfo }
                        }
                    }
                }

                // 充值等待
                107008 -> {
                    val callback = AudioLineFloatCallback(
                        this@AudioLineFloatView,
                        1
                    )
                    // Returns from onMessageArrived when the recharge message cannot be parsed, so
                    // nothing is posted.
                    val rechargeMsg = JsonUtils.fromJson(
                        message.content,
                        CallRechargeWaitMessage::class.java
                    ) ?: return
                    val shouldShowLocal = !rechargeWaitChecker.checkAndRecordBatch(rechargeMsg)
                    if (shouldShowLocal) {
                        AppLog.debug("tag_call", "showAudioFloatWindowRechargeWait")
                        // The dispatch happens only when this call on AccountCenter and payUserId
                        // returns true.
                        if (androidx.media3.extractor.b_2.k(AccountCenter, rechargeMsg.payUserId)) {
                            MainThreadHandler.handler
                                .post(
                                    DispatchRunnable(
                                        12,
                                        callback,
                                        rechargeMsg
                                    )
                                )
                        }
                    }
                }
            }
        }

        override fun onUpdateMessage(message: OSIMMessage) {}

        override fun onClientStateChanged(status: Int) {}

        override fun onMessageSent(message: OSIMMessage?) {}
    }

    /**
     * Set once by hangUp and used both to block repeated hangUp runs and to choose rejectCall over
     * cancelCall in onFinish.
     */
    var isCallEnding = false // 挂断中
    /**
     * When true, onAttached resumes media that is not playing, and onDetached pauses it once close
     * is set.
     */
    var wasMediaSuspended = false //通话音频暂停

    /**
     * Ensures release2 plays the hang-up sound only once even when it is called from several
     * paths.
     */
    private var hangUpSoundPlayed = false // 挂断音效已播放

    var sessionKey: String? = null
    var extraInfo: String? = null
    var callTag: String? = null
    lateinit var callInfo: CallInfo
    lateinit var userInfo: UserInfo
    override fun onAttached() {
        if (wasMediaSuspended && !MediaManager.isPlaying()) {
            MediaManager.resume()
        }
    }

    override fun onDetached() {
        if (wasMediaSuspended && close) {
            MediaManager.pauseIfPlaying()
        }
    }

    /**
     * Media and LineCenter are released only when close is true. A destroy without close keeps the
     * call state alive while the listeners are still removed.
     */
    override fun onDestroyed() {
        AppLog.debug(
            "tag_call",
            "onDestroy -> isClose: $close"
        )
        if (close) {
            MediaManager.release()
        }
        IMClient.removeObserver(imListener)
        LineCenter.callListeners.remove(centerObserver)
        RtcCenter.listeners.remove(rtcEventHandler)
        if (close) {
            LineCenter.release()
        }
    }

    /**
     * Destroys the view and cancels the request task registered under "AudioLineFloatView". The
     * sound plays only if close was set before this call.
     */
    override fun release2() {
        destroy()
        RequestManager.getTask("AudioLineFloatView")?.cancel()
        if (close && !hangUpSoundPlayed) {
            MediaManager.playSound(context, R.raw.line_audio_hang_up)
            hangUpSoundPlayed = true
        }
    }

    /**
     * Guarded by isCallEnding so repeated calls do nothing. Connection duration in seconds is sent
     * only for source 0 and is 0 otherwise; for example, a start 90,500 ms ago gives 90.
     */
    fun hangUp() {
        if (isCallEnding) {
            return
        }
        isCallEnding = true
        MediaManager.release()
        VideoChatStats.reportPageShow(
            callInfo.channel,
            "1"
        )
        VideoChatStats.reportConnection(
            "",
            userInfo.userId,
            callInfo.callCard.cardType,
            callInfo.channel,
            if (callInfo.source == 0) ((System.currentTimeMillis() - LineCenter.callStartTime) / 1000) else 0L,
            4, callInfo.source == 0
        )
    }

    /**
     * 充值等待时跳转通话页
     */
    fun openLineActivity(message: CallRechargeWaitMessage?) {
        // The float view is released before the activity lookup, so when there is no top activity
        // the widget is gone and no call screen opens.
        release2()
        val activity: Activity? = ActivityLifecycleBridge.topActivity
        activity?.let {
            AudioLineActivity.start(
                it,
                userInfo,
                callInfo,
                extraInfo,
                sessionKey,
                callTag,
                rechargeWait = message
            )
        }
    }

    companion object {
        /**
         * The duration argument uses the same source-0 rule as hangUp. The flag is set before
         * reporting, so a second call with any status returns early.
         */
        private fun reportCallStatus(view: AudioLineFloatView, status: Int) {
            view.let {
                if (it.hasReported) return
                it.hasReported = true
                VideoChatStats.reportConnection(
                    "",
                    it.userInfo.userId,
                    it.callInfo.callCard.cardType,
                    it.callInfo.channel,
                    if (it.callInfo.source == 0) ((System.currentTimeMillis() - LineCenter.callStartTime) / 1000) else 0L,
                    status, it.callInfo.source == 0
                )
            }
        }
    }

    init {
        // Inflates the layout straight into this view (attach set to true), and the val binding is
        // assigned only here.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_audio_line_float, this, true)
    }
}
