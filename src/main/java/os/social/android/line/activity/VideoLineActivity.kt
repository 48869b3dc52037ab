/*
 * Runs one video call screen. It reads the peer and the call from a saved bundle, the launching
 * intent or its data URI, and shows a ringing, answering or in-call layer from view stubs. It asks
 * for microphone and camera permission before wiring the RTC engine, a beauty-processed local
 * preview and the remote video. Three listeners registered in onViewReady and removed in onDestroy
 * then drive the screen: RTC engine events, the shared call timer and incoming IM messages.
 * LineCenter holds the state shared beyond this screen (current call, camera-off and remote-muted
 * flags, full-screen choice, pending notices), and refreshVideoViews and refreshCallingUi redraw
 * from it after each change.
 */
package os.social.android.line.activity

import app.floatview.FxBase
import app.floatview.FxConfigBuilder
import app.task2.RequestManager
import os.android.floatview.assist.FxGravity
import os.android.floatview.assist.FxScopeType
import os.social.android.utils.DisplayUtils
import os.social.android.widget.DefaultAnimationParams
import os.social.android.line.view.VideoLineFloatView
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.agora.beautyapi.bytedance.CameraConfig
import io.agora.beautyapi.bytedance.CaptureMode
import io.agora.beautyapi.bytedance.Config
import io.agora.beautyapi.bytedance.EventCallback
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import io.agora.beautyapi.bytedance.controller.BottomAlertDialog
import app.line.handlers.VideoBeautyInitAction
import app.line.handlers.VideoLineViewBinder
import io.agora.beautyapi.bytedance.createByteDanceBeautyAPI
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.launch
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityVideoLineBinding
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.databinding.LayoutBasicInfoBinding
import os.social.android.databinding.LayoutBasicTopInfoBinding
import os.social.android.databinding.LayoutLineInsufficientBalanceBinding
import os.social.android.databinding.LayoutVideoLineAcceptBinding
import os.social.android.databinding.LayoutVideoLineCallingBinding
import os.social.android.databinding.LayoutVideoLineLivingBinding
import os.social.android.giftknapsack.PagPlayer
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.giftknapsack.view.BaseBroadcastBean.GiftBroadcast
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.viewmodel.VideoLineViewModel
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.LineMessage
import os.social.android.request.data.line.SopFaceWainingData
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.showNoneButtonDialog
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.JsonUtils
import os.social.android.utils.MediaManager
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.VibrateUtils
import os.social.android.widget.LineStatusHandler
import os.social.android.widget.xpop.HangUpCallDialog
import os.social.android.widget.xpop.LoadingDialog
import os.social.android.widget.xpop.NoneButtonDialogView
import permission.request.requestPermissions
import app.call.line.CallRechargeWaitHandler
import app.call.RtcCenter
import app.stats.StatsReporter
import app.stats.VideoChatStats
import os.social.android.utils.StringUtils
import ui.util2.setThrottledClickListener
import java.util.concurrent.CopyOnWriteArraySet

class VideoLineActivity : BaseActivity<VideoLineViewModel, ActivityVideoLineBinding>() {

    /**
     * Both permissions are requested together. initData and acceptCall touch the engine only when
     * requestPermissions reports them granted; on refusal the screen stays up with no video set
     * up.
     */
    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )

    /**
     * Nullable despite the empty default, because initData overwrites it with null when neither
     * the saved bundle nor the intent carries the key. It is passed on to viewModel.call and to
     * the floating view.
     */
    private var cardId: String? = ""
    private var sessionId: String? = ""

    /**
     * Handed to the beauty Config in initLocalVideo; it is not changed anywhere in this class.
     */
    private val cameraConfig = CameraConfig()
    private val renderManager = ByteDanceBeautySDK.renderManager
    /**
     * Created on first use, which is initLocalVideo, the tvConfig toggle or the release in
     * onDestroy.
     */
    val beautyApi by lazy { createByteDanceBeautyAPI() }
    /**
     * The cast throws ClassCastException if VideoBeautyInitAction returns anything other than a
     * BottomAlertDialog; being lazy, this happens only on first access.
     */
    val beautyDialog by lazy { VideoBeautyInitAction(this, 0).invoke() as BottomAlertDialog }

    private val mainHandler by lazy { Handler(mainLooper) }

    /**
     * Toggled by tvConfig and also applied in initLocalVideo, so a choice made before the preview
     * exists still takes effect once it is created.
     */
    var beautyEnabled = true
    /**
     * Reads and writes beautyEnabled directly and keeps no value of its own.
     */
    var isDefaultCodeFlag: Boolean
        get() = beautyEnabled
        set(value) { beautyEnabled = value }

    /**
     * Stays null until initLocalVideo creates it. The null check there is what makes local setup
     * run only once, even though both initData and acceptCall call it.
     */
    private var localCanvas: VideoCanvas? = null

    /**
     * Stays null until the first remote user is attached. setupRemoteVideo returns early once it
     * is set, so a second onUserJoined does not add another view.
     */
    private var remoteCanvas: VideoCanvas? = null

    /**
     * Holds the single notice dialog opened by updateMessageUi. It is dismissed before a
     * replacement is shown, so this screen keeps at most one open.
     */
    private var popupView: NoneButtonDialogView? = null
    /**
     * Assigned first in initData. It is later replaced by userInfoResult when that result is
     * non-null.
     */
    lateinit var userInfo: UserInfo
    /**
     * Assigned first in initData. It is later replaced by callResult and by IM type 11602 for the
     * same channel. The timer and IM handlers mutate it in place.
     */
    lateinit var callInfo: CallInfo

    //是否是直接接听
    private var autoAccept: Boolean = false

    /**
     * Each of these stub bindings stays null until its ViewStub inflates. Every use goes through a
     * safe call, so updates made before inflation are skipped rather than queued.
     */
    @JvmField var callingBinding: LayoutVideoLineCallingBinding? = null
    @JvmField var acceptBinding: LayoutVideoLineAcceptBinding? = null
    @JvmField var livingBinding: LayoutVideoLineLivingBinding? = null
    @JvmField var insufficientBalanceBinding: LayoutLineInsufficientBalanceBinding? = null
    private var basicInfoBinding: LayoutBasicInfoBinding? = null
    private var basicTopInfoBinding: LayoutBasicTopInfoBinding? = null

    /**
     * Created in onCallConnected only for the side that is not the payer. It is cleared in onPause
     * and onDestroy once the activity is finishing, so pending messages do not outlive the screen.
     */
    var messageHandler: LineStatusHandler? = null

    /**
     * Shows the recharge-wait overlay from the intent, the saved bundle or IM type 107008. The IM
     * end messages also consult it, so the page stays open while its dialog is up.
     */
    val sopFaceWarningHelper = CallRechargeWaitHandler()

    /**
     * Remembers every message id already handled so that a redelivered message runs its branch
     * only once. Nothing removes entries, so the set grows for the life of the activity.
     */
    private val handledMessageIds = CopyOnWriteArraySet<String>()

    override fun getLayoutId(): Int = R.layout.activity_video_line

    override fun isFullScreen(): Boolean = true

    /**
     * Left empty on purpose for this full-screen page. initData pads the statusBar view with
     * applyStatusBarHeight instead.
     */
    override fun setupWindowInsets() {
    }

    /**
     * True while the ringtone belongs to an unanswered call. onPause pauses the audio and onResume
     * resumes it only while this is set; onCallConnected clears it.
     */
    private var ringtonePlaying = false
    val ringTimeoutMillis = 10_000L
    /**
     * Set only when the call moves to the floating window. finish then plays no hang-up sound,
     * onPause does not pause the audio, and onDestroy keeps MediaManager and LineCenter alive so
     * the call continues outside this screen.
     */
    private var skipHangUpSound = false

    override fun initView() {
        // Null ends the screen. Any other value becomes both this screen's call and the shared
        // LineCenter.currentCall.
        viewModel.callResult.observe(this) { info ->
            if (info == null) {
                finish()
            } else {
                callInfo = info
                LineCenter.currentCall = info
            }
        }
        // The answer: this side's RTC token joins the channel; a refusal offers a recharge (1001) or the verification (1007).
        viewModel.acceptCallResult.observe(this) { it.dispatchStateWithDefaults({ app.line.ui.ActionRunnable(12, this, it).run() }, app.line.handlers.VideoLineClickHandler(this, 4)) }
        // The earnings the side that does not pay polls for: shown in the top info bar, as the voice call's.
        viewModel.callRevenue.observe(this) { it.dispatchStateWithDefaults({ basicTopInfoBinding = app.line.handlers.showCallRevenue(it, bindingOrNull?.basicTopInfoVS, basicTopInfoBinding, bindingOrNull?.root) }, app.symelio.ErrorCallback(8)) }
        viewModel.cancelCallResult.observe(this) {
            app.line.handlers.VideoLineClickHandler(this, 0)(it)
        }
        // A null result is ignored, so the UserInfo built in initData stays in place. A real one
        // redraws the avatars, nickname and cover through refreshVideoViews.
        viewModel.userInfoResult.observe(this) { info ->
            if (info != null) {
                userInfo = info
                refreshVideoViews()
            }
        }
        viewModel.hangupReminder.observe(this) {
            app.line.handlers.VideoLineClickHandler(this, 1)(it)
        }
    }

    override fun onViewReady() {
        // These three registrations are undone in onDestroy. Adding one here without removing it
        // there would keep this activity reachable from the shared centres after it closes.
        RtcCenter.listeners.add(rtcEventListener)
        LineCenter.callListeners.add(callTimerListener)
        IMClient.addObserver(imMessageListener)

        // hangUp decides between a confirm dialog for the payer, an immediate hang-up request, or
        // cancelling a call that never joined.
        binding.closeIV.setThrottledClickListener { hangUp() }
        // The call's menu: a bottom list whose Report entry opens the video-call report page (the camera switches from the call's own button).
        binding.menuIV.setThrottledClickListener { app.line.handlers.VideoLineClickHandler(this, 8)(it) }
        // The order matters. showFloatWindow reads callInfo and the elapsed time first;
        // skipHangUpSound is set before finish so no hang-up sound plays and onDestroy leaves the
        // call running.
        binding.switchFloatWindowIV.setThrottledClickListener {
            showFloatWindow()
            skipHangUpSound = true
            finish()
        }
        // The flag lives in LineCenter rather than in this activity, and setupRemoteVideo reads it
        // as well, so a remote view attached later keeps the layout chosen here.
        binding.localCV.setThrottledClickListener {
            LineCenter.isLocalFullScreen = !LineCenter.isLocalFullScreen
            swapVideoViews(LineCenter.isLocalFullScreen)
        }

        // A stub may already be inflated when this runs, so the binding is made at once. Otherwise
        // the listener binds it when initData inflates the stub.
        val acceptInflated: () -> Unit = { VideoLineViewBinder(this, 1)() }
        if (binding.callingVS.isInflated) {
            callingBinding = DataBindingUtil.bind(binding.callingVS.root)
            acceptInflated()
        } else {
            binding.callingVS.setOnInflateListener { _, inflated ->
                callingBinding = DataBindingUtil.bind(inflated)
                acceptInflated()
            }
        }

        // Same pattern for the answer layer, which initData inflates for an incoming call that has
        // not joined yet.
        val acceptingInflated: () -> Unit = { VideoLineViewBinder(this, 0)() }
        if (binding.acceptVS.isInflated) {
            acceptBinding = DataBindingUtil.bind(binding.acceptVS.root)
            acceptingInflated()
        } else {
            binding.acceptVS.setOnInflateListener { _, inflated ->
                acceptBinding = DataBindingUtil.bind(inflated)
                acceptingInflated()
            }
        }

        val acceptedInflated: () -> Unit = { VideoBeautyInitAction(this, 1)() }

        // The living layer is inflated by onCallConnected. When initData finds the channel already
        // joined, it replaces this listener, so on that path only refreshCallingUi runs at
        // inflation.
        if (binding.livingVS.isInflated) {
            livingBinding = DataBindingUtil.bind(binding.livingVS.root)
            acceptedInflated()
        } else {
            binding.livingVS.setOnInflateListener { _, inflated ->
                livingBinding = DataBindingUtil.bind(inflated)
                acceptedInflated()
            }
        }

        // There is no isInflated check here, because only onCallTick inflates this stub, and it
        // can do so only after this listener is in place.
        binding.insufficientBalanceVS.setOnInflateListener { _, inflated ->
            insufficientBalanceBinding = DataBindingUtil.bind(inflated)
            // The banner's recharge button (the first commit's case for this stub).
            app.line.handlers.VideoLineInflateListener(this, 0).onInflate(null, inflated)
        }

        binding.tvConfig.setThrottledClickListener {
            // Flipping the flag and calling enable keeps the stored value and the live effect in
            // step. initLocalVideo reapplies the same flag later.
            beautyEnabled = !beautyEnabled
            beautyApi.enable(beautyEnabled)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sources are tried in order: the saved bundle, a "userid" query parameter on the data URI
        // (only the id), the Parcelable extra, the JSON string extra, and finally an empty
        // UserInfo. The result is therefore never null.
        userInfo = savedInstanceState?.getParcelable<UserInfo>("user_info")
            ?: intent.data?.getQueryParameter("userid")?.let { UserInfo(it) }
            ?: intent.getParcelableExtra<UserInfo>("user_info")
            ?: JsonUtils.fromJson(intent.getStringExtra("user_info"), UserInfo::class.java)
            ?: UserInfo()
        // Unlike the user, the data URI carries the whole call as JSON in "call_info". An empty
        // CallInfo is the last resort, so later field reads never see null.
        callInfo = savedInstanceState?.getParcelable<CallInfo>("call_info")
            ?: JsonUtils.fromJson(intent.data?.getQueryParameter("call_info"), CallInfo::class.java)
            ?: intent.getParcelableExtra<CallInfo>("call_info")
            ?: JsonUtils.fromJson(intent.getStringExtra("call_info"), CallInfo::class.java)
            ?: CallInfo()
        cardId = savedInstanceState?.getString("card_id", null) ?: intent.getStringExtra("card_id")
        sessionId = savedInstanceState?.getString("session_id", null) ?: intent.getStringExtra("session_id")
        // takeIf keeps the fallback reachable. getBoolean with a default would return false for a
        // bundle without the key, and the elvis would then never reach the intent's value.
        autoAccept = savedInstanceState?.takeIf { it.containsKey("audioAccept") }?.getBoolean("audioAccept", false)
            ?: intent.getBooleanExtra("audioAccept", false)
        // An outgoing call with no channel yet may arrive with no callee id, so the peer's id is
        // copied in. The source checks below and the isMyCall test depend on it.
        if (StringUtils.isEmpty(callInfo.userId)) {
            callInfo.userId = userInfo.userId
        }

        // Publishing the call this early lets shared code see it before permissions and engine
        // setup finish.
        LineCenter.currentCall = callInfo
        // FLAG_SECURE keeps the window out of screenshots and screen recording unless the remote
        // config turns that off.
        if (!ConfigCenter.getConfig().disabledLineSecure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // When the channel is already joined (the call is in progress), the ringing, answering and
        // page-show stats are all skipped.
        if (LineCenter.isJoinChannel.not()) {
            // An outgoing call (source 0) rings in two cases: with no channel but a known callee
            // (for example channel "" and userId "42"), or with a channel that has no token yet.
            if (callInfo.source == 0 &&
                (StringUtils.isEmpty(callInfo.channel) && !StringUtils.isEmpty(callInfo.userId) ||
                        !StringUtils.isEmpty(callInfo.channel) && StringUtils.isEmpty(callInfo.token))
            ) {
                binding.menuIV.visibility = View.GONE
                binding.callingVS.viewStub?.inflate()
                if (MediaManager.isPlaying().not()) {
                    MediaManager.playResource(R.raw.line_audio_calling)
                }
                ringtonePlaying = true
            }
            binding.beneficiaryTv.setData(callInfo)
            // An incoming call (source 1) with a channel but no token is still unanswered. Close
            // and menu are hidden, so the answer layer is the only way to respond.
            if (callInfo.source == 1 && !StringUtils.isEmpty(callInfo.channel) && StringUtils.isEmpty(callInfo.token)) {
                binding.closeIV.visibility = View.GONE
                binding.menuIV.visibility = View.GONE
                val userId = callInfo.payer.userId
                // A paying callee sees the per-minute cost before answering
                if (AccountCenter.userId == userId && !callInfo.payer.free
                    && (callInfo.payer.price.toFloatOrNull() ?: 0f) > 0f
                ) {
                    bindingOrNull?.let { binding ->
                        val basicInfoVS = binding.basicVS
                        // The stub is inflated once and bound once. The basicInfoBinding null
                        // check stops a second bind to the same root.
                        if (basicInfoVS.isInflated.not()) {
                            basicInfoVS.viewStub?.inflate()
                        }
                        if (basicInfoVS.isInflated && basicInfoBinding == null) {
                            basicInfoBinding = DataBindingUtil.bind(basicInfoVS.root)
                        }
                    }

                    basicInfoBinding?.infoText?.visibility = View.VISIBLE
                    basicInfoBinding?.infoText?.text = getString(R.string.cost_minute, callInfo.payer.price)
                }
                binding.acceptVS.viewStub?.inflate()
                if (MediaManager.isPlaying().not()) {
                    MediaManager.playResource(R.raw.line_audio_calling)
                }
                ringtonePlaying = true
                VibrateUtils.vibratePattern(longArrayOf(500L, 500L))
            }

            // The page is "1" for the caller and "2" for the callee. A missing channel is reported
            // as an empty call_id.
            val page = if (callInfo.source == 0) "1" else "2"
            val callId = callInfo.channel
            val paramMap = mutableMapOf("pagename" to page)
            paramMap["call_id"] = callId ?: ""
            paramMap["consume_type"] = "2"
            paramMap["call_type"] = "2"
            StatsReporter.reportEvent("videochat_page_show", paramMap)
        }

        // Engine setup waits for permission inside the lifecycle scope, while the lines after this
        // block run at once without waiting.
        lifecycleScope.launch {
            if (requestPermissions(this@VideoLineActivity, permissions, 0, 0)) {
                // If registering the engine observer throws, the screen closes and nothing else
                // touches the engine. configureEngine runs only after the observer is in place.
                try {
                    LineCenter.addEngineObserver()
                } catch (e: RuntimeException) {
                    finish()
                    return@launch
                }
                LineCenter.configureEngine()

                initLocalVideo()
                // No channel plus a known peer means this side places the call. Otherwise the call
                // already exists and this screen attaches to it.
                val isMyCall = StringUtils.isEmpty(callInfo.channel) && !StringUtils.isEmpty(userInfo.userId)
                if (isMyCall) {
                    viewModel.call(
                        userInfo.userId,
                        userInfo.sessionId,
                        cardId
                    )
                } else {
                    // Already in the channel means the call is connected, so the living layer is
                    // shown straight away instead of waiting for onUserJoined.
                    if (LineCenter.isJoinChannel) {
                        binding.livingVS.setOnInflateListener { _, inflated ->
                            livingBinding = DataBindingUtil.bind(inflated)
                            refreshCallingUi()
                        }
                        onCallConnected()
                    }
                    // A remote uid kept in LineCenter lets the remote video be attached without a
                    // new join event.
                    LineCenter.remoteUid?.let { uid ->
                        setupRemoteVideo(uid.toInt())
                    }
                }
            }
        }
        refreshVideoViews()
        updateMessageUi()
        viewModel.getUserInfo(userInfo.userId)
        AppLog.info("VideoLineActivity", "autoAccept:$autoAccept  isJoinChannel:${LineCenter.isJoinChannel}")
        // Launched with the accept flag for a call not yet joined, the screen answers at once
        // without showing the answer layer's buttons.
        if (autoAccept && LineCenter.isJoinChannel.not()) {
            acceptCall()
        }

        (savedInstanceState?.let {
            BundleCompat.getParcelable(it, "recharge_wait", CallRechargeWaitMessage::class.java)
        } ?: IntentCompat.getParcelableExtra(intent, "recharge_wait", CallRechargeWaitMessage::class.java))?.let {
            sopFaceWarningHelper.showVideoRechargeWait(it, this)
        }
    }

    /**
     * Repeats initData's engine setup, because an answer can arrive before that setup has run.
     * initLocalVideo's canvas guard keeps the preview from being built twice. The answer itself
     * comes back through acceptCallResult.
     */
    fun acceptCall() {
        lifecycleScope.launch {
            if (requestPermissions(this@VideoLineActivity, permissions, 0, 0)) {
                try {
                    LineCenter.addEngineObserver()
                } catch (e: RuntimeException) {
                    finish()
                    return@launch
                }
                LineCenter.configureEngine()

                initLocalVideo()

                viewModel.acceptCall(callInfo)
            }
        }
    }

    /**
     * Reached from onUserJoined and from initData for a joined channel. The callConnected flag
     * makes every call after the first a no-op.
     */
    fun onCallConnected() {
        if (callConnected) {
            return
        }
        VibrateUtils.cancelVibration()
        ringtonePlaying = false
        callConnected = true
        binding.durationTV.visibility = View.VISIBLE
        binding.menuIV.visibility = View.VISIBLE
        binding.closeIV.visibility = View.VISIBLE
        binding.beneficiaryTv.visibility = View.GONE
        // onUserJoined can arrive after the activity has begun finishing, so the card view is
        // filled only while it is alive.
        if (!isFinishing && !isDestroyed) {
            binding.freeCardView.setData(callInfo)
        }
        val userId = callInfo.payer.userId
        // Only the side that is not the payer starts a LineStatusHandler and sends it message 1.
        if (AccountCenter.userId != userId) {
            if (messageHandler == null) {
                messageHandler = LineStatusHandler(this, Looper.getMainLooper(), 1)
            }
            messageHandler?.sendEmptyMessage(1)
        }
        callingBinding?.root?.visibility = View.GONE
        acceptBinding?.root?.visibility = View.GONE
        if (!binding.livingVS.isInflated) {
            binding.livingVS.viewStub?.inflate()
        }
        // Releasing the media player here stops the ringtone, which the visible layers no longer
        // need.
        MediaManager.release()
        refreshVideoViews()
        VideoChatStats.reportPageShow(callInfo.channel, "2")
        val isCaller = callInfo.source == 0
        // The caller reports whole seconds since LineCenter.callStartTime; for example a gap of
        // 7,800 ms becomes 7. The callee reports 0. This report uses code 4 and goes through its
        // own path, not through reportCallEnd's once-only guard.
        val duration = if (callInfo.source == 0) {
            (System.currentTimeMillis() - LineCenter.callStartTime) / 1000
        } else {
            0L
        }
        VideoChatStats.reportConnection(
            "",
            userInfo.userId,
            callInfo.callCard.cardType,
            callInfo.channel,
            duration,
            4,
            isCaller
        )
    }

    //初始化本地流
    private fun initLocalVideo() {
        // The local view first goes into remoteFL as the only video on screen. setupRemoteVideo
        // later moves it aside.
        if (localCanvas != null) {
            return
        }
        localCanvas = LineCenter.createLocalVideoCanvas()
        binding.remoteFL.addView(localCanvas?.view)
        // RtcCenter.engine is asserted non-null. Both callers run configureEngine first, and a
        // null engine here throws.
        beautyApi.initialize(
            Config(
                applicationContext,
                RtcCenter.engine!!,
                renderManager,
                EventCallback(
                    { },
                    { AppLog.info("VideoLineActivity", "beauty effect initialized") },
                    { }
                ),
                CaptureMode.Agora,
                statsEnable = true,
                cameraConfig = cameraConfig
            )
        )
        // Steps run in order: initialize, register with the SDK, set parameters, enable, then bind
        // to the canvas view. The camera-off state is applied last, so a camera switched off
        // earlier stays off on the new preview.
        ByteDanceBeautySDK.setBeautyAPI(beautyApi)
        beautyApi.setParameters("beauty_mode", "0")
        beautyApi.enable(beautyEnabled)
        beautyApi.setupLocalVideo(localCanvas?.view!!, 1)
        updateCameraState(LineCenter.cameraOff)
    }

    //初始化远端流
    private fun setupRemoteVideo(uid: Int) {
        // Attaches only the first remote user. remoteCanvas being set blocks any later attempt.
        if (remoteCanvas != null) {
            return
        }
        binding.localCV.visibility = View.VISIBLE
        // With the local view in remoteFL, as initLocalVideo leaves it, moveCanvasParent moves it
        // into localCV. The indexOfChild check then finds it gone from remoteFL, and the remote
        // view takes remoteFL.
        moveCanvasParent(localCanvas)
        var container: ViewGroup = binding.remoteFL
        if (container.indexOfChild(localCanvas?.view) > -1) {
            AppLog.info("VideoLineActivity", "parent is not empty")
            container = binding.localCV
        }
        val canvas = VideoCanvas(TextureView(MainApplication.instance), 1, uid)
        RtcCenter.engine?.setupRemoteVideo(canvas)
        this.remoteCanvas = canvas
        binding.remoteFL.addView(remoteCanvas?.view)
        container.removeAllViews()
        container.addView(remoteCanvas?.view)
        // After the default placement, the shared full-screen choice is applied, followed by the
        // camera state so visibility matches the flags.
        swapVideoViews(LineCenter.isLocalFullScreen)
        updateCameraState(LineCenter.cameraOff)
    }

    /**
     * The flag is shared through LineCenter, so a later setup step and other screens read the same
     * value.
     */
    fun toggleCamera() {
        LineCenter.cameraOff = !LineCenter.cameraOff
        updateCameraState(LineCenter.cameraOff)
    }

    private fun updateCameraState(muted: Boolean) {
        // Labels are refreshed before the engine call, and the video views after it. For example,
        // a male user with the camera off mutes his stream, while a female user with the camera
        // off keeps sending.
        refreshCallingUi()
        // For female users the switch only hides the remote picture, their own stream stays on
        val muteLocalVideo = muted && !AccountCenter.isFemale
        RtcCenter.engine?.muteLocalVideoStream(muteLocalVideo)
        refreshVideoViews()
    }

    /**
     * Only a male user with the camera off is blocked. A female user can switch cameras at any
     * time, since her switch does not stop her own stream.
     */
    fun switchCamera() {
        if (!AccountCenter.isFemale && LineCenter.cameraOff) {
            ToastUtils.show(getString(R.string.please_enable_the_camera_first))
            return
        }
        RtcCenter.engine?.switchCamera()
    }

    /**
     * Callers pass LineCenter.isLocalFullScreen. When it is true the local view ends in remoteFL
     * and the remote in localCV; false restores the reverse. Each view moves only when it sits in
     * the opposite container, so repeated calls change nothing.
     */
    fun swapVideoViews(isFullScreenRemote: Boolean) {
        if (isFullScreenRemote) {
            val localParent = localCanvas?.view?.parent
            if (localParent == binding.localCV) {
                moveCanvasParent(localCanvas)
            }
            val remoteParent = remoteCanvas?.view?.parent
            if (remoteParent == binding.remoteFL) {
                moveCanvasParent(remoteCanvas)
            }
        } else {
            val localParent = localCanvas?.view?.parent
            if (localParent == binding.remoteFL) {
                moveCanvasParent(localCanvas)
            }
            val remoteParent = remoteCanvas?.view?.parent
            if (remoteParent == binding.localCV) {
                moveCanvasParent(remoteCanvas)
            }
        }
        refreshVideoViews()
    }

    // Moves the canvas view between the small and the full screen container
    private fun moveCanvasParent(canvas: VideoCanvas?) {
        // A canvas with no parent is left alone. One inside any other ViewGroup is removed from it
        // and then not re-added anywhere.
        val parent = canvas?.view?.parent?.let { it as ViewGroup }
        parent?.removeView(canvas?.view)

        when (parent) {
            binding.localCV -> {
                canvas?.view?.let { binding.remoteFL.addView(it) }
            }
            binding.remoteFL -> {
                canvas?.view?.let { binding.localCV.addView(it) }
            }
            else -> {
                return
            }
        }
    }

    fun refreshVideoViews() {
        // Both blur layers load the same picture: the peer's avatar for a female user and the
        // user's own avatar otherwise.
        GlideImageUtils.loadImage(
            binding.blurRemoteIV,
            if (AccountCenter.isFemale) userInfo.avatar else AccountCenter.avatarUrl,
            0f,
            ColorDrawable(0),
            ColorDrawable(0),
            null
        )
        GlideImageUtils.loadImage(
            binding.blurLocalIV,
            if (AccountCenter.isFemale) userInfo.avatar else AccountCenter.avatarUrl,
            0f,
            ColorDrawable(0),
            ColorDrawable(0),
            null
        )

        val isCallingVisible = callingBinding?.root?.visibility == View.VISIBLE
        val isAcceptVisible = acceptBinding?.root?.visibility == View.VISIBLE

        // The cover appears while ringing or answering, while the remote stream is muted and shown
        // large, or with the camera off during the call in the view that switch affects. For
        // example, a male user with the camera off, living visible and isLocalFullScreen true gets
        // the cover.
        val showAvatarCover = (LineCenter.cameraOff && livingBinding?.root?.visibility == View.VISIBLE
                && (AccountCenter.isFemale && !LineCenter.isLocalFullScreen
                || !AccountCenter.isFemale && LineCenter.isLocalFullScreen))
                || (LineCenter.remoteVideoMuted && !LineCenter.isLocalFullScreen)
                || isCallingVisible
                || isAcceptVisible

        if (showAvatarCover) {
            binding.ivCallBg.visibility = View.VISIBLE
            GlideImageUtils.loadImageSimple(binding.ivCallBg, userInfo.avatar)
            binding.nicknameTV.visibility = View.VISIBLE
            binding.nicknameTV.text = userInfo.nickname
            binding.tipsTV.visibility = View.VISIBLE
            // The first matching case wins. In the example above nothing before the last case
            // matches, so the tip reads video_my_camera_close.
            binding.tipsTV.text = getString(
                when {
                    isCallingVisible -> R.string.inviting_the_other1

                    isAcceptVisible -> R.string.inviting_the_other2

                    LineCenter.remoteVideoMuted -> R.string.video_other_camera_close

                    AccountCenter.isFemale -> R.string.video_other_camera_close

                    else -> R.string.video_my_camera_close
                }
            )
        } else {
            binding.ivCallBg.visibility = View.GONE
            binding.nicknameTV.visibility = View.GONE
            binding.tipsTV.visibility = View.GONE
        }

        when {
            // Camera-off takes priority over remote muting. A female user's switch hides the
            // remote view and a male user's switch hides his local view, and the other view's
            // visibility is left as it was.
            LineCenter.cameraOff -> {
                if (AccountCenter.isFemale) {
                    remoteCanvas?.view?.visibility = View.INVISIBLE
                } else {
                    localCanvas?.view?.visibility = View.INVISIBLE
                }
            }
            LineCenter.remoteVideoMuted -> {
                remoteCanvas?.view?.visibility = View.INVISIBLE
                localCanvas?.view?.visibility = View.VISIBLE
            }
            else -> {
                remoteCanvas?.view?.visibility = View.VISIBLE
                localCanvas?.view?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * All three layers use the same rule. Female users get look and don't-look labels with the
     * remote icon, male users get open and close camera labels. The selected state mirrors
     * cameraOff, and layers not yet inflated are skipped.
     */
    fun refreshCallingUi() {
        if (AccountCenter.isFemale) {
            callingBinding?.openCloseCameraGroup?.visibility = View.GONE
            callingBinding?.beautyGroup?.visibility = View.VISIBLE
        } else {
            callingBinding?.openCloseCameraGroup?.visibility = View.VISIBLE
            callingBinding?.beautyGroup?.visibility = View.GONE
        }
        callingBinding?.openCloseCameraIcon?.isSelected = LineCenter.cameraOff
        callingBinding?.openCloseCameraText?.text = getString(
            if (AccountCenter.isFemale) {
                if (LineCenter.cameraOff) {
                    R.string.video_look
                } else {
                    R.string.video_dontlook
                }
            } else {
                if (LineCenter.cameraOff) {
                    R.string.video_open_camera
                } else {
                    R.string.video_close_camera
                }
            }
        )

        acceptBinding?.closeIcon?.setImageResource(
            if (AccountCenter.isFemale) {
                R.drawable.line_ic_video_open_close_remote
            } else {
                R.drawable.line_ic_video_open_close_camera
            }
        )
        acceptBinding?.closeIcon?.isSelected = LineCenter.cameraOff
        acceptBinding?.tipTv?.text = getString(
            if (AccountCenter.isFemale) {
                if (LineCenter.cameraOff) {
                    R.string.video_look
                } else {
                    R.string.video_dontlook
                }
            } else {
                if (LineCenter.cameraOff) {
                    R.string.video_open_camera
                } else {
                    R.string.video_close_camera
                }
            }
        )

        livingBinding?.openCloseCameraIV?.setImageResource(
            if (AccountCenter.isFemale) {
                R.drawable.line_ic_video_open_close_remote
            } else {
                R.drawable.line_ic_video_open_close_camera
            }
        )
        livingBinding?.openCloseCameraIV?.isSelected = LineCenter.cameraOff
        livingBinding?.openCloseCameraTV?.text = getString(
            if (AccountCenter.isFemale) {
                if (LineCenter.cameraOff) {
                    R.string.video_look
                } else {
                    R.string.video_dontlook
                }
            } else {
                if (LineCenter.cameraOff) {
                    R.string.video_open_camera
                } else {
                    R.string.video_close_camera
                }
            }
        )
    }

    fun hangUp() {
        // Once the channel is joined, hanging up goes through viewModel.hangupReminder. Only the
        // payer must confirm it in a dialog first.
        if (LineCenter.isJoinChannel) {
            val userId = callInfo.payer.userId
            if (AccountCenter.userId == userId) {
                HangUpCallDialog.show(this) {
                    loadingDialog = LoadingDialog.show(this)
                    viewModel.hangupReminder(callInfo)
                }
                return
            }
            loadingDialog = LoadingDialog.show(this)
            viewModel.hangupReminder(callInfo)
            return
        }
        // A call that never joined is recorded with end code 2 and then cancelled with argument 1.
        reportCallEnd(2)
        viewModel.cancelCall(callInfo, 1)
    }

    /** Keeps the call in an app-wide floating window (VideoLineFloatView) while this screen closes, as the voice call does. */
    private fun showFloatWindow() {
        // The elapsed time is saved into the call card before initCall, so the floating view
        // receives the duration reached so far.
        callInfo.callCard.millisDuration = LineCenter.getElapsedTime()
        val floatView = VideoLineFloatView(applicationContext)
        floatView.initCall(userInfo, callInfo, cardId, sessionId, intent.getStringExtra("from").orEmpty())
        val builder = FxConfigBuilder()
        builder.setTag("VideoLineFloatView")
        builder.setContext(applicationContext)
        builder.scope = FxScopeType.APP
        FxBase.Builder.applyDefaults(builder)
        builder.gravity = FxGravity.RIGHT_OR_TOP
        builder.floatView = floatView
        // The window's offsets are 82 dp from the top and 12 dp from the edge, converted to pixels
        // for the builder.
        builder.y = DisplayUtils.dpToPx(82f).toFloat()
        builder.edgeOffset = DisplayUtils.dpToPx(12f).toFloat()
        builder.listener = DefaultAnimationParams()
        builder.adsorbEnabled = true
        builder.enableAnimation = true
        RequestManager.startTask(builder.build()).show()
        // Stored in LineCenter so the floating view stays reachable after this activity is gone.
        LineCenter.floatView = floatView
    }

    override fun finish() {
        // Several paths can call finish. hangUpSoundPlayed lets the sound play only once, and
        // moving to the floating window skips it entirely.
        super.finish()
        if (hangUpSoundPlayed.not() && !skipHangUpSound) {
            MediaManager.playSound(this, R.raw.line_audio_hang_up)
            hangUpSoundPlayed = true
        }
    }

    /**
     * Engine callbacks may arrive off the main thread, so each one posts its view work with
     * runOnUiThread.
     */
    private val rtcEventListener = object : IRtcEngineEventHandler() {

        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread {
                // The remote video is attached before the call is marked connected, so
                // refreshVideoViews inside onCallConnected already sees remoteCanvas.
                setupRemoteVideo(uid)
                onCallConnected()
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            runOnUiThread {
                // state 0 with reason 5: the other side stopped sending video
                LineCenter.remoteVideoMuted = state == 0 && reason == 5
                refreshVideoViews()
            }
        }

        override fun onConnectionStateChanged(officialState: Int, reason: Int) {
            runOnUiThread {
                // 5: connection failed
                if (officialState == 5) {
                    finish()
                }
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            runOnUiThread {
                refreshVideoViews()
            }
        }
    }

    private val callTimerListener = object : LineCenter.CallTickListener {
        override fun onTimeoutTick(i: Long) {
            // callInfo.timeout is treated as seconds. For example, a timeout of 30 gives a
            // threshold of 15,000, and once the tick value drops below it the tip is shown.
            // Nothing here hides it again.
            if (i < callInfo.timeout * 1000L / 2) {
                callingBinding?.tipsText?.visibility = View.VISIBLE
            }
        }

        override fun onFinish() {
            // Reported before the cancel request. reportCallEnd ignores this if an earlier end was
            // already recorded.
            reportCallEnd(if (endReasonCode != 0) 0 else 1)
            // A visible calling layer means this side's outgoing call went unanswered, so it
            // cancels with 2. Anything else cancels with 1.
            if (callingBinding?.root?.visibility == View.VISIBLE) {
                viewModel.cancelCall(callInfo, 2)
                return
            }
            viewModel.cancelCall(callInfo, 1)
        }

        override fun onCallTick() {
            val minString: String
            val secString: String
            // Below one hour the format is mm:ss, for example 754,000 ms gives "12:34". From one
            // hour on it is hh:mm:ss, for example 3,725,000 ms gives "01:02:05".
            binding.durationTV.text = if (LineCenter.getElapsedTime() < 3600000L) {
                minString = String.format(
                    "%02d",
                    LineCenter.getElapsedTime() % 3600000L / 60000L
                )
                secString =
                    String.format("%02d", LineCenter.getElapsedTime() % 60000L / 1000L)
                "$minString:$secString"
            } else {
                val hourString = String.format(
                    "%02d",
                    LineCenter.getElapsedTime() / 3600000L
                )
                minString = String.format(
                    "%02d",
                    LineCenter.getElapsedTime() % 3600000L / 60000L
                )
                secString =
                    String.format("%02d", LineCenter.getElapsedTime() % 60000L / 1000L)
                "$hourString:$minString:$secString"
            }

            // The countdown drops by one each tick. For example, a countdown of 3 becomes 2 and
            // the banner shows "2". At 0 the banner hides, and later ticks skip this block. IM
            // types 116108 and 116109 set it from outside.
            if (callInfo.insufficientBalanceCountDown > 0) {
                callInfo.insufficientBalanceCountDown = callInfo.insufficientBalanceCountDown - 1
                if (callInfo.insufficientBalanceCountDown > 0) {
                    // The first showing inflates the stub, and a banner that was hidden earlier is
                    // made visible again. Each of these steps reports a popup-show event.
                    if (binding.insufficientBalanceVS.isInflated.not()) {
                        binding.insufficientBalanceVS.viewStub?.inflate()
                        reportRechargeReminderShow()
                    }
                    if (insufficientBalanceBinding?.root?.visibility != View.VISIBLE) {
                        insufficientBalanceBinding?.root?.visibility = View.VISIBLE
                        reportRechargeReminderShow()
                    }

                    insufficientBalanceBinding?.titleTv?.text = HtmlCompat.fromHtml(
                        getString(
                            if (callInfo.isPayer) {
                                R.string.video_nonmoey0
                            } else {
                                R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party2
                            }, callInfo.insufficientBalanceCountDown.toString()
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    insufficientBalanceBinding?.tipsTv?.setText(
                        if (callInfo.isPayer) {
                            R.string.video_nonmoey1
                        } else {
                            R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party1
                        }
                    )
                    // Only the payer gets the recharge button. The other side sees the same
                    // countdown with wording about the other party.
                    insufficientBalanceBinding?.rechargeTv?.visibility =
                        if (callInfo.isPayer) View.VISIBLE else View.GONE
                } else {
                    if (insufficientBalanceBinding?.root?.visibility == View.VISIBLE) {
                        insufficientBalanceBinding?.root?.visibility = View.GONE
                    }
                }

                // The mutated call is republished to LineCenter after each decrement.
                updateCallInfo(callInfo)
            }
        }
    }

    private val imMessageListener = object : IMClient.IMObserver {
        override fun onUnreadChanged(count: Long) {
        }

        override fun onMessageArrived(message: OSIMMessage) {
            // The check and the add share one lock, so two threads delivering the same id cannot
            // both pass.
            synchronized(handledMessageIds) {
                if (handledMessageIds.contains(message.messageId)) {
                    return
                }
                handledMessageIds.add(message.messageId)
            }
            when (message.contentType) {
                105, 118004 -> {
                    // Only gifts sent by the current peer are played. An animationStyle type of 1
                    // goes to the PAG queue, and any other type goes to the broadcast view. The
                    // message is then marked with "play" set to true.
                    if (message.from == userInfo.userId) {
                        val gift = JsonUtils.fromJson(message.content, GiftInfo::class.java)
                        if (gift != null) {
                            if (gift.animationStyle.type == 1) {
                                runOnUiThread { PagPlayer.enqueuePag(PagPlayer, SimpleDownloader.BusinessType.LINE, PagAnimationConfig(gift.animationStyle.url, gift.id, message.messageId), activity = this@VideoLineActivity) }
                            } else {
                                runOnUiThread { binding.giftBroadcastPV.addBroadcast(GiftBroadcast(gift.sender ?: userInfo, gift.receivers.firstOrNull() ?: UserInfo(), gift, gift.receivers)) }
                            }
                            IMClient.setMessageExtra(message, "play", true)
                        }
                    }
                }
                11602 -> {
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    // A message counts only for this call's channel. The runnable gets the new
                    // CallInfo first, and the replacement of callInfo is queued after it on the UI
                    // thread.
                    if (info != null && callInfo.channel == info.channel) {
                        runOnUiThread(app.line.ui.ActionRunnable(12, this@VideoLineActivity, info))
                        runOnUiThread {
                            callInfo = info
                            LineCenter.currentCall = info
                        }
                    }
                }
                11603, 11604, 11605, 11606 -> {
                    // 11603 records end code 2 and 11604 and 11605 record 3. 11606 records nothing
                    // here and only closes the page.
                    if (message.contentType != 11606) {
                        reportCallEnd(if (message.contentType == 11603) 2 else 3)
                    }
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    // Stay on the page while a recharge wait is shown
                    if (info != null && callInfo.channel == info.channel
                        && !sopFaceWarningHelper.isRechargeDialogShowing(binding.fullscreenMaskContainer)
                    ) {
                        finish()
                    }
                }
                // This only stores the countdown. onCallTick shows and decrements it on the next
                // tick.
                116108 -> {
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    if (info != null && callInfo.channel == info.channel) {
                        runOnUiThread {
                            callInfo.insufficientBalanceCountDown = info.insufficientBalanceCountDown
                        }
                    }
                }
                116109 -> {
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    // Zeroing the countdown stops onCallTick's banner logic, and the banner is
                    // hidden at once.
                    if (info != null && callInfo.channel == info.channel) {
                        runOnUiThread {
                            callInfo.insufficientBalanceCountDown = 0
                            insufficientBalanceBinding?.root?.visibility = View.GONE
                        }
                    }
                }
                116111 -> {
                    // Only male users get the remote video muted here. For everyone the message is
                    // stored as the pending call notice that updateMessageUi shows.
                    if (AccountCenter.isMale) {
                        LineCenter.muteRemoteVideo(true)
                    }
                    val lineMessage = JsonUtils.fromJson(message.content, LineMessage::class.java)
                    if (lineMessage != null) {
                        LineCenter.pendingCallMessage = lineMessage
                        runOnUiThread {
                            updateMessageUi()
                            refreshVideoViews()
                        }
                    }
                }
                116112 -> {
                    // Clears the notice and unmutes the remote video for everyone, whichever side
                    // this message reached.
                    LineCenter.pendingCallMessage = null
                    LineCenter.muteRemoteVideo(false)
                    runOnUiThread {
                        updateMessageUi()
                        refreshVideoViews()
                    }
                }
                107008 -> {
                    val rechargeWait = JsonUtils.fromJson(message.content, CallRechargeWaitMessage::class.java)
                    if (rechargeWait != null) {
                        val view = binding.sopFaceWainingView
                        // The warning view is hidden through post because this callback may run
                        // off the main thread.
                        view.post { view.visibility = View.GONE }
                        sopFaceWarningHelper.showVideoRechargeWait(rechargeWait, this@VideoLineActivity)
                    }
                }
                // 116113 sets the end notice shown in tvTime, and 116114 clears it.
                116113 -> {
                    val lineMessage = JsonUtils.fromJson(message.content, LineMessage::class.java)
                    if (lineMessage != null) {
                        LineCenter.pendingEndMessage = lineMessage
                        runOnUiThread { updateMessageUi() }
                    }
                }
                116114 -> {
                    LineCenter.pendingEndMessage = null
                    runOnUiThread { updateMessageUi() }
                }
                116115 -> {
                    AppLog.debug("VideoLineActivity", "116115 content:" + message.content)
                    val data = JsonUtils.fromJson(message.content, SopFaceWainingData::class.java)
                    if (data != null) {
                        // The warning's texts, countdown, stats and video swap (the first commit's case for this message).
                        runOnUiThread(app.moments.action.ActionRunnable(8, this@VideoLineActivity, data))
                    }
                }
            }
        }

        override fun onUpdateMessage(message: OSIMMessage) {
        }

        override fun onClientStateChanged(state: Int) {
        }

        override fun onMessageSent(message: OSIMMessage?) {
        }
    }

    fun reportRechargeReminderShow() {
        // page_name is added only when StatsReporter knows a name for this screen.
        val params = mutableMapOf("popup_name" to "voicechat_recharge_reminder_button")
        val pageName = StatsReporter.pageNameFor("VideoLineActivity")
        if (pageName != null) {
            params["page_name"] = pageName
        }
        StatsReporter.reportEvent("app_popup_show", params)
    }

    fun updateMessageUi() {
        // The punish mask covers only male users, and only while a pending call notice exists.
        binding.punishMaskV.visibility =
            if (AccountCenter.isMale && LineCenter.pendingCallMessage != null) View.VISIBLE else View.GONE

        LineCenter.pendingCallMessage?.let {
            val icon = it.icon
            // With an icon, the dialog waits for Glide and then shows with the image, or without
            // it if loading fails. Without an icon it shows at once. A null title or text falls
            // back to gender-specific strings.
            if (icon != null && !StringUtils.isEmpty(icon)) {
                Glide.with(this).load(it.icon).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        popupView?.dismiss()
                        popupView = showNoneButtonDialog(
                            this@VideoLineActivity,
                            it.title ?: if (AccountCenter.isFemale) getString(R.string.black_screen_pop_woman1)
                            else getString(R.string.prompt),
                            it.text ?: if (AccountCenter.isFemale) getString(R.string.black_screen_pop_woman2)
                            else getString(R.string.black_screen_pop_male),
                            resource
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        popupView?.dismiss()
                        popupView = showNoneButtonDialog(
                            this@VideoLineActivity,
                            it.title ?: if (AccountCenter.isFemale) getString(R.string.black_screen_pop_woman1)
                            else getString(R.string.prompt),
                            it.text ?: if (AccountCenter.isFemale) getString(R.string.black_screen_pop_woman2)
                            else getString(R.string.black_screen_pop_male)
                        )
                    }
                })
            } else {
                popupView?.dismiss()
                popupView = showNoneButtonDialog(
                    this@VideoLineActivity,
                    it.title ?: if (AccountCenter.isFemale) getString(R.string.black_screen_pop_woman1)
                    else getString(R.string.prompt),
                    it.text ?: if (AccountCenter.isFemale) getString(R.string.black_screen_pop_woman2)
                    else getString(R.string.black_screen_pop_male)
                )
            }
        } ?: popupView?.dismiss()

        // The end notice is a text line, not a dialog. It stays visible until IM type 116114
        // clears the pending message.
        LineCenter.pendingEndMessage?.let {
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = it.text
            binding.tvTime.isSelected = true
        } ?: run {
            binding.tvTime.visibility = View.GONE
        }
    }

    private var hangUpSoundPlayed = false
    /**
     * Set by onCallConnected so connection handling and its report run once.
     */
    private var callConnected = false
    /**
     * Set on the first reportCallEnd, so whichever end path runs first decides the reported code.
     */
    private var callEndReported = false
    private var endReasonCode = 0

    private fun reportCallEnd(reasonCode: Int) {
        if (callEndReported) return
        callEndReported = true

        // An endReasonCode of 0 is sent as an empty reason string.
        val reasonStr = if (endReasonCode != 0) endReasonCode.toString() else ""

        // Same duration rule as onCallConnected: seconds since callStartTime for the caller, and 0
        // for the callee.
        val duration = if (callInfo.source == 0) {
            (System.currentTimeMillis() - LineCenter.callStartTime) / 1000
        } else {
            0L
        }

        val start = callInfo.source == 0
        VideoChatStats.reportConnection(
            reasonStr,
            userInfo.userId,
            callInfo.callCard.cardType,
            callInfo.channel,
            duration,
            reasonCode,
            start
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Handler messages are dropped only when the activity is really finishing, not when it is
        // recreated.
        if (isFinishing) {
            messageHandler?.removeCallbacksAndMessages(null)
            messageHandler = null
        }
        IMClient.removeObserver(imMessageListener)
        LineCenter.callListeners.remove(callTimerListener)
        RtcCenter.listeners.remove(rtcEventListener)
        VibrateUtils.cancelVibration()
        // When the call moved to the floating window, the media player and LineCenter are kept so
        // the call keeps running. The beauty API and pending LINE downloads are released in every
        // case.
        if (!skipHangUpSound) {
            MediaManager.release()
        }
        beautyApi.release()
        if (!skipHangUpSound) {
            LineCenter.release()
        }
        SimpleDownloader.getInstance().clearPending(SimpleDownloader.BusinessType.LINE)
    }

    override fun onPause() {
        super.onPause()
        // The ringtone is paused only for an unanswered call, and not when the screen is leaving
        // for the floating window.
        if (ringtonePlaying && !skipHangUpSound) {
            MediaManager.pauseIfPlaying()
        }
        if (isFinishing) {
            messageHandler?.removeCallbacksAndMessages(null)
            messageHandler = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (ringtonePlaying && !MediaManager.isPlaying()) {
            MediaManager.resume()
        }
        // Passes this activity to PagPlayer whenever the screen comes back to the foreground.
        PagPlayer.playPag(givenActivity = this)
    }

    fun updateCallInfo(callInfo: CallInfo) {
        // Only a live screen republishes the call, so a tick that arrives while it is finishing
        // does not overwrite LineCenter.currentCall.
        if (!isDestroyed && !isFinishing) {
            LineCenter.currentCall = callInfo
        }
    }

    companion object {
        const val defaultCode = 0

        fun start(
            context: Context? = null,
            userInfo: UserInfo,
            callInfo: CallInfo?,
            cardId: String? = null,
            sessionId: String? = "",
            from: String?,
            autoAccept: Boolean = false,
            sopFaceWarning: CallRechargeWaitMessage? = null,
        ) {
            // With no context given, the top activity is used. If there is none, the call is
            // dropped silently.
            val launchContext = context ?: ActivityLifecycleBridge.topActivity ?: return
            val intent = Intent(launchContext, VideoLineActivity::class.java)
            intent.putExtra("user_info", userInfo)
            intent.putExtra("call_info", callInfo)
            intent.putExtra("call_info", callInfo)
            intent.putExtra("from", from)
            // The accept flag travels under "audioAccept", the same key that initData reads.
            intent.putExtra("audioAccept", autoAccept)
            cardId?.let { intent.putExtra("card_id", it) }
            sessionId?.let { intent.putExtra("session_id", it) }
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (launchContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            sopFaceWarning?.let { intent.putExtra("recharge_wait", it) }
            // A failed launch is only logged, so the caller gets no signal that the screen did not
            // open.
            try {
                launchContext.startActivity(intent)
            } catch (e: Exception) {
                AppLog.info("VideoLineActivity", "launch fail :${e.message}")
            }
        }
    }
}
