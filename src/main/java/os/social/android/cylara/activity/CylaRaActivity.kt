/*
 * Runs the full-screen voice room screen. It reads the room id, session id and room info from
 * saved state, a deep-link URI or intent extras, then either enters the room or reattaches to the
 * one CylaRaCenter already holds, and keeps the seat grid, header and chat layout in line with
 * that shared room info. Updates come from three places: LiveData and flows observed in initView,
 * IM messages dispatched by content type in imObserver, and RTC volume reports in volumeObserver;
 * many of these paths end in refreshAllMics or updateRoomInfo. A coroutine started in initData
 * polls room, seat and game data every twenty seconds until the activity is destroyed or kicked
 * out. When the screen stops while the room is still open, onStop hands the room to an app-wide
 * floating view, and onResume or a relaunch for the same room releases that view again.
 */
package os.social.android.cylara.activity

import os.social.android.browser.BrowserActivity
import os.social.android.utils.showCommonDialog
import os.social.android.utils.showPromptDialog
import os.social.android.utils.showSingleButtonDialog
import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import ui.util2.setThrottledClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.util.CommonUtils
import app.util.getLaunchParam
import app.callback.LanguageDetector
import gift.combo.ComboCache
import app.floatview.FxBase
import app.floatview.FxConfigBuilder
import app.task2.RequestManager
import app.guide.GuideController
import app.util5.ImageLoader
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import line.LineStateListener
import app.log.AppLog
import app.cylara.callback.CylaRaInitAction
import app.cylara.callback.CylaRaSetupAction
import app.cylara.callback.CylaRaMentionCallback
import os.social.android.cylara.view.CylaRaEnterRoomView
import app.cylara.callback.CylaRaActivityCallback
import gift.combo.ComboSendCallback
import os.android.floatview.assist.FxGravity
import os.android.floatview.assist.FxScopeType
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.ext.ApiState
import app.cylara.callback.CylaRaActivityHandler
import app.cylara.callback.CylaRaActionHandler
import app.cylara.callback.ActionCallback
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.account.data.WealthLevelUpgradeMessageContent
import os.social.android.cylara.adapter.MicAdapter
import os.social.android.cylara.adapter.updateScores
import os.social.android.cylara.data.CylaRaInfoRefreshMessage
import os.social.android.cylara.data.CylaRaMicInfoMessage
import os.social.android.cylara.data.CylaRaMicScoreMessage
import os.social.android.cylara.data.CylaRaRefreshBgMessage
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.fragment.CylaRaGameFragment
import os.social.android.cylara.pk.data.CylaRaPkContributorsMessageContent
import os.social.android.cylara.pk.data.CylaRaPkEndMessageContent
import os.social.android.cylara.pk.data.CylaRaPkStartMessageContent
import os.social.android.cylara.pk.data.CylaRaPkValueContent
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.pk.viewmodel.CylaRaPkViewModel
import os.social.android.cylara.redpacket.domain.CylaRaRedPacketHelper
import os.social.android.cylara.redpacket.viewmodel.CylaRaRedPacketViewModel
import os.social.android.cylara.view.CylaRaApplyMembersDialog
import os.social.android.cylara.view.CylaRaBackgroundView
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.cylara.view.CylaRaGameCenterDialog
import os.social.android.cylara.view.CylaRaGameDetailDialog
import os.social.android.cylara.view.CylaRaGameInvalidPopupView
import os.social.android.cylara.view.CylaRaGiftDialog
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.cylara.view.CylaRaMicInvitationDialog
import os.social.android.cylara.view.CylaRaMicOperationPopupView
import os.social.android.cylara.view.CylaRaOnlineMemberDialog
import os.social.android.cylara.viewmodel.CylaRaViewModel
import os.social.android.chat.activity.ChatActivity
import os.social.android.common.activity.BaseActivity
import os.social.android.common.activity.PicturePreviewActivity
import os.social.android.databinding.ActivityCylaRaBinding
import os.social.android.family.activity.InviteRelationsActivity
import os.social.android.finance.bean.BannerInputParams
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.BannerPendantView
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.giftknapsack.PagPlayer
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.language.LanguageVersionManager
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.message.fragment.HalfSheetDialog
import os.social.android.message.fragment.SessionDialogHelper
import os.social.android.request.data.RichText
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.request.data.cylara.CylaRaCarMessageContent
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.request.data.cylara.CylaRaGameInfo
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.cylara.CylaRaH5Pop
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaLottery
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.CylaRaUserEnterMessageContent
import os.social.android.request.data.cylara.CylaRaWaitInfo
import os.social.android.request.data.cylara.RoomUniversalDialogInfo
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.home.BannerInfoList
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.task.treasure_box.NetworkStatusManager
import os.social.android.task.treasure_box.AnimationOffset
import os.social.android.task.treasure_box.TreasureBoxViewModel
import os.social.android.task.treasure_box.TreasureTopUserBean
import os.social.android.utils.StringUtils.toLongOrZero
import os.social.android.utils.AssetsUtil
import os.social.android.utils.DisplayUtils
import os.social.android.utils.JsonUtils
import os.social.android.utils.hideKeyboard
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.FloatViewAnimation
import os.social.layer.guide.GuideLayer
import os.android.lib.pop.core.PopupInfo
import os.android.lib.pop.interfaces.OnConfirmListener
import app.call.RtcCenter
import app.support.ServerTimeSync
import app.lifecycle.ActivityLifecycleBridge
import app.stats.StatsReporter

/**
 * Also receives network availability changes, which drive the treasure box poll, and line-center
 * room callbacks (onRoomClose, onForceLeave), which both end in exitRoom.
 */
class CylaRaActivity : BaseActivity<CylaRaViewModel, ActivityCylaRaBinding>(),
    NetworkStatusManager.NetworkChangeObserver, LineStateListener {

    companion object {
        // Adds the center point of the view (shifted down by half a gift icon) to the positions.
        @JvmStatic
        fun addViewCenter(view: View, positions: ArrayList<Pair<Float, Float>>) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val x = location[0].toFloat()
            val centerX = view.width / 2.0f + x
            val y = location[1].toFloat()
            // The top edge is the window y plus half of a 58 dp icon, and the center y then adds
            // half the view's width rather than its height. For example, with 58 dp at 174 px, a
            // 100 px wide view at window y 400 gives 400 + 87 + 50 = 537.
            val top = DisplayUtils.dpToPx(58f).toFloat() / 2 + y
            val centerY = view.width / 2.0f + top
            positions.add(Pair(centerX, centerY))
        }

        /**
         * Starts the room screen only after three guards pass; each failing guard shows a toast
         * and returns without starting anything. The guards are reopening a room already joined
         * from one of the listed sources, an active video call, and an active voice call.
         */
        fun start(param: CylaRaStartParam) {
            param.run {
                // The already-in-room guard applies only to launches from profile, chat, the live
                // float view or this activity itself, so a launch for the joined room from any
                // other source still starts the activity.
                if (from == "profile" || from == "chat" || from == "chat_live_float_view" || context is CylaRaActivity) {
                    if (CylaRaCenter.isInRoom(
                            roomId
                        )
                    ) {
                        ToastUtils.show(context.getString(R.string.room_la))
                        return
                    }
                }
                if (LineCenter.isVideoCall) {
                    ToastUtils.show(context.getString(R.string.video_call_in_progress_temporarily_unable_to_use_this_function))
                    return
                }
                if (LineCenter.isAudioCall) {
                    ToastUtils.show(context.getString(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily))
                    return
                }
                // Optional values are written only when present, and empty password and game id
                // strings are left out. initData and onNewIntent ask getLaunchParam for these same
                // keys ("password_code", "gameid") when the screen is built.
                val intent = Intent(context, CylaRaActivity::class.java).apply {
                    putExtra("room_id", roomId)
                    roomInfo?.let { putExtra("room_info", it) }
                    sessionId?.let { putExtra("room_session_id", it) }
                    from?.let { putExtra("from", it) }
                    passwordCode.takeIf { it.isNotEmpty() }?.let { putExtra("password_code", it) }
                    enterRoomGameId.takeIf { it.isNotEmpty() }?.let { putExtra("gameid", it) }
                }
                context.startActivity(intent)
            }
        }
    }

    // The binding and view model under the function names the room screen reads them by.
    fun requireBinding(): ActivityCylaRaBinding = mDatabind

    /**
     * Variant that returns null instead of failing; the treasure box views, the gift channel
     * listener and HideCrownRunnable use it.
     */
    fun bindingOrNull(): ActivityCylaRaBinding? = getDatabindOrNull()

    fun viewModel(): CylaRaViewModel = mViewModel

    /**
     * The functional-area dialog while it is open; FunctionalAreaPopupListener clears it on
     * dismiss.
     */
    var functionalAreaDialog: CylaRaFunctionalAreaDialog? = null

    // Set when the room was already left from the line center, so onDestroy does not leave again
    var alreadyLeft: Boolean = false
    /**
     * Latest non-empty speaker list from the RTC volume callback. updateSpeakers reads it on the
     * main thread, and empty reports never overwrite it, so seats keep their last known state.
     */
    var volumeInfos: Array<out IRtcEngineEventHandler.AudioVolumeInfo>? = null
    var pendingState = false

    /**
     * Volatile so that callbacks running on other threads see the latest value written by initData
     * or onNewIntent. It is lateinit, which is why requestTreasureBox checks isInitialized before
     * using it.
     */
    @Volatile
    lateinit var roomId: String

    @Volatile
    lateinit var sessionId: String
    /** Where the room was opened from (launch parameter "from"). */
    var from: String? = null
    /**
     * Last result of queryGameList. The 106051 broadcast is shown only while its contribute has
     * reached contributeRequired, and never while this is still null.
     */
    var gameList: CylaRaGameList? = null
    var coverUri: Uri? = null
    /**
     * True once onStop has handed the room to a floating view. onDestroy then leaves the room
     * running, and onResume resets the flag when the screen comes back.
     */
    var floatShown = false
    /**
     * Set by the 106010 message. It stops the polling loop in initData and skips the room refresh
     * in onResume.
     */
    var kickedOut = false
    var micOperationPopup: CylaRaMicOperationPopupView? = null
    var micInvitationDialog: CylaRaMicInvitationDialog? = null
    var detailDialog: CylaRaDetailDialog? = null
    var applyMembersDialog: CylaRaApplyMembersDialog? = null
    var onlineMemberDialog: CylaRaOnlineMemberDialog? = null
    var gameCenterDialog: CylaRaGameCenterDialog? = null
    var gameInvalidPopup: CylaRaGameInvalidPopupView? = null
    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    val micAdapter by lazy { MicAdapter(this) }
    /**
     * Game id currently loaded in the game fragment. updateRoomInfo compares the room's game id
     * with it to decide whether the existing fragment must load a different game.
     */
    var currentGameId = ""
    /**
     * Set when entry starts while IMClient.connectionState is not 2. enterRoom is still called at
     * once; the flag asks onClientStateChanged for one more enterRoom when state 2 arrives, and it
     * is cleared at that point so the retry runs only once.
     */
    val reenterPending = AtomicBoolean(false)
    /**
     * Image views of the gift run currently on screen. While this set is non-empty,
     * playNextGiftAnimation starts nothing; playGiftAnimation removes the views, clears the set
     * and moves to the next gift.
     */
    val playingGiftAnimations = LinkedHashSet<ImageView>()
    /**
     * Gifts of animation style type 1 waiting to fly. They are offered and polled on the main
     * thread, one run at a time.
     */
    val giftQueue = ArrayDeque<GiftInfo>()
    /**
     * Ids of IM messages already dispatched, so a message delivered twice runs its branch once.
     * Checking and adding happen together under the set's own lock.
     */
    val handledMessageIds = CopyOnWriteArraySet<String>()
    val treasureBoxViewModel: TreasureBoxViewModel by lazy { TreasureBoxViewModel() }
    val redPacketHelper = CylaRaRedPacketHelper(this)
    val pkFeature = CylaRaPkFeature(this)
    val pkViewModel: CylaRaPkViewModel by viewModels()
    /**
     * Lazy because the fragment container only holds the chat fragment after the layout is
     * inflated; the first access must happen after the binding exists.
     */
    val chatFragment by lazy { requireBinding().chatFCV.getFragment<CylaRaChatFragment>() }
    val rechargeViewModel by lazy { ViewModelProvider(this)[RechargeViewModel::class.java] }
    val redPacketViewModel: CylaRaRedPacketViewModel by viewModels()
    /**
     * Seat application queue state. The 106077 message replaces it, and so does every successful
     * simple info result.
     */
    var waitInfo = CylaRaWaitInfo()
    /**
     * Room password from the launch, sent with every enterCylaRa call.
     */
    var passwordCode = ""
    /**
     * Game id from the launch. showPendingGame opens its detail dialog once and then clears it, so
     * later entries or refreshes do not open it again.
     */
    var pendingGameId = ""

    /**
     * Null or empty speaker reports are dropped, so the last known volumes stay in place. Any
     * other report is stored and the seat highlights are recomputed on the main thread.
     */
    val volumeObserver = object : IRtcEngineEventHandler() {
        override fun onAudioVolumeIndication(
            speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            if (speakers.isNullOrEmpty()) {
                return
            }
            volumeInfos = speakers
            runOnUiThread {
                updateSpeakers()
            }
        }
    }

    /**
     * Routes IM traffic into the room screen: the unread badge, a content-type dispatch for room
     * messages, and a retry of room entry once the client reaches state 2. View changes go through
     * runOnUiThread, so they run on the main thread whatever thread delivers the callback.
     */
    val imObserver = object : IMClient.IMObserver {
        // Minimum wealth level from the latest 106099 broadcast, starting at 1. A wealth-level
        // upgrade at or above it triggers a room info refresh.
        var minWealthLevel = 1L

        override fun onUnreadChanged(count: Long) {
            runOnUiThread {
                requireBinding().messageUnreadTV.visibility = if (count > 0) View.VISIBLE else View.GONE
                // Counts above 99 are capped, so 150 unread shows "99+" and 7 shows "7"; a count
                // of 0 hides the badge.
                requireBinding().messageUnreadTV.text = if (count > 99) "99+" else count.toString()
            }
        }

        override fun onMessageArrived(message: OSIMMessage) {
            val groupId = message.groupId
            // Messages tagged with another group are dropped. A null or blank group id passes this
            // check, so messages without a group are handled as room messages.
            if (!groupId.isNullOrBlank() && groupId != roomId) {
                return
            }
            // The contains check and the add run under one lock, so two threads delivering the
            // same id cannot both get past it.
            synchronized(handledMessageIds) {
                val handledId = message.messageId
                // Messages without an id are never recorded, so each delivery of such a message is
                // handled again.
                if (handledId != null) {
                    if (handledMessageIds.contains(handledId)) {
                        return
                    }
                    handledMessageIds.add(handledId)
                }
            }
            // Dispatches on the numeric content type, and types without a branch are ignored. A
            // payload that fails to parse ends the branch through its elvis return, even though
            // the id has already been marked as handled.
            when (message.contentType) {
                106003 -> exitRoom()
                106007 -> {
                    // The parsed payload is not read further; it only has to parse for the room
                    // info to be fetched again through roomInfoLiveData.
                    val refreshMessage =
                        JsonUtils.fromJson<CylaRaInfoRefreshMessage>(message.content, CylaRaInfoRefreshMessage::class.java) ?: return
                    runOnUiThread {
                        viewModel().getCylaRaInfo(sessionId, roomId, from)
                    }
                }
                106096 -> {
                    val scoreMessage =
                        JsonUtils.fromJson<CylaRaMicScoreMessage>(message.content, CylaRaMicScoreMessage::class.java) ?: return
                    runOnUiThread {
                        micAdapter.updateScores(scoreMessage)
                    }
                }
                106097 -> {
                    val micInfoMessage =
                        JsonUtils.fromJson<CylaRaMicInfoMessage>(message.content, CylaRaMicInfoMessage::class.java) ?: return
                    runOnUiThread {
                        // The message's timestamp is passed along, so refreshAllMics can reject
                        // seat maps older than the last one applied.
                        refreshAllMics(micInfoMessage.micInfos, micInfoMessage.timeStamp, "mic info message")
                    }
                }
                106100 -> {
                    val bgMessage =
                        JsonUtils.fromJson<CylaRaRefreshBgMessage>(message.content, CylaRaRefreshBgMessage::class.java) ?: return
                    runOnUiThread {
                        requireBinding().backgroundView.setData(bgMessage)
                    }
                }
                106009 -> ToastUtils.show(message.content)
                106010 -> {
                    // Both observers are detached first, so no later room message or volume report
                    // reaches this screen. The room is then torn down unless a float view owns it,
                    // and kickedOut is set, which stops the polling loop and the resume refresh.
                    RtcCenter.listeners.remove(volumeObserver)
                    IMClient.removeObserver(this)
                    if (!floatShown) {
                        CylaRaCenter.destroy()
                    }
                    kickedOut = true
                    showKickedOutDialog()
                }
                106008 -> {
                    // Stores the invitation where showPendingDialog looks first. If parsing yields
                    // null, the dialog info path is tried instead.
                    CylaRaCenter.lastMessage =
                        JsonUtils.fromJson(message.content, CylaRaMessage::class.java)
                    showPendingDialog()
                }
                // This type and 10012 both just refetch room info; the result arrives through
                // roomInfoLiveData and updateRoomInfo.
                106011 -> viewModel().getCylaRaInfo(sessionId, roomId, from)
                10012 -> {
                    viewModel().getCylaRaInfo(sessionId, roomId, from)
                }
                106050 -> {
                    val broadcast = JsonUtils.fromJson(
                        message.content,
                        CylaRaBroadcast.CylaRaCommonBroadcast::class.java
                    ) ?: return
                    runOnUiThread {
                        requireBinding().broadcastBV.addBroadcast(broadcast)
                    }
                }
                106051 -> {
                    val currentGameList = gameList ?: return
                    // Shown only once the game list's contribute meets its contributeRequired. For
                    // example, 80 of 100 suppresses the broadcast, while 100 of 100 shows it.
                    if (currentGameList.contribute >= currentGameList.contributeRequired) {
                        val broadcast = JsonUtils.fromJson(
                            message.content,
                            CylaRaBroadcast.CylaRaCommonBroadcast::class.java
                        ) ?: return
                        runOnUiThread {
                            requireBinding().broadcastBV.addBroadcast(broadcast)
                        }
                    }
                }
                106099 -> {
                    val broadcast = JsonUtils.fromJson(
                        message.content,
                        CylaRaBroadcast.CylaRaCommonBroadcast::class.java
                    ) ?: return
                    // The threshold is stored before the check, so a later 11709 upgrade is
                    // compared against it. A user without a profile counts as level -1 and never
                    // sees the broadcast. For example, with a minimum of 5, a user at "3" is
                    // skipped and a user at "5" sees it.
                    minWealthLevel = broadcast.min_wealth_level
                    val wealthLevel = AccountCenter.profile?.profile?.wealthLevel
                    val ownLevel = if (wealthLevel != null) wealthLevel.toLongOrZero() else -1L
                    if (ownLevel >= broadcast.min_wealth_level) {
                        runOnUiThread {
                            requireBinding().broadcastBV.addBroadcast(broadcast)
                        }
                    }
                }
                11709 -> {
                    val upgrade = JsonUtils.fromJson(
                        message.content,
                        WealthLevelUpgradeMessageContent::class.java
                    ) ?: return
                    // An upgrade reaching the last broadcast threshold refreshes room info. With
                    // the initial threshold of 1, any upgrade to level 1 or above qualifies.
                    if (upgrade.wealthLevel.toLongOrZero() >= minWealthLevel) {
                        runOnUiThread {
                            updateRoomInfo("wealth level upgrade")
                        }
                    }
                }
                106085 -> {
                    val broadcast = JsonUtils.fromJson(
                        message.content,
                        CylaRaBroadcast.CylaRaRedPacketBroadcast::class.java
                    ) ?: return
                    runOnUiThread {
                        requireBinding().broadcastBV.addBroadcast(broadcast)
                    }
                }
                106098 -> {
                    val pop = JsonUtils.fromJson(message.content, CylaRaH5Pop::class.java) ?: return
                    val jumpUrl = pop.jumpUrl
                    // The browser is opened only for a non-empty jump URL; the 3 and the empty map
                    // are passed to BrowserActivity.open as they stand.
                    if (!jumpUrl.isNullOrEmpty()) {
                        runOnUiThread {
                            BrowserActivity.open(this@CylaRaActivity, jumpUrl, 3, mutableMapOf())
                        }
                    }
                }
                106084, 106087 -> {
                    // Marks the helper as refreshing before the list request is made.
                    redPacketHelper.isRefreshing = true
                    redPacketHelper.refreshRedPacketList()
                }
                106082, 106083, 106072, 106073 -> {
                    val lottery = JsonUtils.fromJson(message.content, CylaRaLottery::class.java) ?: return
                    // The content type is copied into the lottery so the lottery view can tell
                    // these four kinds apart. The !! cannot fail here, because the when only
                    // reaches this branch when contentType equals one of these values.
                    lottery.type = message.contentType!!
                    runOnUiThread {
                        requireBinding().lotteryLV.run {
                            lotteryQueue.add(lottery)
                            showNext()
                        }
                    }
                }
                106090 -> {
                    val luck = JsonUtils.fromJson(
                        message.content,
                        BaseBroadcastBean.GiftBroadcastLuck::class.java
                    ) ?: return
                    // Luck broadcasts play only when isValidType holds; the rest are dropped
                    // silently.
                    if (luck.isValidType) {
                        runOnUiThread {
                            requireBinding().giftBroadcastPV.playBroadcast(luck)
                        }
                    }
                }
                106081 -> {
                    val carContent =
                        JsonUtils.fromJson(message.content, CylaRaCarMessageContent::class.java) ?: return
                    // The car content and the original message are handed to the main thread
                    // inside a runnable object built with this activity.
                    runOnUiThread(androidx.media3.exoplayer.drm.DeferredViewUpdate(this@CylaRaActivity, carContent, 9, message))
                }
                106088 -> {
                    val enterContent = JsonUtils.fromJson(
                        message.content,
                        CylaRaUserEnterMessageContent::class.java
                    ) ?: return
                    runOnUiThread {
                        requireBinding().enterRoomView.enqueueAnimation(this@CylaRaActivity, CylaRaEnterRoomView.EnterRoomAnimation(2, enterContent))
                    }
                }
                106006 -> {
                    val gift = JsonUtils.fromJson(message.content, GiftInfo::class.java) ?: return
                    // A missing message id is replaced by a random UUID, so every gift carries a
                    // localMessageId.
                    val messageId = message.messageId ?: UUID.randomUUID().toString()
                    gift.localMessageId = messageId
                    // Gifts whose animation style type is 1 join giftQueue for the seat-to-seat
                    // flight and return here; every other gift goes to the broadcast runnable
                    // below.
                    if (gift.animationStyle.type == 1) {
                        runOnUiThread {
                            giftQueue.offer(gift)
                            playNextGiftAnimation()
                        }
                        return
                    }
                    // The broadcast shows the gift's count (localComboNumber, set from its amount there).
                    runOnUiThread(androidx.media3.common.util.MessageUiUpdate(21, this@CylaRaActivity, gift))
                }
                106076 -> {
                    val content = message.content ?: return
                    val emojiContent =
                        JsonUtils.fromJson<CylaRaEmojiMessageContent>(content, CylaRaEmojiMessageContent::class.java) ?: return
                    // updateMicEmoji runs in a lifecycleScope coroutine, so it is cancelled with
                    // the activity.
                    lifecycleScope.launch {
                        updateMicEmoji(emojiContent)
                    }
                }
                106077 -> {
                    val content = message.content ?: return
                    val info = JsonUtils.fromJson<CylaRaWaitInfo>(content, CylaRaWaitInfo::class.java) ?: return
                    val dialog = applyMembersDialog
                    // While the apply-members dialog is open, the new wait info is not stored
                    // here. A simple info fetch is requested instead, and its result updates
                    // waitInfo through simpleInfoLiveData.
                    if (dialog != null && dialog.isShow) {
                        viewModel().getCylaRaSimpleInfo(sessionId, roomId, from)
                        return
                    }
                    waitInfo = info
                    refreshApplyState()
                }
                106078 -> {
                    // The apply icon is refreshed before parsing, so this still happens when the
                    // message has no content.
                    refreshApplyState()
                    val content = message.content ?: return
                    val text = JsonUtils.fromJson<RichText>(content, RichText::class.java) ?: return
                    ToastUtils.show(LanguageVersionManager.getString(text.text, text.translateKey))
                }
                106079 -> {
                    refreshApplyState()
                    // A missing or unparsable payload clears the stored dialog info to null, and
                    // showPendingDialog then shows nothing from it.
                    CylaRaCenter.dialogInfo = message.content?.let {
                        JsonUtils.fromJson<RoomUniversalDialogInfo>(it, RoomUniversalDialogInfo::class.java)
                    }
                    showPendingDialog()
                }
                106086 -> {
                    // The top user is parsed off the main thread, and the view model is updated on
                    // it; a null result changes nothing.
                    val topUser = message.content?.let {
                        JsonUtils.fromJson<TreasureTopUserBean>(it, TreasureTopUserBean::class.java)
                    }
                    runOnUiThread {
                        topUser?.let { treasureBoxViewModel.updateTopUser(it) }
                    }
                }
                106005, 106004 -> {
                    val bottomMessage = message.content?.let {
                        JsonUtils.fromJson<CylaRaMessage>(it, CylaRaMessage::class.java)
                    } ?: return
                    // Only messages flagged isOnBottom reach the chat fragment's bottom tips. If
                    // the fragment has no binding yet, the message is skipped.
                    if (bottomMessage.isOnBottom) {
                        runOnUiThread {
                            chatFragment.dataBindingOrNull?.bottomTipsView?.addMessage(bottomMessage)
                        }
                    }
                }
                106092, 106093, 106094, 106095 -> {
                    val feature = pkFeature
                    val activity = feature.activity
                    // Reading pkViewModel creates the activity-scoped PK view model if it does not
                    // exist yet, before the handlers below use it.
                    activity.pkViewModel
                    when (message.contentType) {
                        106092 -> {
                            val content = message.content?.let {
                                JsonUtils.fromJson<CylaRaPkStartMessageContent>(it, CylaRaPkStartMessageContent::class.java)
                            } ?: return
                            // The start event is tagged with the source "im"; initData posts the
                            // same handler with "float_window".
                            activity.runOnUiThread { feature.handlePkEvent("im", imContent = content) }
                        }
                        106095 -> {
                            val content = message.content?.let {
                                JsonUtils.fromJson<CylaRaPkEndMessageContent>(it, CylaRaPkEndMessageContent::class.java)
                            } ?: return
                            activity.runOnUiThread(androidx.constraintlayout.motion.widget.DispatchRunnable(29, feature, content))
                        }
                        106093 -> {
                            val content = message.content?.let {
                                JsonUtils.fromJson<CylaRaPkValueContent>(it, CylaRaPkValueContent::class.java)
                            } ?: return
                            activity.runOnUiThread(app.line.ui.DispatchRunnable(0, feature, content))
                        }
                        106094 -> {
                            val content = message.content?.let {
                                JsonUtils.fromJson<CylaRaPkContributorsMessageContent>(it, CylaRaPkContributorsMessageContent::class.java)
                            } ?: return
                            activity.runOnUiThread(app.line.ui.ActionRunnable(1, feature, content))
                        }
                    }
                }
            }
        }

        override fun onUpdateMessage(message: OSIMMessage) {}

        override fun onClientStateChanged(state: Int) {
            // State 2 is the value initData and onNewIntent compare IMClient.connectionState with;
            // only when an entry is pending is it retried, and only once.
            if (reenterPending.get() && state == 2) {
                reenterPending.set(false)
                enterRoom()
            }
        }

        override fun onMessageSent(message: OSIMMessage?) {}
    }
    /**
     * -1 until the first treasure request. onResume requests again only when a request has
     * happened and more than 3000 ms have passed; for example, a resume 5 s after the last request
     * triggers one, and a resume after 2 s does not.
     */
    var lastTreasureRequestTime = -1L
    /**
     * Replaced as a whole on each bannerFlow emission; showBanner reads entries from it by index.
     */
    val bannerList = ArrayList<BannerInfoList>()

    /**
     * Logs half-sheet session show and hide events, but only while the activity is neither
     * destroyed nor finishing.
     */
    val halfDialogCallback = object : HalfDialogCallback {
        override fun onSessionShow(type: HalfDialogCallback.Type) {
            if (!isDestroyed && !isFinishing) {
                AppLog.debug("CylaRaActivity", "onSessionDialogShow ${type.name}")
            }
        }

        override fun onSessionHide(type: HalfDialogCallback.Type) {
            if (!isDestroyed && !isFinishing) {
                AppLog.debug("CylaRaActivity", "onSessionDialogDismiss ${type.name}")
            }
        }
    }

    /**
     * If one of these activities is on top when the room screen stops, no float view is created.
     * The same class names form the float view's black list.
     */
    val floatExcludedActivities: List<Class<out BaseActivity<out ViewModel, out ViewDataBinding>>> = listOf(
        CylaRaActivity::class.java,
        InviteRelationsActivity::class.java,
        CylaRaSettingActivity::class.java,
        CylaRaEditNameActivity::class.java,
        CylaRaEditAnnouncementActivity::class.java,
        CylaRaPunishListActivity::class.java,
        PlaylistMusicManagerActivity::class.java,
        PlaylistManagerActivity::class.java,
        PicturePreviewActivity::class.java
    )

    /**
     * Replaces the shared seat map and derives from it whether the current user holds a seat and
     * whether their mic is open. These values then go to the seat grid, the RTC join, the bottom
     * bar and the treasure box. Any exception is caught and logged, so a bad seat map cannot crash
     * the IM or LiveData callers.
     */
    fun refreshAllMics(mics: Map<Int, CylaRaInfo.MicInfo>?, time: Long?, from: String) {
        if (mics == null) {
            return
        }
        runCatching {
            // A null or zero time skips the ordering check. Otherwise an older map is rejected: if
            // lastUpdateTime is 1000 and this map carries 900, it is logged and dropped, while
            // 1200 is applied and becomes the new lastUpdateTime.
            val updateTime = time ?: 0L
            if (updateTime > 0L) {
                if (updateTime < viewModel().lastUpdateTime) {
                    CommonUtils.logGlobalError(
                        "refresh all mic error -> last time: " + viewModel().lastUpdateTime + ", current: " + updateTime,
                        null
                    )
                    return
                }
                viewModel().lastUpdateTime = updateTime
            }
            // Seat maps that arrive before room info has finished initializing are dropped. A
            // timestamp that passed the check above has already been recorded by this point.
            if (!CylaRaCenter.roomInfo.initCompleted()) {
                return
            }
            CylaRaCenter.roomInfo.mics = mics
            refreshMicAdapter(from)
            // The current user's seat is the first seat whose userId matches. Without one, both
            // isOnMic and isOpenMic become false.
            val ownMic = mics.values.firstOrNull { it.userId == AccountCenter.userId }
            CylaRaCenter.roomInfo.isOnMic = ownMic != null
            CylaRaCenter.roomInfo.isOpenMic = ownMic != null && ownMic.isOpenMic
            CommonUtils.logCylaRa(
                "refresh all mic -> is on mic: " + CylaRaCenter.roomInfo.isOnMic + ", isOpenMic: " +
                        CylaRaCenter.roomInfo.isOpenMic + ", from: " + from
            )
            updateMicState()
            updateBottomMicViews()
            treasureBoxViewModel.handleMicInfoChanged(CylaRaCenter.roomInfo)
        }.exceptionOrNull()?.let {
            CommonUtils.logGlobalError("refresh mic infos error: ", it)
        }
    }

    fun refreshApplyState() {
        // The seat icon is selected when the room does not auto-approve applications. The view
        // write is posted because IM callbacks call this method as well.
        val needApply = !CylaRaCenter.roomInfo.profile.autoPass
        runOnUiThread {
            requireBinding().ivSeat.isSelected = needApply
        }
    }

    fun updateMicState() {
        val creatorUserId = CylaRaCenter.roomInfo.creatorUserId
        // When the check on AccountCenter and the creator id returns false and the user holds no
        // seat, the room is joined directly. Otherwise the same join runs from a lifecycleScope
        // coroutine.
        if (!androidx.media3.extractor.b_2.k(AccountCenter, creatorUserId) && !CylaRaCenter.roomInfo.isOnMic) {
            CylaRaCenter.joinRoom(CylaRaCenter.roomInfo)
            return
        }
        lifecycleScope.launch {
            CylaRaCenter.joinRoom(CylaRaCenter.roomInfo)
        }
    }

    fun updateFollowState() {
        // The follow button shows when role is not 1 and followType is 2. Game rooms use
        // ivGameFollow and other rooms use ivRoomFollowing, and the other button is always hidden.
        val showFollow = CylaRaCenter.roomInfo.role != 1 && CylaRaCenter.roomInfo.followType == 2
        if (CylaRaCenter.roomInfo.profile.isGame) {
            requireBinding().ivGameFollow.visibility = if (showFollow) View.VISIBLE else View.GONE
            requireBinding().ivRoomFollowing.visibility = View.GONE
            return
        }
        requireBinding().ivRoomFollowing.visibility = if (showFollow) View.VISIBLE else View.GONE
        requireBinding().ivGameFollow.visibility = View.GONE
    }

    /**
     * Rebuilds the room header, seat grid and fragments from CylaRaCenter.roomInfo, and does
     * nothing until that info has finished initializing. Game rooms get an 8-column grid, a game
     * fragment and hidden share and rank views. Normal rooms take their column count from the mic
     * mode and drop the game fragment. The method ends by refreshing the seats, the RTC join state
     * and the treasure box.
     */
    fun updateRoomInfo(str: String) {
        CommonUtils.logCylaRa("update room info -> from:$str")
        val roomInfo = CylaRaCenter.roomInfo
        if (!roomInfo.initCompleted()) {
            return
        }
        // The expanded state is shared through CylaRaCenter and only applies to game rooms.
        // Normal rooms are always shown collapsed.
        micAdapter.isExpanded = if (roomInfo.profile.isGame) CylaRaCenter.gameMicExpanded else false
        val adapter = micAdapter
        val micMode = roomInfo.micMode
        adapter.isGame = roomInfo.profile.isGame
        adapter.micMode = micMode
        // Game rooms always use 8 columns. Otherwise mic modes 1 to 4 pick their MIC constant's
        // spanCount, and any other mode falls back to MIC_1.
        val spanCount = if (micAdapter.isGame) {
            8
        } else {
            when (micAdapter.micMode) {
                1 -> CylaRaInfo.MIC.MIC_1
                2 -> CylaRaInfo.MIC.MIC_2
                3 -> CylaRaInfo.MIC.MIC_3
                4 -> CylaRaInfo.MIC.MIC_4
                else -> CylaRaInfo.MIC.MIC_1
            }.spanCount
        }
        val manager = GridLayoutManager(mActivity, spanCount)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (micAdapter.micMode == 3 && position == 0) manager.spanCount else 1
        }
        requireBinding().rvMic.layoutManager = manager
        with(requireBinding()) {
            if (roomInfo.profile.isGame) {
                // Game rooms pad the seat grid as 4, 2, 4 and 12 dp on its left, top, right and
                // bottom edges, and give it a dark rounded background.
                rvMic.setPadding(
                    DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(2f),
                    DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(12f)
                )
                rvMic.setBackgroundResource(R.drawable.bg_black_15_12)
                ivMicMore.visibility = View.VISIBLE
                ivMicMore.isSelected = micAdapter.isExpanded
                groupExpand.visibility = View.GONE
                clRank.visibility = View.GONE
                topShareIv.visibility = View.GONE
                tvOnlineCount.visibility = View.VISIBLE
                ivRank.visibility = View.VISIBLE
                groupSwitchType.visibility = View.VISIBLE
                ivRoomTypeSwitch.visibility = if (roomInfo.role == 1) View.VISIBLE else View.GONE
                val gameInfo = roomInfo.profile.gameInfo
                ImageLoader.loadImageWithFallback(ivRoomType, gameInfo?.icon, null)
                roomCoverIV.visibility = View.GONE
                gameCenterDialog?.dismiss()
                // Role 1 fixes the room name width at 70 dp in game rooms, leaving space for the
                // room type switch that only role 1 sees.
                if (roomInfo.role == 1) {
                    val params = roomNameTV.layoutParams as ConstraintLayout.LayoutParams
                    params.width = DisplayUtils.dpToPx(70f)
                    roomNameTV.layoutParams = params
                }
                // Any open game detail dialog is closed and forgotten, because the room now shows
                // its own game.
                CylaRaGameDetailDialog.currentDialog?.dismiss()
                CylaRaGameDetailDialog.currentDialog = null
                val transaction = supportFragmentManager.beginTransaction()
                val fragment = supportFragmentManager.findFragmentByTag("gameFragment") as CylaRaGameFragment?
                val gameId = gameInfo?.gameId
                // A new game fragment is added only when none is tagged yet and the game id is
                // non-empty. commitNow makes the fragment findable by tag as soon as this returns,
                // so the next call switches games instead of adding a second fragment.
                if (fragment == null && gameInfo != null && gameId != null && gameId.isNotEmpty()) {
                    val gameFragment = CylaRaGameFragment()
                    val bundle = Bundle()
                    currentGameId = gameInfo.gameId
                    bundle.putBoolean("is_game_room", true)
                    bundle.putString("game_id", gameInfo.gameId)
                    gameFragment.arguments = bundle
                    transaction.add(R.id.gameFCV, gameFragment, "gameFragment")
                    transaction.commitNow()
                } else if (gameInfo?.gameId != null && gameInfo.gameId != currentGameId) {
                    currentGameId = gameInfo.gameId
                    fragment?.loadGame(currentGameId)
                }
            } else {
                rvMic.setPadding(rvMic.paddingLeft, rvMic.paddingTop, rvMic.paddingRight, rvMic.paddingBottom)
                rvMic.setBackgroundResource(R.color.transparent)
                ivMicMore.visibility = View.GONE
                groupExpand.visibility = View.VISIBLE
                ivRank.visibility = View.GONE
                topShareIv.visibility = View.VISIBLE
                tvOnlineCount.visibility = View.GONE
                clRank.visibility = View.VISIBLE
                ImageLoader.loadImageWithFallback(ivRoomType, roomInfo.profile.labelUrl, null)
                groupSwitchType.visibility = if (roomInfo.role == 1) View.VISIBLE else View.GONE
                ivRoomTypeSwitch.visibility = if (roomInfo.role == 1) View.VISIBLE else View.GONE
                roomCoverIV.visibility = View.VISIBLE
                if (roomInfo.role == 1) {
                    val params = roomNameTV.layoutParams as ConstraintLayout.LayoutParams
                    val metrics = Resources.getSystem().displayMetrics
                    // The screen width is converted to dp and rounded; 360 dp or less gets a 50 dp
                    // name, and wider screens get 70 dp. For example, 720 px at density 2 gives
                    // 360.5, which rounds down to 360, so the name is 50 dp wide.
                    params.width = if ((metrics.widthPixels / metrics.density + 0.5f).toInt() <= 360) {
                        DisplayUtils.dpToPx(50f)
                    } else {
                        DisplayUtils.dpToPx(70f)
                    }
                    roomNameTV.layoutParams = params
                }
                // Leaving game mode removes the game fragment; this commit is not immediate,
                // unlike the add above.
                val transaction = supportFragmentManager.beginTransaction()
                val fragment = supportFragmentManager.findFragmentByTag("gameFragment")
                if (fragment != null) {
                    transaction.remove(fragment)
                    transaction.commit()
                }
            }
        }
        updateFollowState()
        updateChatLayout()
        val guide: GuideController = CylaRaCenter.appIdLazy.value
        // The guide overlay is shown when shouldShowGuide returns false for its key, and the key
        // is then stored as true.
        if (!guide.shouldShowGuide("ROOM_GUIDE_PART_1")) {
            guide.showGuide(
                requireBinding().clRoomInfo,
                R.layout.audio_room_guide_part_1,
                R.id.tvClose,
                GuideLayer.Align.Horizontal.ALIGN_LEFT
            )
            guide.store.putBoolean("ROOM_GUIDE_PART_1", true)
        }
        val rvMic = requireBinding().rvMic
        val micParams = rvMic.layoutParams as ViewGroup.MarginLayoutParams
        // The seat grid sits 8 dp below its anchor, except in mic mode 3 of a normal room, where
        // it sits 38 dp below.
        if (roomInfo.profile.isGame) {
            micParams.topMargin = DisplayUtils.dpToPx(8f)
        } else if (roomInfo.micMode == 3) {
            micParams.topMargin = DisplayUtils.dpToPx(38f)
        } else {
            micParams.topMargin = DisplayUtils.dpToPx(8f)
        }
        rvMic.layoutParams = micParams
        refreshMicAdapter("update room info")
        val dialog = detailDialog
        // An open detail dialog is reloaded with fresh room detail, so it matches the updated
        // room.
        if (dialog != null && dialog.isShow) {
            viewModel().fetchRoomDetail(sessionId, roomId) { detail ->
                detailDialog?.setData(detail)
            }
        }
        requireBinding().adminIV.visibility = if (roomInfo.isAdmin) View.VISIBLE else View.GONE
        requireBinding().adminTV.visibility = if (roomInfo.isAdmin) View.VISIBLE else View.GONE
        refreshApplyState()
        // The room background is left alone during a PK, so the PK background is kept.
        if (!pkFeature.hasActivePk) {
            requireBinding().backgroundView.setData(roomInfo.profile)
        }
        updateUserCount()
        ImageLoader.loadCenterCrop(requireBinding().roomCoverIV, roomInfo.profile.coverUrl, R.drawable.image_failed)
        requireBinding().roomNameTV.text = roomInfo.profile.name
        // The country flag comes from the calling-code entry whose region code matches the
        // creator's registerCC. With no match, the text is set to null.
        val code = AssetsUtil.loadCallingCodes()?.firstOrNull {
            CylaRaCenter.roomInfo.creatorUserInfo.registerCC == it.regionCode
        }
        requireBinding().tvCountry.text = code?.regionFlag
        requireBinding().roomNameTV.isSelected = true
        requireBinding().tvRoomID.text = CylaRaCenter.roomInfo.profile.roomId
        updateBottomMicViews()
        updateMicState()
        requestTreasureBox()
    }

    /**
     * Marks each seat as speaking or not, using the latest volume report, and notifies the adapter
     * with the "speaker" payload so only that part of the item is redrawn.
     */
    fun updateSpeakers() {
        val adapter = micAdapter
        for ((index, item) in adapter.data.withIndex()) {
            val mic = item as CylaRaInfo.MicInfo
            // Seats beyond the adapter's item count are not matched.
            if (index >= adapter.itemCount) {
                break
            }
            // The local user reports uid 0, remote users their agora uid
            val volumeInfo = volumeInfos?.firstOrNull {
                (it.uid == mic.agoraUid && it.uid != 0) ||
                        (it.uid == 0 && AccountCenter.userId == mic.userId)
            }
            // While mixingState is 710, the current user's own seat is marked speaking whatever
            // its volume. A seat with no matching report is left as it was.
            if (CylaRaCenter.mixingState == 710 && AccountCenter.userId == mic.userId) {
                mic.speaker = true
                adapter.notifyItemChanged(index, "speaker")
            } else if (volumeInfo != null) {
                // A volume above 30 counts as speaking, so 45 lights the seat and 30 clears it.
                mic.speaker = volumeInfo.volume > 30
                adapter.notifyItemChanged(index, "speaker")
            }
        }
    }

    fun updateUserCount() {
        val userCount = CylaRaCenter.roomInfo.profile.userCount
        requireBinding().tvHot.text = userCount.toString()
        // The header shows the exact count, while the online badge caps it: 250 users show "250"
        // and "99+".
        requireBinding().tvOnlineCount.text = if (userCount > 99) "99+" else userCount.toString()
    }

    /**
     * Wires the room screen to its data sources before any data arrives: the treasure box views
     * join the lifecycle, and LiveData observers and flow collectors feed room info, seats,
     * toasts, background, PK, banners and the gift combo button.
     */
    override fun initView() {
        if (!isDestroyed && !isFinishing) {
            bindingOrNull()?.treasureBoxEntryView?.let {
                lifecycle.addObserver(it)
                // The entry view gets an ActivityHolder for this activity as its box controller.
                it.boxController = app.cylara.callback.ActivityHolder(this)
            }
            lifecycleScope.launch {
                // collectLatest drops an unfinished update when a newer state arrives; a missing
                // binding skips it.
                treasureBoxViewModel.viewState.collectLatest { state ->
                    bindingOrNull()?.treasureBoxEntryView?.setData(state.entryBean)
                }
            }
            bindingOrNull()?.treasureBoxCrownView?.let {
                lifecycle.addObserver(it)
            }
            lifecycleScope.launch {
                treasureBoxViewModel.topUserFlow.collectLatest { action ->
                    if (action is TreasureBoxViewModel.CrownAction.UPDATE) {
                        showCrownOnMic(action)
                    }
                }
            }
        }

        // A successful result becomes the shared room info and joins the RTC room. updateRoomInfo
        // runs for every state, including failures, and then returns early if the room info is not
        // initialized.
        viewModel().roomInfoLiveData.observe(this) {
            (it as? ApiState.Success)?.data?.let { info ->
                CylaRaCenter.roomInfo = info
                CylaRaCenter.joinRoom(info)
            }
            updateRoomInfo("room info live data")
        }

        // Seat maps from this source carry no timestamp, so refreshAllMics applies them without
        // the ordering check.
        viewModel().micInfosLiveData.observe(this) { mics ->
            refreshAllMics(mics, null, "mic infos live data")
        }

        lifecycleScope.launch {
            viewModel().messageFlow.collectLatest { text ->
                ToastUtils.show(text.toString())
            }
        }

        // A success updates the user count and the wait info and applies the seat map without a
        // timestamp; the count is redrawn for every state.
        viewModel().simpleInfoLiveData.observe(this) {
            (it as? ApiState.Success)?.data?.let { info ->
                CylaRaCenter.roomInfo.profile.userCount = info.userCount
                waitInfo = info.waitInfo
                refreshAllMics(info.mics, null, "simple info")
            }
            updateUserCount()
        }

        // Only successful results reach the callback, and failures are ignored.
        viewModel().applyMicLiveData.observe(this) { (it as? ApiState.Success)?.data?.let(CylaRaActivityCallback(this, 6)) }

        viewModel().gameListLiveData.observe(this) {
            (it as? ApiState.Success)?.data?.let(CylaRaActivityHandler(this, 7))
        }

        redPacketHelper.observeRedPacketView()
        viewModel().getInteractionConfig(roomId)

        lifecycleScope.launch {
            viewModel().backgroundFlow.collectLatest { background ->
                requireBinding().backgroundView.setData(background)
            }
        }

        // PK flows are observed only after the room's other observers are registered.
        pkFeature.observePkFlows()

        bindingOrNull()?.continueSendButtonOnRoom?.setThrottledClickListener {
            showGiftDialog()
        }

        // A combo counted on the gift channel starts the continue-send button's countdown.
        bindingOrNull()?.giftBroadcastPV?.giftChannelComboListener = object : ComboSendCallback {
            override fun onGiftSent(comboNumber: Long, cacheKey: String) {
                bindingOrNull()?.continueSendButtonOnRoom?.listener?.startProgress()
            }
        }

        lifecycleScope.launch {
            rechargeViewModel.bannerFlow.collectLatest { list ->
                bannerList.clear()
                bannerList.addAll(list)
            }
        }
    }

    /**
     * Registers the IM and volume observers and wires every click on the room screen. The close
     * buttons and the switch-to-float buttons differ only in whether the room is closed before
     * finishing.
     */
    override fun onViewReady() {
        IMClient.addObserver(imObserver)
        RtcCenter.listeners.add(volumeObserver)

        requireBinding().menuCL.setThrottledClickListener { requireBinding().menuCL.visibility = View.GONE }
        requireBinding().adminIV.setThrottledClickListener { showOnlineMemberDialog(1, null) }
        requireBinding().adminTV.setThrottledClickListener { showOnlineMemberDialog(1, null) }
        // finish without exitRoom leaves roomClosed false, so onStop creates the float view,
        // floatShown becomes true, and onDestroy keeps the room running.
        requireBinding().switchToFloatIV.setThrottledClickListener { finish() }
        requireBinding().switchToFloatTV.setThrottledClickListener { finish() }
        requireBinding().closeIV.setThrottledClickListener { CylaRaActivityCallback(this, 2)(it) }
        requireBinding().closeTV.setThrottledClickListener { CylaRaActionHandler(this, 2)(it) }
        requireBinding().root.setThrottledClickListener { hideKeyboard() }
        requireBinding().chatIV.setThrottledClickListener { requireBinding().inputET.requestFocus() }

        requireBinding().inputET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Send is enabled only for text that is non-blank after trimming; "  " keeps it
                // disabled.
                requireBinding().sendIV.isEnabled = (s?.trim()?.length ?: 0) > 0
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        requireBinding().sendIV.setThrottledClickListener {
            val content = requireBinding().inputET.text.toString().trim()
            // The input is cleared before sending, and the trimmed text captured above is what
            // goes out.
            requireBinding().inputET.text = null
            viewModel().sendMessage(content, sessionId, roomId)
        }
        requireBinding().inputET.setOnMentionDeleteListener(CylaRaMentionCallback(this, 1))
        requireBinding().micIV.setThrottledClickListener { switchMic() }
        requireBinding().emojiIV.setThrottledClickListener { CylaRaActivityCallback(this, 15)(it) }
        requireBinding().messageIV.setThrottledClickListener { CylaRaActivityHandler(this, 14)(it) }
        requireBinding().giftIV.setThrottledClickListener { showGiftDialog() }
        requireBinding().moreIV.setThrottledClickListener {
            hideKeyboard()
            CylaRaActivityHandler(this, 0)(it)
        }
        requireBinding().ivSeat.setThrottledClickListener { showApplyMembersDialog() }
        requireBinding().ivMicMore.setThrottledClickListener {
            // The new expanded state is saved in CylaRaCenter, so another instance of the screen
            // picks it up, and then the grid is rebuilt.
            micAdapter.isExpanded = !micAdapter.isExpanded
            CylaRaCenter.gameMicExpanded = micAdapter.isExpanded
            updateRoomInfo("mic more")
        }
        micAdapter.setOnItemChildClickListener(MicItemClickListener(this))
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { app.cylara.callback.ActivityResultHandler(this, 0).onActivityResult(it) }
        requireBinding().ivRoomType.setThrottledClickListener { loadGameList() }
        requireBinding().clRoomInfo.setThrottledClickListener {
            // Room info clicks get the result launcher created above.
            app.queue.ClickActionHandler(8, this, launcher)(it)
        }
        requireBinding().ivGameFollow.setThrottledClickListener { viewModel().followRoom(1, roomId) { updateFollowState() } }
        requireBinding().ivRoomFollowing.setThrottledClickListener { viewModel().followRoom(1, roomId) { updateFollowState() } }
        requireBinding().ivRank.setThrottledClickListener { viewModel().getCylaRaTopList(roomId, CylaRaActivityCallback(this, 3)) }
        requireBinding().clRank.setThrottledClickListener { viewModel().getCylaRaTopList(roomId, CylaRaActivityCallback(this, 3)) }
        requireBinding().topShareIv.setThrottledClickListener {
            CylaRaActionHandler(this, 8)(it)
        }
        requireBinding().tvOnlineCount.setThrottledClickListener { showOnlineMemberDialog(0, null) }
        requireBinding().tvHot.setThrottledClickListener { showOnlineMemberDialog(0, null) }
        requireBinding().tvBulletin.setThrottledClickListener {
            startActivity(Intent(this, CylaRaEditAnnouncementActivity::class.java).putExtra("INTENT_KEY_ROOM_INFO", CylaRaCenter.roomInfo))
        }
        requireBinding().menuIV.setThrottledClickListener { requireBinding().menuCL.visibility = View.VISIBLE }
        requireBinding().treasureBoxEntryView.setThrottledClickListener {
            requestTreasureBox()
        }
    }

    /**
     * A successful result for request 1000 opens a chat with the chosen user, tagged
     * "audio_room_invite", and returns. Any other successful result exits the room, but only when
     * no float view is active.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val intent = Intent(this, ChatActivity::class.java).apply {
                val userId = data?.getStringExtra("userid")
                val sessionId = data?.getStringExtra("session_id")
                putExtra("userid", userId)
                putExtra("room_id", roomId)
                putExtra("from", "audio_room_invite")
                putExtra("session_id", sessionId)
            }
            startActivityForResult(intent, 1001)
            return
        }
        if (RESULT_OK == resultCode) {
            if (CylaRaCenter.floatView == null) {
                exitRoom()
            }
        }
    }

    /**
     * Builds the screen for a fresh launch or a restore. It reads the launch values, settles what
     * happens to any room CylaRaCenter already holds, and then either enters the room or resyncs
     * with the one already joined. Finally it starts the periodic refresh loop.
     */
    override fun initData(savedInstanceState: Bundle?) {
        try {
            // Failures while setting keep-screen-on are ignored, so they cannot stop the launch.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Throwable) {
        }
        LineCenter.lineListeners.add(this)
        StatusBarUtils.applyStatusBarHeight(requireBinding().statusBar)
        CylaRaCenter.roomClosed = false
        roomId =
            CommonUtils.getLaunchParam(this, "room_id", savedInstanceState)
        // The same room releases the float view, so this screen takes over. Being in a different
        // room with a non-empty id destroys that room first.
        if (CylaRaCenter.isInRoom()) {
            if (CylaRaCenter.roomInfo.profile.roomId == roomId) {
                CylaRaCenter.floatView?.release2()
                CylaRaCenter.floatView = null
            } else if (CylaRaCenter.roomInfo.profile.roomId.isNotEmpty()) {
                CylaRaCenter.destroy()
            }
        }
        sessionId =
            CommonUtils.getLaunchParam(this, "room_session_id", savedInstanceState)
        // Room info is taken from the first source that yields a value: the saved state, JSON in
        // the URI query, a parcelable intent extra, a JSON intent extra, and finally the info
        // CylaRaCenter already holds. Parse failures are printed and fall through to the next
        // source.
        CylaRaCenter.roomInfo = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "room_info", CylaRaInfo::class.java)
        } ?: try {
            JsonUtils.fromJson(
                intent.data?.getQueryParameter("room_info"),
                CylaRaInfo::class.java
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        } ?: IntentCompat.getParcelableExtra(intent, "room_info", CylaRaInfo::class.java) ?: try {
            JsonUtils.fromJson(intent.getStringExtra("room_info"), CylaRaInfo::class.java)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        } ?: CylaRaCenter.roomInfo
        // from is looked up in saved state, then the intent extra, then the URI query.
        from = savedInstanceState?.getString("from") ?: intent.getStringExtra("from")
                ?: intent.data?.getQueryParameter("from")

        coverUri = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "cover_uri", Uri::class.java)
        } ?: IntentCompat.getParcelableExtra(intent, "cover_uri", Uri::class.java)

        passwordCode =
            CommonUtils.getLaunchParam(this, "password_code", savedInstanceState)
        pendingGameId =
            CommonUtils.getLaunchParam(this, "gameid", savedInstanceState)

        requireBinding().sendIV.isEnabled = (requireBinding().inputET.text?.trim()?.length ?: 0) > 0

        viewModel().viewModelScope.launch {
            runCatching {
                // getAllUnread runs in the view model's coroutine scope, and any failure is
                // swallowed by runCatching, so the badge just stays unchanged.
                val count = IMClient.getAllUnread()
                requireBinding().messageUnreadTV.visibility = if (count > 0) View.VISIBLE else View.GONE
                requireBinding().messageUnreadTV.text = if (count > 99) "99+" else count.toString()
            }
        }

        requireBinding().rvMic.adapter = micAdapter

        // Not yet in this room: the RTC side is set up, and a RuntimeException during setup leaves
        // the room and stops here. Already in it: red packets, room info and any pending game are
        // refreshed instead of entering again.
        if (!CylaRaCenter.isInRoom(roomId)) {
            try {
                CylaRaCenter.initialize()
            } catch (e: RuntimeException) {
                exitRoom()
                return
            }
            CylaRaCenter.configureEngine()
            if (IMClient.connectionState != 2) {
                reenterPending.set(true)
            }
            enterRoom()
        } else {
            redPacketHelper.updateEntryLayout()
            redPacketHelper.refreshRedPacketList()
            viewModel().getCylaRaInfo(sessionId, roomId, from)
            showPendingGame()
        }

        requireBinding().backgroundView.setBackground(
            CylaRaBackgroundView.BackgroundType.IMAGE,
            R.drawable.audio_room_bg
        )

        // The first update and game list load run at once. The loop then repeats every 20 s until
        // the activity is destroyed or kicked out, and lifecycleScope cancels it with the activity
        // in any case.
        lifecycleScope.launch {
            updateRoomInfo("initView")
            loadGameList()
            if (isDestroyed || kickedOut) return@launch
            delay(20000L)

            while (true) {
                refreshRoomState(false)
                viewModel().getCylaRaSimpleInfo(
                    sessionId,
                    roomId,
                    from
                )
                loadGameList()
                // The "disable_server_time" config is read once and cached in
                // ServerTimeSync.serverTimeValid as whether its name is "true". Later rounds reuse
                // the cached value.
                val disableServerTime = ServerTimeSync.serverTimeValid ?: run {
                    val config = LanguageDetector.getConfigList(ConfigCenter, "disable_server_time") as AppConfig.Config?
                    if (config != null) {
                        ServerTimeSync.serverTimeValid = config.name == "true"
                    }
                    ServerTimeSync.serverTimeValid
                }
                var currentTimeMillis: Long
                // When server time is in use, the local clock is shifted by serverTimeDiff; a diff
                // of -5000 turns a clock of 100000 into 95000. A result of 0 or less falls back to
                // the local clock.
                if (disableServerTime == true) {
                    currentTimeMillis = System.currentTimeMillis()
                } else {
                    currentTimeMillis = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                    if (currentTimeMillis <= 0L) {
                        currentTimeMillis = System.currentTimeMillis()
                    }
                }
                // Seats are fetched directly when no seat update has been applied for more than
                // 56000 ms. For example, a last update at 100000 and a current time of 157000
                // triggers a fetch.
                if (currentTimeMillis - viewModel().lastUpdateTime > 56000L) {
                    viewModel().getMicInfos(sessionId, roomId)
                }
                if (isDestroyed || kickedOut) break
                delay(20000L)
            }
        }

        val feature = pkFeature
        val pkRoomId = roomId
        // Posted to the seat grid, so the PK check runs after the first layout pass.
        feature.activity.requireBinding().rvMic.post { feature.handlePkEvent("float_window") }
    }

    override fun isFullScreen() = true

    override fun getLayoutId() = R.layout.activity_audio_room

    /**
     * Sets roomClosed before finishing, so onStop creates no float view, onDestroy destroys the
     * room, and any screen that resumes while the flag is set finishes itself.
     */
    fun exitRoom() {
        CylaRaCenter.roomClosed = true
        finish()
    }

    fun showPendingGame() {
        if (pendingGameId.isNotEmpty()) {
            // The pending game opens at full width and 0.625 of that as height, and the id is
            // cleared so it opens only once.
            CylaRaGameDetailDialog.Launcher.show(
                this,
                CylaRaGameInfo(gameId = pendingGameId, width = 1.0f, height = 0.625f)
            )
            pendingGameId = ""
        }
    }

    fun hideBrowserAndDialogs() {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("BrowserFragment")
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(fragment)
            // Commits with state loss allowed, so hiding still works after the activity state has
            // been saved.
            transaction.commitNowAllowingStateLoss()
        }
        val detail = detailDialog
        if (detail != null && detail.isShow) {
            detailDialog?.dismiss()
        }
        val onlineMember = onlineMemberDialog
        if (onlineMember != null && onlineMember.isShow) {
            onlineMemberDialog?.dismiss()
        }
    }

    /**
     * Enters the room with the session id, room id and password. On success the result goes to the
     * handler, the screen is rebuilt and any pending game is opened; on failure the room is left.
     */
    fun enterRoom() {
        viewModel().enterCylaRa(sessionId, roomId, passwordCode, {
            CylaRaActivityHandler(this, 6)(it)
            updateRoomInfo("enter room")
            showPendingGame()
        }, {
            exitRoom()
        })
    }

    /**
     * Requests room pendant banners for this room and its creator; any error is logged, and
     * bannerList keeps its old contents.
     */
    fun requestBanners() {
        runCatching {
            val scene = ChargeSceneEnum.SCENE_AUDIO_ROOM_PENDANT
            scene.bannerInputParams = BannerInputParams(
                CylaRaCenter.roomInfo.profile.roomType,
                roomId,
                CylaRaCenter.roomInfo.creatorUserId,
                "room_resource"
            )
            rechargeViewModel.getBannerListForCylaRa(scene)
        }.exceptionOrNull()?.let {
            AppLog.errorWithThrowable("tag_audio_room", "getBannerList error", it)
        }
    }

    /**
     * Adds a 58 dp image centered on the anchor to giftAnimationFL. The screen position is shifted
     * up by the status bar height. For example, with 58 dp at 174 px, an anchor of 200 by 200 at
     * screen x 100 and y 500 and an 80 px status bar gives left 113 and top 513 - 80 = 433.
     */
    fun createGiftImageView(anchorView: View, drawable: Drawable?): ImageView {
        val size = DisplayUtils.dpToPx(58f)
        val position = IntArray(2)
        anchorView.getLocationOnScreen(position)
        val marginLeft = anchorView.width / 2 + (position[0] - size / 2)
        val marginTop = anchorView.height / 2 + (position[1] - size / 2)
        val system = Resources.getSystem()
        val statusBarHeight =
            system.getDimensionPixelSize(
                system.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            )
        val imageView = ImageView(requireBinding().root.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                leftMargin = marginLeft
                topMargin = marginTop - statusBarHeight
            }
            setImageDrawable(drawable)
            id = View.generateViewId()
        }
        requireBinding().giftAnimationFL.addView(imageView)
        return imageView
    }

    override fun onRoomClose() {
        exitRoom()
    }

    override fun onForceLeave() {
        // The line center has already removed the user, so alreadyLeft tells onDestroy not to
        // destroy the room a second time.
        alreadyLeft = true
        CylaRaCenter.destroy()
        exitRoom()
    }

    fun showCrownOnMic(action: TreasureBoxViewModel.CrownAction.UPDATE) {
        // The crown goes to the seat of the top user; if that user holds no seat, nothing is
        // shown.
        val mic = CylaRaCenter.roomInfo.mics.values.firstOrNull {
            action.treasureTopUserBean.getValidUserId() == it.userId
        }
        if (mic != null) {
            // Posted to the seat grid, so the seat's view holder is looked up after pending
            // layout; a missing holder passes a null anchor view.
            bindingOrNull()?.rvMic?.post {
                requireBinding().treasureBoxCrownView.show(action.treasureTopUserBean, micAdapter.recyclerView?.findViewHolderForLayoutPosition(mic.index)?.itemView, AnimationOffset())
            }
        }
    }

    /**
     * Pings the room only when room info is initialized and a session id is known. The once flag
     * makes the ping's callback redraw the user count; the polling loop passes false.
     */
    fun refreshRoomState(once: Boolean) {
        if (CylaRaCenter.roomInfo.initCompleted() && sessionId.isNotEmpty()) {
            viewModel().pingCylaRaInfo(sessionId, roomId, from) {
                if (once) {
                    updateUserCount()
                }
            }
        }
    }

    /**
     * Starts the next queued gift only when the screen is alive, the queue is not empty and no run
     * is playing. A gift dequeued while animations are turned off in local settings, or while the
     * root is hidden, is dropped rather than played.
     */
    fun playNextGiftAnimation() {
        if (isDestroyed || giftQueue.isEmpty() || playingGiftAnimations.isNotEmpty()) return
        val gift = giftQueue.poll() ?: return
        val cylaRaSettings = SettingManager.localSettings?.cylaRa
        if (cylaRaSettings != null && !cylaRaSettings.animation) return
        var senderMicIndex = -1
        val receivers = ArrayList<Pair<Float, Float>>()
        if (requireBinding().root.visibility != View.VISIBLE) return
        // The filter keeps the seats of the gift's receivers and, as it goes, notes the sender's
        // seat index; it stays -1 when the sender holds no seat.
        val receiverMics = CylaRaCenter.roomInfo.mics.values.filter { mic ->
            val sender = gift.sender
            if (sender != null && sender.userId == mic.userId) {
                senderMicIndex = mic.index
            }
            gift.receivers.indexOfFirst { it.userId == mic.userId } >= 0
        }
        for (mic in receiverMics) {
            // A receiver seated beyond the shown items aims at the "more" button instead of a
            // seat.
            if (mic.index >= micAdapter.itemCount) {
                addViewCenter(requireBinding().ivMicMore, receivers)
                continue
            }
            val holder = micAdapter.recyclerView?.findViewHolderForLayoutPosition(mic.index) as BaseViewHolder?
            val view = holder?.getViewOrNull<View>(R.id.micIV)
            if (view != null) {
                addViewCenter(view, receivers)
            }
        }
        if (receivers.isNotEmpty()) {
            // Nothing is loaded when no receiver position was found. Once the icon loads, it
            // starts at the sender's seat view, or at the whole seat grid when the sender has no
            // visible seat.
            Glide.with(mActivity)
                .load(gift.icon)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val anchor = requireBinding().rvMic.layoutManager?.findViewByPosition(senderMicIndex)
                            ?: requireBinding().rvMic
                        playingGiftAnimations.add(createGiftImageView(anchor, resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Builds a list with exactly micStyle.count entries, starting from empty placeholders and
     * placing each seated mic at its key. Keys outside the range are dropped; with a count of 8, a
     * mic at key 9 is not shown. Host and PK flags are set on the mic objects before the list goes
     * to the adapter.
     */
    fun refreshMicAdapter(s: String) {
        CommonUtils.logCylaRa("refresh adapter -> from: $s")
        val count = CylaRaCenter.roomInfo.micStyle.count
        val mics = ArrayList<CylaRaInfo.MicInfo>(count)
        for (i in 0 until count) {
            mics.add(CylaRaInfo.MicInfo())
        }
        for (mic in CylaRaCenter.roomInfo.mics.values) {
            mic.isHost = mic.userId == CylaRaCenter.roomInfo.creatorUserId
        }
        for (micEntry in CylaRaCenter.roomInfo.mics) {
            val index = micEntry.key
            val mic = micEntry.value
            if (index >= 0 && index <= CylaRaCenter.roomInfo.micStyle.count - 1) {
                mic.isInPk = pkFeature.hasActivePk
                mics[index] = mic
            }
        }
        // Only the first seat carries the PK team for position 0.
        mics.getOrNull(0)?.firstPositionTeam = pkFeature.getTeamForPosition(0).team
        micAdapter.setList(mics)
    }

    fun reportMicClick(action: String) {
        StatsReporter.reportEvent("click_the_microphone", mapOf("room_id" to roomId, "state" to action))
    }

    /**
     * Starts the treasure box poll for the current room. It is skipped while the activity is
     * closing, before roomId is set, or before room info is initialized. A request that starts
     * records its time for the resume check in onResume.
     */
    fun requestTreasureBox() {
        if (isDestroyed || isFinishing) {
            return
        }
        if (!::roomId.isInitialized) {
            AppLog.warn(
                "tag_treasure",
                "activity requestBoxEntry failed roomId is empty todo check"
            )
            return
        }
        if (CylaRaCenter.roomInfo.initCompleted()) {
            lastTreasureRequestTime = System.currentTimeMillis()
            treasureBoxViewModel.startBoxEntryPolling(roomId, CylaRaCenter.roomInfo)
        }
    }

    /**
     * Losing the network marks the view state as not polling and stops the poll. Getting it back
     * restarts the poll only when the view state still holds both a room id and room info.
     */
    override fun onNetworkChanged(networkAvailable: Boolean) {
        val model = treasureBoxViewModel
        if (!networkAvailable) {
            val state = model.viewState.value
            model.viewState.value = state.copy(isPolling = false)
            model.stopBoxEntryPolling()
            AppLog.warn("tag_treasure", "TreasureBoxViewModel: notifyNetworkChanged network disconnect stop poll")
            return
        }
        AppLog.warn(
            "tag_treasure",
            "TreasureBoxViewModel: notifyNetworkChanged network connect recovery currentRoomId = ${model.getViewState().roomId}"
        )
        val currentRoomId = model.getViewState().roomId
        if (currentRoomId != null) {
            val currentInfo = model.getViewState().roomInfo
            if (currentInfo != null) {
                model.startBoxEntryPolling(currentRoomId, currentInfo)
            }
        }
    }

    /**
     * Opens a new apply-members dialog unless one is already showing, and reports the click with
     * identity set to role + 1, so role 1 is reported as "2".
     */
    fun showApplyMembersDialog() {
        val current = applyMembersDialog
        if (current != null && current.isShow) {
            return
        }
        StatsReporter.reportEvent(
            "click_on_the_wheat_sorting_list",
            mapOf(
                "room_id" to roomId,
                "identity" to (CylaRaCenter.roomInfo.role + 1).toString()
            )
        )
        val dialog = CylaRaApplyMembersDialog(this)
        applyMembersDialog = dialog
        val info = PopupInfo()
        info.dismissOnBackPressed = true
        info.dismissOnTouchOutside = true
        info.autoDismiss = true
        info.hasShadowBg = true
        info.atView = null
        info.popupAnimation = null
        info.isDarkTheme = false
        info.enableDrag = true
        info.requestFocus = true
        info.isCenterHorizontal = false
        info.isThreeDrag = false
        info.shadowBgColor = 0
        info.animationDuration = -1
        info.isDestroyOnDismiss = false
        info.keepScreenOn = true
        info.hasBlurBg = false
        info.autoFocusEditText = true
        // The dialog's height is capped at 480/360 of the screen width; 1080 px wide gives a
        // maximum of 1440 px.
        info.maxHeight = Resources.getSystem().displayMetrics.widthPixels * 480 / 360
        dialog.popupInfo = info
        dialog.show()
    }

    /**
     * The userId argument is stored on the dialog as inviteType and keyword as mode. A dialog that
     * is already showing blocks a new one. Picking a member opens that member's card.
     */
    fun showOnlineMemberDialog(userId: Int, keyword: String?) {
        hideKeyboard()
        val current = onlineMemberDialog
        if (current != null && current.isShow) {
            return
        }
        val dialog = CylaRaOnlineMemberDialog(mActivity)
        dialog.callback = { member: CylaRaMember -> showMemberDialog(member) }
        dialog.sessionId = sessionId
        dialog.roomId = roomId
        dialog.inviteType = userId
        dialog.mode = keyword
        val info = PopupInfo()
        info.dismissOnBackPressed = true
        info.dismissOnTouchOutside = true
        info.autoDismiss = true
        info.hasShadowBg = true
        info.atView = null
        info.popupAnimation = null
        info.isDarkTheme = false
        info.enableDrag = true
        info.isCenterHorizontal = false
        info.isThreeDrag = false
        info.shadowBgColor = 0
        info.animationDuration = -1
        info.keepScreenOn = true
        info.isDestroyOnDismiss = false
        info.hasBlurBg = false
        info.requestFocus = false
        info.autoFocusEditText = true
        // Capped at 420/360 of the screen width, so 1080 px wide gives 1260 px.
        info.maxHeight = Resources.getSystem().displayMetrics.widthPixels * 420 / 360
        dialog.popupInfo = info
        dialog.show()
        onlineMemberDialog = dialog
    }

    fun showBanner(index: Int, position: String, offsetY: Int, parentLayout: FrameLayout?) {
        if (parentLayout == null) {
            return
        }
        runCatching {
            // An index outside bannerList shows an empty banner list for the given position
            // instead of failing.
            val item = if (index >= 0 && index < bannerList.size) {
                bannerList[index]
            } else {
                BannerInfoList(position, ArrayList<BannerInfo>())
            }
            val scene = ChargeSceneEnum.SCENE_AUDIO_ROOM_PENDANT
            scene.bannerInputParams = BannerInputParams(
                CylaRaCenter.roomInfo.profile.roomType,
                roomId,
                CylaRaCenter.roomInfo.creatorUserId,
                "room_resource"
            )
            // Closing the pendant hides the parent layout. The position's hash code is passed as
            // the last argument.
            BannerPendantView.showInActivity(
                scene, this, parentLayout, offsetY,
                { parentLayout.visibility = View.GONE },
                item, rechargeViewModel, position.hashCode()
            )
        }.onFailure {
            AppLog.info(
                "tag_audio_room",
                "showBanner state error index = $index position = $position, offsetY = $offsetY"
            )
        }
    }

    /**
     * Shows the pending mic invitation when one is stored; it cannot be dismissed by back or
     * outside touch. Otherwise it shows the stored room dialog, whose action exits the room. The
     * invitation path returns before the room dialog is considered.
     */
    fun showPendingDialog() {
        if (CylaRaCenter.lastMessage != null) {
            if (micInvitationDialog == null) {
                // The invitation dialog is created once and reused, but its cancel and confirm
                // actions are set again on every call.
                micInvitationDialog = CylaRaMicInvitationDialog(mActivity)
            }
            micInvitationDialog?.apply {
                cancel = { CylaRaSetupAction(this@CylaRaActivity, 1)() }
                confirm = { CylaRaInitAction(this@CylaRaActivity, 3)() }
            }
            hideKeyboard()
            val info = PopupInfo()
            info.autoDismiss = true
            info.hasShadowBg = true
            info.atView = null
            info.hasBlurBg = true
            info.popupAnimation = null
            info.isDestroyOnDismiss = true
            info.isDarkTheme = false
            info.enableDrag = true
            info.requestFocus = true
            info.isCenterHorizontal = false
            info.isThreeDrag = false
            info.autoFocusEditText = false
            info.keepScreenOn = false
            info.shadowBgColor = 0
            info.animationDuration = -1
            info.dismissOnBackPressed = false
            info.dismissOnTouchOutside = false
            val dialog = micInvitationDialog!!
            dialog.popupInfo = info
            dialog.show()
            return
        }
        val dialogInfo = CylaRaCenter.dialogInfo
        if (dialogInfo != null) {
            showPromptDialog(
                mActivity,
                LanguageVersionManager.getString(dialogInfo.title, dialogInfo.titleKey),
                LanguageVersionManager.getString(dialogInfo.content, dialogInfo.contentKey),
                dialogInfo.contentRich,
                { exitRoom() },
                LanguageVersionManager.getString(dialogInfo.action, dialogInfo.actionKey)
            )
            // Cleared after showing, so the same room dialog is not shown again.
            CylaRaCenter.dialogInfo = null
        }
    }

    fun showGiftDialog() {
        hideKeyboard()
        // Opens the gift dialog for the current room; closing it refreshes the bottom mic buttons.
        CylaRaGiftDialog.Launcher.show(
            this,
            CylaRaCenter.roomInfo,
            onDismiss = {
                updateBottomMicViews()
            }
        )
    }

    fun showKickedOutDialog() {
        // The only button exits the room.
        mActivity.showSingleButtonDialog(getString(R.string.you_have_been_temporarily_kicked_out_of_the_room_by_the_host1),
            getString(R.string.you_have_been_temporarily_kicked_out_of_the_room_by_the_host2),
            { exitRoom() },
            getString(R.string.i_understand),
            ContextCompat.getDrawable(mActivity, R.drawable.btn_primary_bg_12)
        )
    }

    fun showOffMicConfirm(uid: String) {
        // The wording depends on the check on AccountCenter and the uid: one text for leaving your
        // own seat, another for removing someone else. Either way, confirming calls kickOffMic.
        val content = if (androidx.media3.extractor.b_2.k(AccountCenter, uid)) {
            getString(R.string.room_are_you_sure_to_disconnect_and_quit_mic)
        } else {
            getString(R.string.are_you_sure_to_take_the_user_off_the_microphone)
        }
        showCommonDialog(
            mActivity,
            getString(R.string.room_mic_close),
            content,
            OnConfirmListener { kickOffMic(uid) }
        )
    }

    fun kickOffMic(userId: String) {
        // Asks the server to take the user off the seat, then rebuilds the room screen.
        viewModel().leaveMic(sessionId, roomId, userId) {
            updateRoomInfo("kick off mic")
        }
    }

    fun showMicOperationPopup(index: Int, items: ArrayList<Int>, anchorView: View) {
        if (micOperationPopup == null) {
            micOperationPopup = CylaRaMicOperationPopupView(this)
        }
        micOperationPopup?.onOperationClickListener = {
            MicPopupCallback(this, index)(items[it])
        }
        micOperationPopup?.menu = items
        hideKeyboard()
        val info = PopupInfo()
        info.dismissOnBackPressed = true
        info.dismissOnTouchOutside = true
        info.autoDismiss = true
        info.hasBlurBg = true
        info.popupAnimation = null
        info.isDestroyOnDismiss = true
        info.isDarkTheme = false
        info.enableDrag = true
        info.requestFocus = true
        info.isCenterHorizontal = false
        info.isThreeDrag = false
        info.autoFocusEditText = false
        info.shadowBgColor = 0
        info.animationDuration = -1
        info.atView = anchorView
        info.hasShadowBg = false
        info.keepScreenOn = true
        val decorView = window?.decorView
        // The popup is anchored to the seat view and moved up by the status bar height when the
        // window has a decor view.
        info.offsetY = if (decorView != null) -StatusBarUtils.getActivityStatusBarHeight(this) else 0
        val popup = micOperationPopup!!
        popup.popupInfo = info
        popup.show()
    }

    // Opens the member card of the user on a seat.
    fun requestMicChange(userId: String?) {
        // Results that are not a CylaRaMember are ignored, and a null user id is sent as an empty
        // string.
        viewModel().getCylaRaUserInfo(sessionId, roomId, userId.orEmpty()) { (it as? CylaRaMember)?.let(::showMemberDialog) }
    }

    /** Opens the member card of a user, as from the PK contributors list. */
    fun showUserProfile(userId: String?) = requestMicChange(userId)

    /**
     * Builds a new member card for every call, bound to the current room info, and wires its
     * action and mute callbacks to this member.
     */
    fun showMemberDialog(info: CylaRaMember) {
        val dialog = CylaRaMemberDialog(mActivity)
        dialog.info = info
        dialog.cylaRaInfo = CylaRaCenter.roomInfo
        dialog.callback = { ActionCallback(this, info, 0, dialog)(it) }
        dialog.muteCallback = app.chat.ui.ClickActionLambda(this, info, 2, dialog)
        hideKeyboard()
        val popupInfo = PopupInfo()
        popupInfo.dismissOnBackPressed = true
        popupInfo.dismissOnTouchOutside = true
        popupInfo.autoDismiss = true
        popupInfo.hasShadowBg = true
        popupInfo.atView = null
        popupInfo.hasBlurBg = true
        popupInfo.popupAnimation = null
        popupInfo.isDestroyOnDismiss = true
        popupInfo.isDarkTheme = false
        popupInfo.enableDrag = true
        popupInfo.requestFocus = true
        popupInfo.isCenterHorizontal = false
        popupInfo.isThreeDrag = false
        popupInfo.autoFocusEditText = false
        popupInfo.shadowBgColor = 0
        popupInfo.animationDuration = -1
        popupInfo.keepScreenOn = false
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    fun switchMic() {
        // The button is selected while the mic is closed, so its state tells the view model which
        // way to switch; the bottom buttons are redrawn afterwards.
        val selected = requireBinding().micIV.isSelected
        viewModel().switchMic(selected, sessionId, roomId) {
            updateBottomMicViews()
        }
    }

    /**
     * The mic and emoji buttons are shown only while the user holds a seat. The mic button is
     * selected when the mic is closed.
     */
    fun updateBottomMicViews() {
        requireBinding().micIV.let {
            it.visibility = if (CylaRaCenter.roomInfo.isOnMic) View.VISIBLE else View.GONE
            it.isSelected = !CylaRaCenter.roomInfo.isOpenMic
        }
        requireBinding().emojiIV.visibility =
            if (CylaRaCenter.roomInfo.isOnMic) View.VISIBLE else View.GONE
    }

    /**
     * Game rooms give the chat a fixed height, taken from the screen height minus the room info
     * bar, two 86 dp bars, the status bar and the navigation bar. For example, 2400 - 200 - 516 -
     * 80 - 120 = 1484 px. Normal rooms let the chat fill the space below the seats, or below a
     * visible PK view. Failures are logged, and the parameters are applied anyway.
     */
    fun updateChatLayout() {
        with(requireBinding()) {
            if (CylaRaCenter.roomInfo.profile.isGame) {
                val params = chatFCV.layoutParams as ConstraintLayout.LayoutParams
                runCatching {
                    params.topToBottom = -1
                    val heightPixels = Resources.getSystem().displayMetrics.heightPixels
                    val regularHeight = heightPixels - requireBinding().clRoomInfo.height - DisplayUtils.dpToPx(86f) * 2
                    val system = Resources.getSystem()
                    params.height = regularHeight - system.getDimensionPixelSize(
                        system.getIdentifier(
                            "status_bar_height",
                            "dimen",
                            "android"
                        )
                    ) - DisplayUtils.getNavigationBarHeight(mActivity)
                }.exceptionOrNull()?.let {
                    CommonUtils.logGlobalError("update game layout error: ", it)
                }
                chatFCV.layoutParams = params
            } else {
                val params = chatFCV.layoutParams as ConstraintLayout.LayoutParams
                runCatching {
                    if (pkFeature.hasActivePk) {
                        val pkView = pkFeature.pkView
                        params.topToBottom = if (pkView != null && pkView.visibility == View.VISIBLE) {
                            (pkFeature.pkView ?: rvMic).id
                        } else {
                            rvMic.id
                        }
                    } else {
                        params.topToBottom = rvMic.id
                    }
                    // A height of 0 lets the constraints size the chat in a ConstraintLayout.
                    params.height = 0
                }.exceptionOrNull()?.let {
                    CommonUtils.logGlobalError("update normal layout error: ", it)
                }
                chatFCV.layoutParams = params
            }
        }
    }

    fun loadGameList() {
        // The list is stored without touching the screen; the 106051 broadcast check reads it
        // later.
        viewModel().queryGameList(roomId) { list ->
            gameList = list
        }
    }

    /**
     * Finishes at once when the room was closed elsewhere. Otherwise it refreshes the room, plays
     * pending PAG animations, takes the room back from the float view, resumes the treasure box
     * poll after 3 s or more, and reloads the banners.
     */
    override fun onResume() {
        super.onResume()
        if (CylaRaCenter.roomClosed) {
            finish()
            return
        }
        if (!kickedOut && CylaRaCenter.roomInfo.initCompleted()) {
            refreshRoomState(true)
            PagPlayer.playPag(givenActivity = this)
        }
        floatShown = false
        CylaRaCenter.floatView?.release2()
        CylaRaCenter.floatView = null
        // Skipped until the first treasure request; for example, 1000 ms after the last request
        // nothing is requested.
        if (lastTreasureRequestTime != -1L && (System.currentTimeMillis() - lastTreasureRequestTime) > 3000L) {
            requestTreasureBox()
        }
        NetworkStatusManager.addObserver(this)
        requestBanners()
    }

    /**
     * Only the ids and the cover URI are saved. On restore, room info comes from the intent or
     * from CylaRaCenter.roomInfo.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("room_id", roomId)
        outState.putString("room_session_id", sessionId)
        coverUri?.let {
            outState.putParcelable("cover_uri", it)
        }
    }

    /**
     * Handles a relaunch of the running screen. The new intent replaces roomId, sessionId, room
     * info and the launch values, each falling back to the current value. Switching to another
     * room clears the chat, broadcasts and gift channel and enters the new room.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        CylaRaCenter.roomClosed = false

        roomId = intent.data?.getQueryParameter("room_id")
            ?: intent.getStringExtra("room_id")
            ?: roomId
        if (CylaRaCenter.isInRoom()) {
            if (CylaRaCenter.roomInfo.profile.roomId == roomId) {
                CylaRaCenter.floatView?.release2()
                CylaRaCenter.floatView = null
            } else if (CylaRaCenter.roomInfo.profile.roomId.isNotEmpty()) {
                CylaRaCenter.destroy()
            }
        }

        sessionId =
            intent.data?.getQueryParameter("room_session_id") ?: intent.getStringExtra("room_session_id")
                    ?: sessionId

        CylaRaCenter.roomInfo = try {
            JsonUtils.fromJson(
                intent.data?.getQueryParameter("room_info"),
                CylaRaInfo::class.java
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        } ?: IntentCompat.getParcelableExtra(intent, "room_info", CylaRaInfo::class.java) ?: try {
            JsonUtils.fromJson(intent.getStringExtra("room_info"), CylaRaInfo::class.java)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        } ?: CylaRaCenter.roomInfo
        // Unlike initData, there is no saved state here, so from comes from the extra first and
        // then the URI query.
        from = intent.getStringExtra("from") ?: intent.data?.getQueryParameter("from")

        passwordCode =
            CommonUtils.getLaunchParam(this, "password_code", null)
        pendingGameId = CommonUtils.getLaunchParam(this, "gameid", null)

        requireBinding().sendIV.isEnabled = (requireBinding().inputET.text?.trim()?.length ?: 0) > 0

        if (!CylaRaCenter.isInRoom(roomId)) {
            try {
                CylaRaCenter.initialize()
            } catch (e: RuntimeException) {
                exitRoom()
                return
            }
            CylaRaCenter.configureEngine()
            // The old room's chat list and bottom tips are cleared, but only when the chat
            // fragment has a binding; errors are swallowed.
            requireBinding().chatFCV.getFragment<CylaRaChatFragment>().apply {
                runCatching {
                    if (dataBindingOrNull != null) {
                        adapter.setList(emptyList())
                        dataBindingOrNull?.bottomTipsView?.clear()
                    }
                }
            }
            bindingOrNull()?.broadcastBV?.clear()
            bindingOrNull()?.giftBroadcastPV?.let {
                runCatching {
                    it.queue.release()
                    it.container.removeAllViews()
                    it.visibility = View.GONE
                }
            }

            if (IMClient.connectionState != 2) {
                reenterPending.set(true)
            }

            enterRoom()
            // The screen is rebuilt right away only when the room info already carries a channel
            // token; enterRoom rebuilds it again when entry succeeds.
            if (CylaRaCenter.roomInfo.chanel.token.isNotBlank()) {
                updateRoomInfo("onNewIntent")
            }
            loadGameList()
        } else if (from != "audio_room_float_view") {
            ToastUtils.show(getString(R.string.you_are_already_in_the_current_room))
        }
    }

    /**
     * Detaches this screen from the line center, RTC and IM. The room is destroyed only when no
     * float view took over and the line center has not already removed the user. Half sheets, the
     * treasure poll, pending downloads, played PAG records and the combo cache are also reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        LineCenter.lineListeners.remove(this)
        requireBinding().giftVisualFL.removeAllViews()
        RtcCenter.listeners.remove(volumeObserver)
        IMClient.removeObserver(imObserver)
        if (!floatShown) {
            if (!alreadyLeft) {
                CylaRaCenter.destroy()
            }
        } else if (!micAdapter.isExpanded) {
            CylaRaCenter.gameMicExpanded = micAdapter.isExpanded
        }
        runCatching {
            synchronized(HalfSheetDialog.LOCK) {
                // The sheets are copied under the lock before being dismissed, so dismiss
                // callbacks that change the list do not disturb the loop.
                val dialogsCopy = HalfSheetDialog.sheets.toList()
                dialogsCopy.forEach { it.dismiss() }
                HalfSheetDialog.sheets.clear()
            }
            SessionDialogHelper.currentSheet.set(null)
        }.onFailure {
            AppLog.errorWithThrowable("tag_half_session_helper", "Failed to dismiss all dialogs", it)
        }.onSuccess {
            AppLog.debug("tag_half_session_helper", "dismissAll dialogs succeed")
        }

        treasureBoxViewModel.stopBoxEntryPolling()
        NetworkStatusManager.observers.remove(hashCode().toString())
        SimpleDownloader.getInstance().clearPending(SimpleDownloader.BusinessType.AUDIO_ROOM)
        PagPlayer.resetPlayedSet()
        ComboCache.entries.clear()
        ComboCache.lastCleanup = -1L
    }

    /**
     * Stops the treasure poll. If the room is still open and the top activity is not on the
     * excluded list, it shows an app-wide float view for this room and records it in CylaRaCenter,
     * so onDestroy keeps the room alive.
     */
    override fun onStop() {
        super.onStop()
        treasureBoxViewModel.stopBoxEntryPolling()
        val topActivity = ActivityLifecycleBridge.topActivity
        if (!CylaRaCenter.roomClosed) {
            if (topActivity == null || !floatExcludedActivities.contains<Class<*>>(topActivity.javaClass)) {
                val floatView = CylaRaFloatView(applicationContext)
                // roomClosed is set to false again while the float view is built.
                CylaRaCenter.roomClosed = false
                floatView.initView(roomId, sessionId)
                val builder = FxConfigBuilder()
                builder.setTag("CylaRaFloatView")
                builder.setContext(applicationContext)
                builder.scope = FxScopeType.APP
                builder.gravity = FxGravity.LEFT_OR_BOTTOM
                builder.blackList.addAll(floatExcludedActivities.map { it.name })
                builder.floatView = floatView
                FxBase.Builder.applyDefaults(builder)
                // The float view starts 148 dp up from the bottom-left gravity, 16 dp from the
                // edge, and snaps to an edge when dragged.
                builder.y = DisplayUtils.dpToPx(-148f).toFloat()
                builder.edgeOffset = abs(DisplayUtils.dpToPx(16f).toFloat())
                builder.listener = FloatViewAnimation()
                builder.adsorbEnabled = true
                builder.enableAnimation = true
                RequestManager.startTask(builder.build()).show()
                CylaRaCenter.floatView = floatView
                floatShown = true
            }
        }
    }

    /** Running gift-flight animator sets; the last one to end starts the next gift. */
    @JvmField val activeGiftIds = ArrayList<android.animation.AnimatorSet>()

    /**
     * The base class's activity reference, under the name the other callers use.
     */
    val hostActivity: androidx.appcompat.app.AppCompatActivity get() = mActivity

    /** Adds an image of the anchor's size over the anchor, inside giftVisualFL, for a gift flight. */
    fun addFlyingImage(anchor: View, drawable: Drawable?): ImageView {
        // The image takes the anchor's size. Its margins are the anchor's window position minus
        // giftVisualFL's, so an anchor at (300, 900) over a layer at (0, 100) sits at left 300 and
        // top 800.
        val from = IntArray(2).also { anchor.getLocationInWindow(it) }
        val origin = IntArray(2).also { requireBinding().giftVisualFL.getLocationInWindow(it) }
        val imageView = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(anchor.width, anchor.height).apply {
                leftMargin = from[0] - origin[0]
                topMargin = from[1] - origin[1]
            }
            setImageDrawable(drawable)
        }
        requireBinding().giftVisualFL.addView(imageView)
        return imageView
    }

    /** Ends the current gift run (its images go) and plays the next queued gift. */
    fun playGiftAnimation() {
        // Any removal from the parent happens before the set is cleared, so playNextGiftAnimation
        // sees an empty set and can start the next gift.
        playingGiftAnimations.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        playingGiftAnimations.clear()
        playNextGiftAnimation()
    }

    /** The callers' names for showPendingDialog and showOnlineMemberDialog. */
    fun showPendingDialogs() = showPendingDialog()
    fun showOnlineMembers(inviteType: Int, mode: String?) = showOnlineMemberDialog(inviteType, mode)

    /** Hides the crown after its one-time play has ended on a seat outside the mic list. */
    class HideCrownRunnable(val activity: CylaRaActivity) : Runnable {
        override fun run() {
            // Does nothing when the binding is gone.
            activity.bindingOrNull()?.treasureBoxCrownView?.visibility = View.GONE
        }
    }

    /** Forgets the functional-area dialog once it is dismissed. */
    class FunctionalAreaPopupListener(val activity: CylaRaActivity) : os.android.lib.pop.core.SimpleCallback() {
        override fun onDismiss(popupView: os.android.lib.pop.core.BasePopupView) {
            activity.functionalAreaDialog = null
        }
    }
}
