/*
 * Shows an ongoing video call in a floating window and keeps it in step with the RTC engine, the
 * LineCenter call ticks and call-related IM messages. initCall must run first. It fills userInfo
 * and callInfo, sets up the local canvas and beauty API, and then registers rtcEventListener,
 * lineCenterListener and imObserver, whose callbacks post their work back onto this view. Those
 * callbacks and the shared LineCenter and AccountCenter flags drive updateVideoViews. The close
 * flag is set before teardown and decides whether release2 plays the hang-up sound and whether
 * onDestroyed releases MediaManager and LineCenter.
 */
package os.social.android.line.view

import app.lifecycle.ActivityLifecycleBridge
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.image.transform.BlurTransformation
import app.call.line.CallDurationTimer
import app.call.line.CallRechargeWaitHandler
import app.call.line.FloatViewUpdater
import app.call.line.VideoLineFloatCallback
import app.call.line.VideoLineFloatRunnable
import app.call.line.VideoLineFloatRunnable2
import io.agora.beautyapi.bytedance.ByteDanceBeautyAPI
import io.agora.beautyapi.bytedance.CameraConfig
import io.agora.beautyapi.bytedance.CaptureMode
import io.agora.beautyapi.bytedance.Config
import io.agora.beautyapi.bytedance.EventCallback
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.video.VideoCanvas
import os.social.android.utils.JsonUtils
import app.line.handlers.LineDelayedTask
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.LayoutVideoLineFloatBinding
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.viewmodel.VideoLineViewModel
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.LineMessage
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.utils.MainThreadHandler
import os.social.android.utils.MediaManager
import os.social.android.widget.FloatView
import app.recharge.CallRechargeTask
import app.call.RtcCenter
import app.line.ui.ActionRunnable
import app.family4.ViewClickAction
import app.login2.UiActionHandler
import app.symelio.ResultCallback
import androidx.databinding.DataBindingUtil
import app.line.ui.DispatchRunnable
import app.stats.VideoChatStats
import os.social.android.utils.StringUtils
import app.family.chat.ServiceSupplier
import app.task2.RequestManager
import unnamed.MiscActionCallback
import ui.util2.setThrottledClickListener

class VideoLineFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FloatView(context, attrs, defStyleAttr, defStyleRes), LifecycleOwner {

    /**
     * The app-wide provider is keyed by this instance's identity hash, so each float view instance
     * gets its own VideoLineViewModel entry.
     */
    val viewModel: VideoLineViewModel = MainApplication.instance.getAppViewModelProvider().get(
        System.identityHashCode(this@VideoLineFloatView).toString(), VideoLineViewModel::class.java
    )
    /**
     * The layout is inflated with attachToParent true, so its root is already a child of this
     * view.
     */
    val binding: LayoutVideoLineFloatBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_line_float, this, true)
    /**
     * userInfo and callInfo are lateinit and assigned only in initCall, so any listener or report
     * method that reads them before initCall throws.
     */
    lateinit var userInfo: UserInfo
    lateinit var callInfo: CallInfo
    var cardId: String? = null
    var sessionId: String? = null
    var extraInfo: String = ""
    var localCanvas: VideoCanvas? = null
    var remoteCanvas: VideoCanvas? = null
    /**
     * ringtonePlaying is set in initCall and makes onAttached and onDetached resume or pause
     * MediaManager.
     */
    var ringtonePlaying = false
    /**
     * hangUpPlayed makes release2 play the hang-up sound at most once.
     */
    var hangUpPlayed = false
    /**
     * statsReported lets reportFirstPage run once, and onFinish uses it to choose between
     * cancelCall and rejectCall.
     */
    var statsReported = false
    /**
     * callEndReported lets reportCallEnd run once, so the first end report wins whether it comes
     * from onFinish or from an IM message.
     */
    var callEndReported = false
    /**
     * A nonzero cancelReason is sent as text in the end report and makes onFinish report connect
     * type 0.
     */
    var cancelReason = 0
    var countDownTimer: CallDurationTimer? = null

    // BeautyAPI
    val beautyEnabled = true
    val cameraConfig = CameraConfig()
    val renderManager = ByteDanceBeautySDK.renderManager
    /**
     * Created on first access through ServiceSupplier and cast, so the cast throws if the supplier
     * returns another type.
     */
    private val mByteDanceApi: ByteDanceBeautyAPI by lazy { ServiceSupplier(26).invoke() as ByteDanceBeautyAPI }
    /**
     * Shared across recharge-wait messages; when checkAndRecordBatch returns true, the message is
     * dropped before any task is posted.
     */
    val rechargeWaitHandler = CallRechargeWaitHandler()

    /**
     * Each callback does its work inside post, so the view and its fields are handled on the UI
     * thread rather than on the thread that delivers the engine event.
     */
    val rtcEventListener: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // Only connection state 5 ends the view here, and close is set before release2 so the
            // hang-up sound plays.
            this@VideoLineFloatView.post { if (state == 5) { close = true; release2() } }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            this@VideoLineFloatView.post(VideoLineFloatRunnable2(this@VideoLineFloatView, 1))
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            this@VideoLineFloatView.post(FloatViewUpdater(state, reason, this@VideoLineFloatView))
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            // Repeated joins are harmless because setupRemoteVideo returns once a remote canvas
            // exists and reportFirstPage reports only once.
            this@VideoLineFloatView.post { setupRemoteVideo(uid); reportFirstPage() }
        }
    }
    val lineCenterListener: LineCenter.CallTickListener = object : LineCenter.CallTickListener {

        override fun onCallTick() {
            // Each tick lowers the counter by one until it reaches zero, for example 3, 2, 1, 0,
            // and then leaves it unchanged; the call is written back to LineCenter.currentCall on
            // each change.
            if (callInfo.insufficientBalanceCountDown > 0) {
                callInfo.insufficientBalanceCountDown--
                LineCenter.currentCall = callInfo
            }
        }

        override fun onTimeoutTick(elapsed: Long) {
        }

        // The connect type is 0 when a cancel reason was set, otherwise 1. close is set before
        // cancelling or rejecting so later teardown treats the call as closed. If the first page
        // was never reported, the call is cancelled; otherwise it is rejected.
        override fun onFinish() {
            reportCallEnd(if (cancelReason != 0) 0 else 1)
            this@VideoLineFloatView.close = true
            if (!statsReported) {
                viewModel.cancelCall(callInfo, 2)
            } else {
                viewModel.rejectCall(callInfo, 1)
            }
        }
    }
    val imObserver: IMClient.IMObserver = object : IMClient.IMObserver {

        override fun onUpdateMessage(message: OSIMMessage) {
        }

        override fun onMessageSent(message: OSIMMessage?) {
        }

        override fun onUnreadChanged(unreadCount: Long) {
        }

        override fun onClientStateChanged(state: Int) {
        }

        // Dispatches call-related IM messages by their content type
        override fun onMessageArrived(message: OSIMMessage) {
            val type = message.contentType
            // Dispatch by content type: 11602 posts ActionRunnable 15; 11603 to 11606 report the
            // call end and then post VideoLineFloatRunnable 0; 116108 posts DispatchRunnable 13;
            // 116109 posts VideoLineFloatRunnable2 0; 116111 stores a pending message; 116112
            // clears it; 107008 handles recharge waits; any other type is ignored.
            if (type == null || type != 11602) {
                if ((type == null || type != 11604) && (type == null || type != 11603)
                    && (type == null || type != 11605) && (type == null || type != 11606)
                ) {
                    if (type == null || type != 116108) {
                        if (type == null || type != 116109) {
                            if (type == null || type != 116111) {
                                if (type != null && type == 116112) {
                                    LineCenter.pendingCallMessage = null
                                    LineCenter.muteRemoteVideo(false)
                                    this@VideoLineFloatView.post(LineDelayedTask(this@VideoLineFloatView, 2))
                                } else if (type != null && type == 107008) {
                                    val handler = rechargeWaitHandler
                                    val v = binding
                                    val cb = VideoLineFloatCallback(this@VideoLineFloatView, 1)
                                    val msg = JsonUtils.fromJson(message.content, CallRechargeWaitMessage::class.java)
                                    // A body that fails to parse, or that the handler has already
                                    // recorded, stops here.
                                    if (msg == null || handler.checkAndRecordBatch(msg)) {
                                        return
                                    }
                                    AppLog.debug("tag_call", "showVideoFloatWindowRechargeWait")
                                    // The recharge task runs on the main thread and gets the
                                    // handler, the parsed message, a callback bound to this view
                                    // and the binding.
                                    MainThreadHandler.handler.post(
                                        CallRechargeTask(
                                            handler,
                                            msg,
                                            androidx.media3.extractor.b_2.k(AccountCenter, msg.payUserId),
                                            cb,
                                            v
                                        )
                                    )
                                }
                            } else {
                                // Only a male user's side mutes the remote video while the message
                                // is pending; updateVideoViews also drops both canvases in that
                                // state.
                                if (AccountCenter.isMale) {
                                    LineCenter.muteRemoteVideo(true)
                                }
                                // The parsed message stays in LineCenter.pendingCallMessage until
                                // a 116112 message clears it.
                                val lineMsg = JsonUtils.fromJson(message.content, LineMessage::class.java) ?: return
                                LineCenter.pendingCallMessage = lineMsg
                                this@VideoLineFloatView.post(VideoLineFloatRunnable(this@VideoLineFloatView, 1))
                            }
                        } else {
                            // Messages whose channel differs from this call's channel are ignored,
                            // and the same check guards the other call-info branches.
                            val callInfo = JsonUtils.fromJson(message.content, CallInfo::class.java) ?: return
                            if (this@VideoLineFloatView.callInfo.channel != callInfo.channel) {
                                return
                            }
                            this@VideoLineFloatView.post(VideoLineFloatRunnable2(this@VideoLineFloatView, 0))
                        }
                    } else {
                        val callInfo = JsonUtils.fromJson(message.content, CallInfo::class.java) ?: return
                        if (this@VideoLineFloatView.callInfo.channel != callInfo.channel) {
                            return
                        }
                        this@VideoLineFloatView.post(DispatchRunnable(13, this@VideoLineFloatView, callInfo))
                    }
                } else {
                    val contentType = message.contentType
                    if (contentType == null || contentType != 11606) {
                        // 11603 reports state 2, while 11604 and 11605 report 3. 11606 skips the
                        // report and only posts the runnable.
                        val state = if (message.contentType == 11603) 2 else 3
                        reportCallEnd(state)
                    }
                    val callInfo = JsonUtils.fromJson(message.content, CallInfo::class.java) ?: return
                    if (this@VideoLineFloatView.callInfo.channel != callInfo.channel) {
                        return
                    }
                    this@VideoLineFloatView.post(VideoLineFloatRunnable(this@VideoLineFloatView, 0))
                }
            } else {
                val json = message.content
                val callInfo5 = JsonUtils.fromJson(json, CallInfo::class.java) ?: return
                if (this@VideoLineFloatView.callInfo.channel != callInfo5.channel) {
                    return
                }
                this@VideoLineFloatView.post(ActionRunnable(15, this@VideoLineFloatView, callInfo5))
            }
        }
    }

    /**
     * release2 destroys the view, cancels the countdown and the "VideoLineFloatView" request task,
     * and plays the hang-up sound once, but only if close was set before the call.
     */
    override fun release2() {
        destroy()
        countDownTimer?.cancel()
        RequestManager.getTask("VideoLineFloatView")?.cancel()
        if (close && !hangUpPlayed) {
            MediaManager.playSound(context, R.raw.line_audio_hang_up)
            hangUpPlayed = true
        }
    }

    /**
     * onDestroyed removes the three listeners that initCall added. MediaManager and LineCenter are
     * released only when the call was closed, so a view destroyed while the call is still open
     * leaves them running.
     */
    override fun onDestroyed() {
        AppLog.debug("tag_call", "onDestroy -> close: " + close)
        if (close) {
            MediaManager.release()
        }
        mByteDanceApi.release()
        IMClient.removeObserver(imObserver)
        LineCenter.callListeners.remove(lineCenterListener)
        RtcCenter.listeners.remove(rtcEventListener)
        if (close) {
            LineCenter.release()
        }
    }

    override fun onDetached() {
        // The ringtone is paused on detach only when the call is closed.
        if (ringtonePlaying && close) {
            MediaManager.pauseIfPlaying()
        }
    }

    override fun onAttached() {
        // On reattach, a ringtone that was playing and has since stopped is resumed.
        if (ringtonePlaying && !MediaManager.isPlaying()) {
            MediaManager.resume()
        }
    }

    /**
     * removeCanvas detaches the canvas view from whatever parent holds it. A null canvas or a view
     * with no parent makes it do nothing, and the parent is assumed to be a ViewGroup.
     */
    fun removeCanvas(canvas: VideoCanvas?) {
        if (canvas != null) {
            val parent = canvas.view.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(canvas.view)
            }
        }
    }

    /**
     * setupRemoteVideo runs only once per view. Later calls return because remoteCanvas is set
     * even when RtcCenter.engine is null and the setupRemoteVideo call is skipped.
     */
    private fun setupRemoteVideo(uid: Int) {
        if (remoteCanvas != null) {
            return
        }
        // 8 and 0 are the values of View.GONE and View.VISIBLE, so the tips are hidden while a
        // call message is pending.
        val visibility = if (LineCenter.pendingCallMessage != null) 8 else 0
        binding.tipsLayout.visibility = visibility
        binding.tipsText.setVisibility(8)
        binding.maskLayout.setVisibility(8)
        // The TextureView is built from the application context, not from the view's context.
        val textureView = TextureView(MainApplication.instance)
        val canvas = VideoCanvas(textureView, 1, uid)
        RtcCenter.engine?.setupRemoteVideo(canvas)
        remoteCanvas = canvas
        updateVideoViews()
    }

    /**
     * reportFirstPage sends the page-show and connection stats once. Later calls return at once,
     * and it also releases MediaManager.
     */
    fun reportFirstPage() {
        if (statsReported) {
            return
        }
        statsReported = true
        MediaManager.release()
        VideoChatStats.reportPageShow(this.callInfo.channel, "2")
        val isDial = this.callInfo.source == 0
        // Only for source 0 is the duration the whole seconds since LineCenter.callStartTime, for
        // example 25500 ms minus 10000 ms giving 15; for any other source it is 0.
        val duration = if (this.callInfo.source == 0) (System.currentTimeMillis() - LineCenter.callStartTime) / 1000 else 0L

        // CallCard cardType
        val cardType = this.callInfo.callCard.cardType

        VideoChatStats.reportConnection("", this.userInfo.userId, cardType, this.callInfo.channel, duration, 4, isDial)
    }

    /**
     * reportCallEnd reports once with the given connect type, and later calls return at once.
     */
    fun reportCallEnd(connectType: Int) {
        if (callEndReported) {
            return
        }
        callEndReported = true
        // cancelReason 3 is sent as "3", while 0 is sent as an empty string.
        val reportCancelReason = when {
            cancelReason != 0 -> cancelReason.toString()
            else -> ""
        }
        val duration = if (this.callInfo.source == 0) (System.currentTimeMillis() - LineCenter.callStartTime) / 1000 else 0L
        val isDial = this.callInfo.source == 0

        // CallCard cardType
        val cardType = this.callInfo.callCard.cardType

        VideoChatStats.reportConnection(reportCancelReason, this.userInfo.userId, cardType, this.callInfo.channel, duration, connectType, isDial)
    }

    fun openLineActivity(msg: CallRechargeWaitMessage?) {
        // release2 runs before the top-activity check, so with no top activity the view is torn
        // down and no screen is opened.
        release2()
        val topActivity = ActivityLifecycleBridge.topActivity
        if (topActivity == null) {
            return
        }
        VideoLineActivity.start(topActivity, userInfo, callInfo, cardId = cardId, sessionId = sessionId, from = extraInfo, sopFaceWarning = msg)
    }

    fun updateVideoViews() {
        // The remote video is shown only when a remote canvas exists, the remote video is not
        // muted, and the user is not a female with the camera off.
        if (remoteCanvas != null && (!AccountCenter.isFemale || !LineCenter.cameraOff) && !LineCenter.remoteVideoMuted) {
            removeCanvas(localCanvas)
            // A male user with a pending call message sees neither canvas; all other users get the
            // remote view.
            if (!AccountCenter.isMale || LineCenter.pendingCallMessage == null) {
                // This check skips a view already in avatarCard; addView throws for a child that
                // already has a parent.
                if (remoteCanvas?.view?.parent != binding.avatarCard) {
                    // Inserting at index 0 places the video first, so the card's other children
                    // draw over it.
                    binding.avatarCard.addView(remoteCanvas?.view, 0)
                }
            } else {
                removeCanvas(remoteCanvas)
            }
            binding.maskLayout.visibility = View.GONE
            return
        }
        // In the masked branch the remote view is always removed. The local view stays only if the
        // user is not male or the camera is on, and is dropped when a male user has a remote
        // canvas and a pending message.
        removeCanvas(remoteCanvas)
        if (remoteCanvas != null && AccountCenter.isMale && LineCenter.pendingCallMessage != null) {
            removeCanvas(localCanvas)
        } else {
            if (!AccountCenter.isMale || !LineCenter.cameraOff) {
                if (localCanvas?.view?.parent != binding.avatarCard) {
                    binding.avatarCard.addView(localCanvas?.view, 0)
                }
            } else {
                removeCanvas(localCanvas)
            }
        }
        binding.maskLayout.visibility = View.VISIBLE
        // The user's own avatar is shown when the remote video is not muted and the user is not
        // female; otherwise the peer's avatar is shown.
        val url: String = if (!LineCenter.remoteVideoMuted && !AccountCenter.isFemale) AccountCenter.avatarUrl else userInfo.avatar
        Glide.with(context.applicationContext).load(url).transform(BlurTransformation(20, 10), CenterCrop()).placeholder(ColorDrawable(0)).error(ColorDrawable(0))
            .into(binding.maskIcon)
        val url2: String = if (!LineCenter.remoteVideoMuted && !AccountCenter.isFemale) AccountCenter.avatarUrl else userInfo.avatar
        Glide.with(context.applicationContext).load(url2).circleCrop()
            .placeholder(AppCompatResources.getDrawable(context, R.drawable.circle_crop_image_placeholder))
            .error(AppCompatResources.getDrawable(context, R.drawable.image_circle_failed)).into(binding.avatarIcon)
        // Muted remote video takes priority in choosing the text, then the female text, then the
        // waiting text.
        binding.maskText.setText(if (LineCenter.remoteVideoMuted) R.string.video_other_camera_close else if (AccountCenter.isFemale) R.string.video_dontlook else R.string.video_waiting_pop)
    }

    /**
     * initCall runs only once because the created flag makes later calls return at once. Its order
     * matters: the fields are set before any listener is registered, because every callback reads
     * callInfo.
     */
    fun initCall(
        userInfo: UserInfo,
        callInfo: CallInfo,
        cardId: String?,
        sessionId: String?,
        extraInfo: String
    ) {
        if (created) {
            return
        }
        this.created = true

        // 初始化基础信息
        this.userInfo = userInfo
        this.callInfo = callInfo
        this.cardId = cardId
        this.sessionId = sessionId
        this.extraInfo = extraInfo
        // A blank userId in callInfo is filled from userInfo.
        if (StringUtils.isBlank(callInfo.userId)) {
            this.callInfo.userId = this.userInfo.userId
        }
        // Publishing the call to LineCenter.currentCall before the listeners start lets the tick
        // listener update the same object.
        LineCenter.currentCall = callInfo

        // 初始化视频显示
        if (localCanvas == null) {
            val canvas = LineCenter.createLocalVideoCanvas()
            localCanvas = canvas
            binding.avatarCard.addView(canvas.view, 0)
            // The engine is created here when missing, because Config is given RtcCenter.engine!!,
            // which throws on null.
            if (RtcCenter.engine == null) {
                RtcCenter.initRtcEngine()
            }
            mByteDanceApi.initialize(
                Config(
                    context.applicationContext,
                    RtcCenter.engine!!,
                    renderManager,
                    EventCallback(
                        { ResultCallback(12)(it) },
                        { MiscActionCallback(this@VideoLineFloatView, 25)() },
                        { ServiceSupplier(27).invoke() }
                    ),
                    CaptureMode.Agora,
                    statsEnable = true,
                    cameraConfig = cameraConfig
                )
            )
            ByteDanceBeautySDK.setBeautyAPI(mByteDanceApi)
            mByteDanceApi.setParameters("beauty_mode", "0")
            mByteDanceApi.enable(beautyEnabled)
            mByteDanceApi.setupLocalVideo(localCanvas?.view!!, 1)
        }
        // If the channel is already joined, the first page is reported at once and no ringtone
        // starts; otherwise the waiting UI and the calling sound are shown.
        if (LineCenter.isJoinChannel) {
            reportFirstPage()
        } else {
            // A male user with the camera off gets the blurred own-avatar mask instead of the tips
            // text.
            if (AccountCenter.isMale && LineCenter.cameraOff) {
                binding.tipsLayout.visibility = View.GONE
                binding.maskLayout.visibility = View.VISIBLE
                Glide.with(context.applicationContext).load(AccountCenter.avatarUrl)
                    .transform(BlurTransformation(20, 10), CenterCrop())
                    .into(binding.maskIcon)
                Glide.with(context.applicationContext).load(AccountCenter.avatarUrl)
                    .circleCrop()
                    .placeholder(AppCompatResources.getDrawable(context, R.drawable.circle_crop_image_placeholder))
                    .error(AppCompatResources.getDrawable(context, R.drawable.image_circle_failed))
                    .into(binding.avatarIcon)
                binding.maskText.setText(R.string.video_waiting)
                updateVideoViews()
            } else {
                binding.tipsLayout.visibility = View.VISIBLE
                binding.tipsText.visibility = View.VISIBLE
                binding.tipsText.setText(R.string.video_waiting)
            }
            // The calling sound starts only if nothing is playing, yet ringtonePlaying is set
            // either way, so attach and detach handling still applies.
            if (!MediaManager.isPlaying()) {
                MediaManager.playResource(R.raw.line_audio_calling)
            }
            ringtonePlaying = true
        }

        // 设置远程视频
        val uid = LineCenter.remoteUid
        // A remote uid that is already known is set up now; otherwise onUserJoined does it later.
        if (!(uid == null)) {
            setupRemoteVideo(uid.toInt())
        }

        // 添加监听器统一管理
        RtcCenter.listeners.add(rtcEventListener)
        LineCenter.callListeners.add(lineCenterListener)
        IMClient.addObserver(imObserver)

        // 设置点击监听器
        binding.avatarCard.setThrottledClickListener { VideoLineFloatCallback(this@VideoLineFloatView, 0)(it) }

        // 启动定时器
        if (this.callInfo.callCard.millisDuration > 0) {
            countDownTimer = CallDurationTimer(this@VideoLineFloatView, this.callInfo.callCard.millisDuration).also { it.start() }
        }

        // The results are observed with this view as LifecycleOwner, through FunctionObserver
        // wrappers around the lambdas.
        viewModel.cancelCallResult.observe(this, FunctionObserver { ViewClickAction(this@VideoLineFloatView, 17)(it) })
        viewModel.rejectCallResult.observe(this, FunctionObserver { UiActionHandler(this@VideoLineFloatView, 18)(it) })
        // The lifecycle is moved to CREATED only after the observers are added, as the last step
        // of initCall.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
