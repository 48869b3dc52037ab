/*
 * Runs one voice call on a single screen: first a ringing stage (placing the call or answering
 * it), then the live call, with each stage's layout inflated from its own ViewStub. Call data come
 * from a saved bundle, a deep-link URI or intent extras. The view model sends the place, accept,
 * reject, cancel and hang-up requests, and its results close the screen or move it forward. RTC
 * engine events and IM messages move the screen into the live stage or end it. LineCenter ticks
 * update the duration, the ring-timeout tip and the low-balance banner. All three listeners are
 * added in initListener and removed in onDestroy, and float-window mode keeps media and the call
 * running after the screen closes.
 */
package os.social.android.line.activity

import app.lifecycle.ActivityLifecycleBridge
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.launch
import app.line.handlers.CallPollHandler
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityAudioLineBinding
import os.social.android.databinding.LayoutAudioLineAcceptBinding
import os.social.android.databinding.LayoutAudioLineCallingBinding
import os.social.android.databinding.LayoutAudioLineLivingBinding
import os.social.android.databinding.LayoutBasicInfoBinding
import os.social.android.databinding.LayoutBasicTopInfoBinding
import os.social.android.databinding.LayoutLineInsufficientBalanceBinding
import os.social.android.giftknapsack.PagPlayer
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.giftknapsack.view.BaseBroadcastBean.GiftBroadcast
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.viewmodel.AudioLineViewModel
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.MediaManager
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.StringUtils
import os.social.android.utils.VibrateUtils
import os.social.android.widget.xpop.HangUpCallDialog
import os.social.android.widget.xpop.LoadingDialog
import permission.request.requestPermissions
import app.call.line.CallRechargeWaitHandler
import app.line.handlers.AudioLineClickHandler
import app.call.RtcCenter
import app.stats.StatsReporter
import app.stats.VideoChatStats
import ui.util2.setThrottledClickListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The activity keeps only its own stage flags; LineCenter, RtcCenter and IMClient are shared
 * objects that outlive it when float-window mode is on.
 */
class AudioLineActivity : BaseActivity<AudioLineViewModel, ActivityAudioLineBinding>() {

    /**
     * Set to true once in enterLiving and never reset; it keeps enterLiving from running twice and
     * stops reportCallEnd from reporting after the call connected.
     */
    var livingStarted = false
    /**
     * Guards reportCallEnd so that at most one end report is sent for this screen.
     */
    private var callReported = false

    // Set when the call continues outside this screen; media and line are then kept alive
    var floatWindowMode = false
    /**
     * Created only on the side that does not pay, when the call goes live; it runs on the main
     * looper and is dropped when the screen finishes, in onPause or onDestroy.
     */
    private var timerHandler: CallPollHandler? = null
    /**
     * Both are set in initData before any listener reads them; userInfo is the remote user,
     * replaced when getUserInfo answers.
     */
    lateinit var userInfo: UserInfo
    /**
     * Also published as LineCenter.currentCall; onCallTick changes its countdown, and IM messages
     * are matched to it by channel.
     */
    lateinit var callInfo: CallInfo
    /**
     * When true, the call is accepted right after the microphone permission is granted, without a
     * tap on the accept button.
     */
    private var acceptOnStart = false

    @JvmField var callingBinding: LayoutAudioLineCallingBinding? = null
    @JvmField var acceptBinding: LayoutAudioLineAcceptBinding? = null
    @JvmField var livingBinding: LayoutAudioLineLivingBinding? = null
    @JvmField var insufficientBinding: LayoutLineInsufficientBalanceBinding? = null
    private var basicInfoBinding: LayoutBasicInfoBinding? = null
    var basicTopInfoBinding: LayoutBasicTopInfoBinding? = null

    /**
     * True while the ringtone belongs to this screen; onPause and onResume pause and resume it,
     * and enterLiving clears it.
     */
    private var ringing = false
    /**
     * finish() can be reached from several result paths; this flag limits the hang-up sound to one
     * play.
     */
    private var hangUpSoundPlayed = false

    private val rtcListener = object : IRtcEngineEventHandler() {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // Work is posted with runOnUiThread so view changes happen on the main thread.
            runOnUiThread {
                if (state == Constants.CONNECTION_STATE_CONNECTED) {
                    enterLiving()
                } else if (state == Constants.CONNECTION_STATE_DISCONNECTED
                    || state == Constants.CONNECTION_STATE_FAILED
                ) {
                    // An end before the call went live is reported with status 3; once living has
                    // started, reportCallEnd does nothing.
                    reportCallEnd(3)
                }
            }
        }

        // A successful join is a second way into the live stage; enterLiving ignores the repeat.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            runOnUiThread { enterLiving() }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
        }
    }

    /**
     * Ids of messages already handled, so a message delivered twice is acted on once. The set
     * grows for the screen's lifetime.
     */
    private val handledMessageIds = CopyOnWriteArraySet<String>()

    private val imListener = object : IMClient.IMObserver {
        override fun onUnreadChanged(unread: Long) {
        }

        override fun onMessageArrived(message: OSIMMessage) {
            // The check and the add happen under one lock, so two deliveries of the same id cannot
            // both pass.
            synchronized(handledMessageIds) {
                if (handledMessageIds.contains(message.messageId)) {
                    return
                }
                handledMessageIds.add(message.messageId)
            }
            when (message.contentType) {
                // Gift messages count only when sent by the remote user; from any other sender
                // nothing happens.
                105, 118004 -> {
                    if (message.from == userInfo.userId) {
                        val giftInfo = JsonUtils.fromJson(message.content, GiftInfo::class.java)
                        if (giftInfo != null) {
                            // Animation type 1 is queued to PagPlayer and returns early; any other
                            // type goes to the broadcast view. Both paths set the message's play
                            // extra to true.
                            if (giftInfo.animationStyle.type == 1) {
                                runOnUiThread {
                                    PagPlayer.enqueuePag(PagPlayer, SimpleDownloader.BusinessType.LINE, PagAnimationConfig(giftInfo.animationStyle.url, giftInfo.id, message.messageId), activity = this@AudioLineActivity)
                                }
                                IMClient.setMessageExtra(message, "play", true)
                                return
                            }
                            // A missing sender falls back to the remote user, and an empty
                            // receiver list falls back to an empty UserInfo.
                            runOnUiThread { binding.giftBroadcastPV.addBroadcast(GiftBroadcast(giftInfo.sender ?: userInfo, giftInfo.receivers.firstOrNull() ?: UserInfo(), giftInfo, giftInfo.receivers)) }
                            IMClient.setMessageExtra(message, "play", true)
                        }
                    }
                }
                11502 -> {
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    // Only a message for this call's channel counts; the others are ignored.
                    if (info != null && callInfo.channel == info.channel) {
                        runOnUiThread(app.moments.action.ActionRunnable(6, this@AudioLineActivity, info))
                        runOnUiThread { enterLiving() }
                    }
                }
                11503, 11504, 11505, 11506 -> {
                    // Every code in this branch except 11506 reports an end: 11503 with status 2,
                    // and 11504 or 11505 with status 3.
                    if (message.contentType != 11506) {
                        reportCallEnd(if (message.contentType != 11503) 3 else 2)
                    }
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    // The screen closes for this channel unless the recharge-wait dialog is
                    // showing in the fullscreen mask; in that case the screen stays.
                    if (info != null && info.channel == callInfo.channel
                        && !rechargeWaitManager.isRechargeDialogShowing(binding.fullscreenMaskContainer)
                    ) {
                        finish()
                    }
                }
                107008 -> {
                    val waitMessage = JsonUtils.fromJson(message.content, CallRechargeWaitMessage::class.java)
                    if (waitMessage != null) {
                        // Uses the same handler that shows a recharge wait passed in the launch
                        // intent.
                        rechargeWaitManager.showAudioRechargeWait(waitMessage, this@AudioLineActivity)
                    }
                }
                115108 -> {
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    // The server's countdown replaces the local one; onCallTick then lowers it by
                    // one on each tick.
                    if (info != null && callInfo.channel == info.channel) {
                        runOnUiThread {
                            callInfo.insufficientBalanceCountDown = info.insufficientBalanceCountDown
                        }
                    }
                }
                115109 -> {
                    val info = JsonUtils.fromJson(message.content, CallInfo::class.java)
                    if (info != null && callInfo.channel == info.channel) {
                        runOnUiThread {
                            // A zero countdown stops onCallTick's banner logic, and the banner is
                            // hidden at once.
                            callInfo.insufficientBalanceCountDown = 0
                            insufficientBinding?.root?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        override fun onMessageSent(message: OSIMMessage?) {
        }

        override fun onClientStateChanged(state: Int) {
        }

        override fun onUpdateMessage(message: OSIMMessage) {
        }
    }

    private val lineListener = object : LineCenter.CallTickListener {
        override fun onTimeoutTick(totalSeconds: Long) {
            // With a timeout of 60 the threshold is 60 * 1000 / 2 = 30000, so the tip shows once
            // the tick value falls below 30000, and it stays shown.
            if (totalSeconds < callInfo.timeout * 1000L / 2) {
                callingBinding?.tips?.visibility = View.VISIBLE
            }
        }

        override fun onCallTick() {
            // Under one hour the elapsed time shows as mm:ss, otherwise as hh:mm:ss. Example:
            // 125000 ms gives 02:05, and 3725000 ms gives 01:02:05.
            binding.durationTV.text = if (LineCenter.getElapsedTime() < 3600000L) {
                String.format("%02d", LineCenter.getElapsedTime() % 3600000L / 60000L) + ":" +
                        String.format("%02d", LineCenter.getElapsedTime() % 60000L / 1000L)
            } else {
                String.format("%02d", LineCenter.getElapsedTime() / 3600000L) + ":" +
                        String.format("%02d", LineCenter.getElapsedTime() % 3600000L / 60000L) + ":" +
                        String.format("%02d", LineCenter.getElapsedTime() % 60000L / 1000L)
            }
            // The countdown drops by one on each tick. From 3 it becomes 2 and the banner shows 2;
            // from 1 it reaches 0 and the banner hides.
            if (callInfo.insufficientBalanceCountDown > 0) {
                callInfo.insufficientBalanceCountDown--
                if (callInfo.insufficientBalanceCountDown > 0) {
                    // The banner's stub inflates the first time it is needed; its inflate listener
                    // from initListener sets insufficientBinding inside inflate(), before the text
                    // below is written.
                    if (!binding.insufficientBalanceVS.isInflated) {
                        binding.insufficientBalanceVS.viewStub?.inflate()
                        showRechargeReminder()
                    }
                    // A popup event is reported each time the banner goes from hidden to shown,
                    // for example after a 115109 message hid it.
                    if (insufficientBinding?.root?.visibility != View.VISIBLE) {
                        insufficientBinding?.root?.visibility = View.VISIBLE
                        showRechargeReminder()
                    }
                    // The HTML string takes the remaining count; the payer gets different wording
                    // and is the only one who sees the recharge button.
                    insufficientBinding?.titleTv?.text = HtmlCompat.fromHtml(
                        getString(
                            if (callInfo.isPayer) {
                                R.string.video_nonmoey0
                            } else {
                                R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party2
                            },
                            callInfo.insufficientBalanceCountDown.toString()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    insufficientBinding?.tipsTv?.setText(if (callInfo.isPayer) R.string.video_nonmoey1 else R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party1)
                    insufficientBinding?.rechargeTv?.visibility = if (callInfo.isPayer) View.VISIBLE else View.GONE
                } else {
                    if (insufficientBinding?.root?.visibility == View.VISIBLE) {
                        insufficientBinding?.root?.visibility = View.GONE
                    }
                }
                // Each decrement is copied to LineCenter.currentCall unless the screen is closing.
                syncCallInfo(callInfo)
            }
        }

        // The ring timeout ran out. If the calling layout is shown, this side placed the call and
        // cancels with reason 2; otherwise it rejects with reason 1. Both results close the
        // screen.
        override fun onFinish() {
            reportCallEnd(1)
            if (callingBinding?.root?.visibility == View.VISIBLE) {
                viewModel.cancelCall(callInfo, 2)
                return
            }
            viewModel.rejectCall(callInfo, 1)
        }
    }

    private val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Read in initData from the saved state or the intent; cardId is sent along with callAudio
     * when this side places the call.
     */
    var cardId: String? = ""
    var sessionId: String? = ""
    /**
     * Owns the recharge-wait dialog; the IM end branch asks it whether that dialog is showing
     * before it closes the screen.
     */
    val rechargeWaitManager = CallRechargeWaitHandler()
    val pollIntervalMs: Long = 10000L

    /**
     * Each view-model result leads to one reaction; the cancel and reject results close the
     * screen.
     */
    override fun initView() {
        viewModel.cancelCallResult.observe(this) { cancelCallResult(it) }
        viewModel.acceptCallResult.observe(this) { onAccepted(it) }
        viewModel.callRevenueResult.observe(this) { onCallRevenue(it) }
        viewModel.rejectCallResult.observe(this) { rejectCallResult(it) }
        // Only a Success result passes its data on; anything else arrives as null, which
        // onUserInfo ignores.
        viewModel.userInfoResult.observe(this) { onUserInfo((it as? os.social.android.ext.ApiState.Success)?.data) }
        // The hang-up's answer: the loading ends and the server's reminder (or the hang-up question) asks before the screen closes.
        viewModel.hangupReminderResult.observe(this) { AudioLineClickHandler(this, 4)(it) }
        // The earnings the side that does not pay polls for: shown in the top info bar.
        viewModel.callRevenueResult.observe(this) { app.line.handlers.AudioLineCallAction(this, 4)(it) }
    }

    /**
     * Registers with three shared listener lists; onDestroy removes the same three objects.
     */
    override fun initListener() {
        RtcCenter.listeners.add(rtcListener)
        LineCenter.callListeners.add(lineListener)
        IMClient.addObserver(imListener)
        // Until a stage layout sets its own listener, the close button hangs up.
        binding.closeIV.setThrottledClickListener {
            hangUp()
        }
        // The call's menu: a bottom list whose Report entry opens the voice-call report page.
        binding.menuIV.setThrottledClickListener { app.line.handlers.AudioLineCallAction(this, 5)(it) }
        // The handler shows the call in a floating window and sets floatWindowMode before finish(),
        // so finish() skips the hang-up sound and onDestroy keeps media and the channel alive.
        binding.switchFloatWindowIV.setThrottledClickListener { AudioLineClickHandler(this, 5)(it) }

        // Runs once the calling layout is bound, whether the stub was already inflated or inflates
        // later (initData inflates it for a placed call).
        val callingInit = {
            callingBinding?.let {
                binding.closeIV.setThrottledClickListener {
                    hangUp()
                }
            }
            // The calling layout's own set-up: the ring timeout of a placed call starts, mic and speaker views show their state.
            app.line.handlers.AudioLineCallingTask(this, 0).invoke()
        }
        AppLog.debug("tag_audio_line", "mDatabind.callingVS.isInflated " + binding.callingVS.isInflated)
        // The stub may already be inflated, in which case it is bound now; otherwise binding waits
        // for the inflate listener.
        if (binding.callingVS.isInflated) {
            callingBinding = DataBindingUtil.bind(binding.callingVS.root)
            callingInit()
        } else {
            binding.callingVS.setOnInflateListener { _, inflated ->
                callingBinding = DataBindingUtil.bind(inflated)
                callingInit()
            }
        }

        // The accept button asks the view model to accept; the hang-up button rejects with reason
        // 3. The results arrive in the observers set up in initView.
        val acceptInit = {
            acceptBinding?.let {
                it.acceptIcon.setThrottledClickListener {
                    viewModel.acceptCall(callInfo)
                }
                it.hangupIcon.setThrottledClickListener {
                    viewModel.rejectCall(callInfo, 3)
                }
            }
        }
        AppLog.debug("tag_audio_line", "mDatabind.acceptVS.isInflated = " + binding.acceptVS.isInflated)
        if (binding.acceptVS.isInflated) {
            acceptBinding = DataBindingUtil.bind(binding.acceptVS.root)
            acceptInit()
        } else {
            binding.acceptVS.setOnInflateListener { _, inflated ->
                acceptBinding = DataBindingUtil.bind(inflated)
                acceptInit()
            }
        }

        AppLog.debug("tag_audio_line", "on initListener called livingBindInit")
        // Posted to run after the current main-thread work; if the living stub is not inflated
        // yet, it only installs the inflate listener.
        runOnUiThread {
            livingBindInit()
        }

        // Must be in place before onCallTick inflates this stub, because the tick code reads
        // insufficientBinding right after inflate().
        binding.insufficientBalanceVS.setOnInflateListener { _, inflated ->
            insufficientBinding = DataBindingUtil.bind(inflated)
            // The banner's recharge button (the first commit's case for this stub).
            app.callbacks2.InsufficientBalanceInflater(this, 1).onInflate(null, inflated)
        }
    }

    /**
     * Reads the call from several sources, picks the screen's first stage, and then asks for the
     * microphone before any RTC work.
     */
    override fun initData(savedInstanceState: Bundle?) {
        AppLog.debug("tag_audio_line", "audio line initView")
        // The first non-null value wins: saved state, then a userid query parameter on the
        // intent's data URI, then a parcelable extra, then a JSON string extra, and otherwise an
        // empty UserInfo.
        userInfo = savedInstanceState?.getParcelable("user_info")
            ?: intent.data?.getQueryParameter("userid")?.let { UserInfo(userId = it) }
                    ?: intent.getParcelableExtra("user_info")
                    ?: JsonUtils.fromJson(intent.getStringExtra("user_info"), UserInfo::class.java)
                    ?: UserInfo()

        // Same order as userInfo, except that the URI carries the whole call as a JSON query
        // parameter.
        callInfo = savedInstanceState?.getParcelable("call_info")
            ?: JsonUtils.fromJson(intent.data?.getQueryParameter("call_info"), CallInfo::class.java)
            ?: intent.getParcelableExtra("call_info")
                    ?: JsonUtils.fromJson(intent.getStringExtra("call_info"), CallInfo::class.java)
                    ?: CallInfo()

        cardId = savedInstanceState?.getString("card_id", null)
            ?: intent.getStringExtra("card_id")
        sessionId = savedInstanceState?.getString("session_id", null)
            ?: intent.getStringExtra("session_id")
        // The saved value is used only when its key exists; getBoolean on its own would return
        // false and hide a true from the intent.
        acceptOnStart = savedInstanceState?.takeIf { it.containsKey("audioAccept") }?.getBoolean("audioAccept", false)
            ?: intent.getBooleanExtra("audioAccept", false)

        // A call without its own user id takes the remote user's id.
        if (callInfo.userId.isBlank())
            callInfo.userId = userInfo.userId

        // Published before anything else reads the current call.
        LineCenter.currentCall = callInfo
        // FLAG_SECURE blocks screenshots and screen recording of this window unless the config
        // turns it off.
        if (!ConfigCenter.getConfig().disabledLineSecure)
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        AppLog.debug("tag_audio_line", "call type = ${callInfo.source}" + " ${LineCenter.isJoinChannel}")

        // Stage selection runs only while the channel is not joined; an already-joined call goes
        // to the living path in the permission coroutine instead.
        if (!LineCenter.isJoinChannel) {
            // Source 0 is the placing side, either with no channel yet but a target user, or with
            // a channel but no token. Example: blank channel and a set userId show the calling
            // layout, hide the menu and start the ringtone.
            if (callInfo.source == 0 &&
                ((callInfo.channel.isBlank() && !callInfo.userId.isBlank())
                        || (!callInfo.channel.isBlank() && callInfo.token.isBlank()))
            ) {
                binding.menuIV.visibility = View.GONE
                binding.callingVS.viewStub?.inflate()
                if (!MediaManager.isPlaying()) MediaManager.playResource(R.raw.line_audio_calling)
                ringing = true
            }
            binding.beneficiaryTv.setData(callInfo)

            // Source 1 with a channel but no token is the answering side; close and menu are
            // hidden, so only accept and reject remain.
            if (callInfo.source == 1 && (!callInfo.channel.isBlank() && callInfo.token.isBlank())) {
                binding.closeIV.visibility = View.GONE
                binding.menuIV.visibility = View.GONE

                val isPayer = (callInfo.payer.userId == AccountCenter.userId)
                val accountSettings = callInfo.payer
                // The price text shows only to the payer of a non-free call with a positive price;
                // a price that does not parse counts as 0. Example: price "0" or an empty price
                // shows nothing.
                val shouldShowTopInfo = !accountSettings.free && (StringUtils.run { accountSettings.price.toFloatOrDefault(0f) } > 0f)
                if (isPayer && shouldShowTopInfo) {
                    bindingOrNull?.let { dataBinding ->
                        val basicInfoVS = dataBinding.basicVS
                        // The basic-info stub is inflated and bound only once; a later pass reuses
                        // the binding.
                        if (!basicInfoVS.isInflated) {
                            basicInfoVS.viewStub?.inflate()
                        }
                        if (basicInfoVS.isInflated && basicInfoBinding == null) {
                            basicInfoBinding = DataBindingUtil.bind(basicInfoVS.root)
                        }
                    }
                    basicInfoBinding?.infoText?.let {
                        it.visibility = View.VISIBLE
                        it.text = getString(R.string.cost_minute, accountSettings.price)
                    }
                }
                binding.acceptVS.viewStub?.inflate()
                if (!MediaManager.isPlaying()) MediaManager.playResource(R.raw.line_audio_calling)
                ringing = true
                // Vibrates in 500 ms steps alongside the ringtone; enterLiving and onDestroy
                // cancel it.
                VibrateUtils.vibratePattern(longArrayOf(500L, 500L))
            }

            // The page name is "1" for source 0 and "2" otherwise; the event is sent only on this
            // not-yet-joined path.
            val accountId = if (callInfo.source == 0) "1" else "2"
            val callId = callInfo.channel
            val params = mutableMapOf(
                "pagename" to accountId,
                "call_id" to (callId ?: ""),
                "consume_type" to "1",
                "call_type" to "1"
            )
            StatsReporter.reportEvent("videochat_page_show", params)
        }

        // requestPermissions suspends until the user answers; if permission is refused, the screen
        // stays on its current stage.
        lifecycleScope.launch {
            val granted = requestPermissions(this@AudioLineActivity, audioPermissions, 0, 0)
            if (granted) {
                // If the engine observer cannot be added, the screen closes without touching the
                // engine.
                try {
                    LineCenter.addEngineObserver()
                } catch (e: RuntimeException) {
                    finish()
                    return@launch
                }
                RtcCenter.engine?.setDefaultAudioRoutetoSpeakerphone(true)
                RtcCenter.engine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                // No channel but a target user means this side must place the call now; the call's
                // answer drives the rest.
                if (callInfo.channel.isBlank() && !userInfo.userId.isBlank()) {
                    viewModel.callAudio(userInfo.userId, userInfo.sessionId, cardId)
                } else {
                    AppLog.debug("tag_audio_line", "requestPermissionsForResult check isJoinChannel ${LineCenter.isJoinChannel} ${Thread.currentThread()}")
                    // A call that is already joined goes straight to the live stage and binds its
                    // controls.
                    if (LineCenter.isJoinChannel) {
                        AppLog.debug(
                            "tag_audio_line",
                            "on initView check mDatabind.livingVS.isInflated = ${binding.livingVS.isInflated}"
                        )
                        enterLiving()

                        runOnUiThread {
                            livingBindInit()
                        }
                    }
                }
            }
        }
        // The header shows at once with what initData had; getUserInfo later replaces userInfo and
        // redraws it.
        refreshHeader()
        viewModel.getUserInfo(userInfo.userId)

        // Accept-on-start makes its own permission request and, once permission is granted,
        // accepts without the button; a joined call skips it.
        if (acceptOnStart && !LineCenter.isJoinChannel) {
            lifecycleScope.launch {
                val granted = requestPermissions(this@AudioLineActivity, audioPermissions, 0, 0)
                if (granted) {
                    try {
                        LineCenter.addEngineObserver()
                    } catch (e: RuntimeException) {
                        finish()
                        return@launch
                    }
                    RtcCenter.engine?.setDefaultAudioRoutetoSpeakerphone(true)
                    RtcCenter.engine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                    viewModel.acceptCall(callInfo)
                }
            }
        }

        // A pending recharge wait is read from saved state first, then from the launch intent, and
        // shown again.
        val rechargeWait = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_RECHARGE_WAIT, CallRechargeWaitMessage::class.java)
        } ?: IntentCompat.getParcelableExtra(intent, EXTRA_RECHARGE_WAIT, CallRechargeWaitMessage::class.java)
        if (rechargeWait != null) {
            rechargeWaitManager.showAudioRechargeWait(rechargeWait, this@AudioLineActivity)
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_audio_line

    /**
     * Reached from an RTC connect or join, from the 11502 message and from the permission path;
     * the livingStarted check turns repeats into no-ops.
     */
    fun enterLiving() {
        if (livingStarted)
            return
        VibrateUtils.cancelVibration()
        ringing = false
        livingStarted = true
        binding.durationTV.visibility = View.VISIBLE
        binding.menuIV.visibility = View.VISIBLE
        binding.closeIV.visibility = View.VISIBLE
        binding.beneficiaryTv.visibility = View.GONE
        // The free-card view is skipped once the screen is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            binding.freeCardView.setData(callInfo)
        }

        // Only the side that does not pay starts polling, by sending message 1 to CallPollHandler
        // on the main looper; an existing handler is reused.
        if (callInfo.payer.userId != AccountCenter.userId) {
            if (timerHandler == null) {
                timerHandler = CallPollHandler(this, Looper.getMainLooper())
            }
            timerHandler?.sendEmptyMessage(1)
        }

        // Hiding both waiting layouts lets refreshHeader below switch from the waiting tip to the
        // duration.
        callingBinding?.root?.visibility = View.GONE
        acceptBinding?.root?.visibility = View.GONE

        if (!binding.livingVS.isInflated) {
            binding.livingVS.viewStub?.inflate()
        }

        // Stops the ringtone, since ringing has ended.
        MediaManager.release()

        refreshHeader()
        VideoChatStats.reportPageShow(callInfo.channel, "1")
        val isReceiver = callInfo.source == 0
        // Only source 0 measures the time since LineCenter.callStartTime, in whole seconds; the
        // other side reports 0. Example: a start 12500 ms ago gives 12.
        val duration = if (callInfo.source == 0) {
            (System.currentTimeMillis() - LineCenter.callStartTime) / 1000
        } else 0L
        VideoChatStats.reportConnection("", userInfo.userId, callInfo.callCard.cardType, callInfo.channel, duration, 4, isReceiver)
    }

    fun showRechargeReminder() {
        val params = mutableMapOf(
            "popup_name" to "voicechat_recharge_reminder_button"
        )
        // page_name is added only when StatsReporter knows a name for this screen.
        val pageName = StatsReporter.pageNameFor("AudioLineActivity")
        if (pageName != null) params["page_name"] = pageName
        StatsReporter.reportEvent("app_popup_show", params)
    }

    fun syncCallInfo(info: CallInfo) {
        // Nothing is published while the screen is closing, so ticks that arrive then leave
        // LineCenter.currentCall unchanged.
        if (!isDestroyed && !isFinishing) {
            LineCenter.currentCall = info
        }
    }

    /**
     * When the stub is already inflated, each call binds again and sets the listeners again;
     * otherwise binding waits for inflation.
     */
    private fun livingBindInit() {
        val bindLiving = { inflated: View ->
            livingBinding = DataBindingUtil.bind(inflated)
            livingBinding?.let {
                it.openCloseHFIV.setThrottledClickListener {
                    // openCloseHFIV flips the speakerphone and openCloseSpeakerIV below flips the
                    // microphone; each view is redrawn from LineCenter after the flip and once
                    // when bound.
                    LineCenter.setSpeakerOn(!LineCenter.speakerOn)
                    refreshMuteView()
                }
                refreshMuteView()

                it.openCloseSpeakerIV.setThrottledClickListener {
                    LineCenter.setMicOpened(!LineCenter.micOpened)
                    refreshMicView()
                }
                refreshMicView()

                it.giftIV.setThrottledClickListener { view -> app.line.handlers.AudioLineCallAction(this, 3)(view) }
            }
        }
        if (binding.livingVS.isInflated) {
            binding.livingVS.root?.let { bindLiving(it) }
        } else {
            binding.livingVS.setOnInflateListener { _, inflated ->
                bindLiving(inflated)
            }
        }
    }

    private fun onAccepted(action: Any?) {
        // The answer carries this side's RTC token: the channel is joined, and joining enters the call.
        (action as? os.social.android.ext.ApiState.Success<*>)?.data?.let { app.moments.action.ActionRunnable(6, this, it).run() }
    }

    private fun onCallRevenue(revenue: Any?) {
    }

    /**
     * Any value that is not a UserInfo, null included, leaves userInfo unchanged.
     */
    private fun onUserInfo(info: Any?) {
        if (info is UserInfo) {
            userInfo = info
            refreshHeader()
        }
    }

    /**
     * Any cancel result, success or not, closes the screen; the same holds for reject below.
     */
    private fun cancelCallResult(action: Any?) {
        finish()
    }

    private fun rejectCallResult(action: Any?) {
        finish()
    }

    private fun hangupReminderResult(action: Any?) {
        finish()
    }

    /**
     * Joined: the payer confirms in a dialog first, the other side hangs up at once. The hang-up's
     * answer (AudioLineClickHandler 4) then asks (the payer a second time), and confirming closes the screen. Not joined: the call is cancelled
     * with reason 1.
     */
    fun hangUp() {
        if (LineCenter.isJoinChannel) {
            if (callInfo.payer.userId == AccountCenter.userId) {
                HangUpCallDialog.show(this@AudioLineActivity) {
                    loadingDialog = LoadingDialog.show(this@AudioLineActivity)
                    viewModel.hangupReminder(callInfo)
                }
                return
            }
            loadingDialog = LoadingDialog.show(this@AudioLineActivity)
            viewModel.hangupReminder(callInfo)
            return
        }
        // Not joined yet: status 2 is reported before the cancel request goes out.
        reportCallEnd(2)
        viewModel.cancelCall(callInfo, 1)
    }

    fun reportCallEnd(status: Int) {
        // Reports only while the call has not gone live, and only once; the duration follows the
        // same rule as enterLiving's report.
        if (!callReported && !livingStarted) {
            callReported = true
            val duration = if (callInfo.source == 0) {
                (System.currentTimeMillis() - LineCenter.callStartTime) / 1000
            } else 0L
            val isReceiver = callInfo.source == 0
            VideoChatStats.reportConnection("", userInfo.userId, callInfo.callCard.cardType, callInfo.channel, duration, status, isReceiver)
        }
    }

    fun refreshMuteView() {
        livingBinding?.openCloseHFIV?.isSelected = LineCenter.speakerOn
        livingBinding?.openCloseHFTV?.setText(if (LineCenter.speakerOn) R.string.speech_mianti else R.string.speech_earpiece)
    }

    fun refreshMicView() {
        livingBinding?.openCloseSpeakerIV?.isSelected = LineCenter.micOpened
        livingBinding?.openCloseSpeakerTV?.setText(if (LineCenter.micOpened) R.string.speech_open_mic else R.string.speech_close_mic)
    }

    fun refreshHeader() {
        // The avatar loads twice, into the blurred background and the round avatar view.
        GlideImageUtils.loadImage(binding.blurRemoteIV, userInfo.avatar, 0.0f, ColorDrawable(0), ColorDrawable(0), null)
        GlideImageUtils.loadImage(binding.avatarIV, userInfo.avatar, 0f, null)
        binding.nicknameTV.text = userInfo.nickname

        // A shown calling or accept layout means the call is still waiting, so the tip replaces
        // the duration; with neither shown, the duration appears.
        if (callingBinding?.root?.visibility == View.VISIBLE) {
            binding.tipsTV.visibility = View.VISIBLE
            binding.tipsTV.setText(R.string.speech_waiting_pop)
            binding.durationTV.visibility = View.GONE
            return
        }
        if (acceptBinding?.root?.visibility == View.VISIBLE) {
            binding.tipsTV.visibility = View.VISIBLE
            binding.tipsTV.setText(R.string.speech_waiting_pop)
            binding.durationTV.visibility = View.GONE
            return
        }
        binding.tipsTV.visibility = View.GONE
        binding.durationTV.visibility = View.VISIBLE
    }

    override fun finish() {
        // super.finish() runs first; the sound plays at most once and never in float-window mode,
        // where the call goes on.
        super.finish()
        if (!hangUpSoundPlayed && !floatWindowMode) {
            MediaManager.playSound(this, R.raw.line_audio_hang_up)
            hangUpSoundPlayed = true
        }
    }

    /**
     * Back is ignored, so the screen closes only through the call's own paths.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The poll handler is cleared only when the screen is finishing; the listeners are always
        // removed, while media and LineCenter are released only outside float-window mode.
        if (isFinishing) {
            timerHandler?.removeCallbacksAndMessages(null)
            timerHandler = null
        }
        AppLog.debug("tag_audio_line", "audio line onDestroy")
        VibrateUtils.cancelVibration()
        if (!floatWindowMode) {
            MediaManager.release()
        }
        IMClient.removeObserver(imListener)
        LineCenter.callListeners.remove(lineListener)
        RtcCenter.listeners.remove(rtcListener)
        if (!floatWindowMode) {
            LineCenter.release()
        }
        // Pending LINE downloads, such as queued gift animations, are dropped.
        SimpleDownloader.getInstance().clearPending(SimpleDownloader.BusinessType.LINE)
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            timerHandler?.removeCallbacksAndMessages(null)
            timerHandler = null
        }
        // The ringtone pauses when the screen leaves the foreground, unless float-window mode is
        // on.
        if (ringing && !floatWindowMode) {
            MediaManager.pauseIfPlaying()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only the ringtone this screen owns.
        if (ringing && !MediaManager.isPlaying()) {
            MediaManager.resume()
        }
        // PagPlayer is given this screen to play for, the same activity that enqueuePag targets in
        // the gift branch.
        PagPlayer.playPag(givenActivity = this)
    }

    companion object Launcher {
        const val EXTRA_RECHARGE_WAIT = "recharge_wait"
        const val DEFAULT_FLAG = 0

        fun start(
            context: Context? = null,
            userInfo: UserInfo,
            callInfo: CallInfo?,
            cardId: String? = null,
            sessionId: String? = "",
            from: String?,
            audioAccept: Boolean = false,
            rechargeWait: CallRechargeWaitMessage? = null,
        ) {
            // Without a context the top activity is used; if there is neither, nothing starts.
            val ctx = context ?: ActivityLifecycleBridge.topActivity
            if (ctx != null) {
                val intent = Intent(ctx, AudioLineActivity::class.java)
                // The keys match those initData reads; a null cardId or sessionId is left out, so
                // initData reads null for it.
                intent.putExtra("user_info", userInfo)
                intent.putExtra("call_info", callInfo)
                intent.putExtra("from", from)
                intent.putExtra("audioAccept", audioAccept)
                if (cardId != null)
                    intent.putExtra("card_id", cardId)
                if (sessionId != null)
                    intent.putExtra("session_id", sessionId)
                if (rechargeWait != null) {
                    intent.putExtra(EXTRA_RECHARGE_WAIT, rechargeWait)
                }
                ctx.startActivity(intent)
            }
        }
    }
}
