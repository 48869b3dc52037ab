/*
 * Shows a one-to-one chat inside a ConstraintLayout and turns the user's taps into IM messages and
 * calls. The constructor inflates the layout; init then takes the host, gets the view models from
 * the host's store, registers the image result launcher, wires the adapter and input listeners,
 * and runs observe, setupMessageScrollManager and initData in that order. Sessions and message
 * lists come back through bindSession and onMessagesUpdated, which share unreadAtOpen with
 * initData so the first unread row is marked once. Text, image and voice sends all build an
 * IMClient message from sessionId and toUserId and hand it to viewModel.sendMessage.
 * onDetachedFromWindow undoes the launcher, call-listener and playback setup made while the chat
 * was open.
 */
package os.social.android.chat.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.ChatActionHandler
import app.chat.ui.ChatImageResultCallback
import app.chat.ui.ChatViewActionHandler
import app.chat.ui.ChatViewCallback
import app.chat.ui.ChatViewClickListener
import app.chat.ui.ChatViewClickListener2
import app.chat.ui.ChatTextWatcher
import app.chat.ui.ChatViewFunction
import app.chat.ui.FocusChangeListener
import app.chat.ui.LiveFloatViewProvider
import app.chat.ui.QuickReplyListener
import app.chat.ui.TranslateCallback
import app.chat.ui.UnreadBadgeUpdater
import app.chat.resolveToUserInfo
import app.chat3.ItemWrapper
import app.host.ActivityHost
import app.imagecrop.CropImageUtils
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSession
import os.social.android.R
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.chat.fragment.ChatSweetRuleDialog
import os.social.android.chat.viewmodel.ChatViewModel
import os.social.android.databinding.ViewChatBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.finance.view.BannerPendantView
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.quick_reply.QuickReplyConfigManager
import os.social.android.quick_reply.bean.QuickReplyConfig
import os.social.android.quick_reply.tool.MessageScrollManager
import os.social.android.quick_reply.tool.QuickReplyViewModel
import os.social.android.request.data.RichText
import os.social.android.request.data.line.FreeCallCardData
import os.social.android.request.data.user.AccountProfile
import os.social.android.rtc.LineCenter
import os.social.android.utils.JsonUtils
import os.social.android.utils.MediaManager
import os.social.android.utils.getFileUri
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig
import os.social.android.widget.xpop.ImageSelectorPopupView
import pendant.PendantManager

/**
 * The whole 1:1 chat screen: title bar, message list, input bar with voice, image, gift, quick
 * replies and calls. Activities and sheets host it through [init]; its clicks and results run
 * through the chat's function objects in app.chat.ui.
 */
class ChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), app.listeners.PlaybackCallback {

    /** What the host passed in: peer, session, room, source and whether the gift panel opens at once. */
    data class IntentParams(
        val userId: String,
        val sessionId: String = "",
        val roomId: String = "",
        val from: String? = null,
        val showGift: Boolean = false,
    )

    /**
     * Set by the init block during construction, so it is ready before any method runs, even
     * before init(host, ...).
     */
    lateinit var binding: ViewChatBinding

    /**
     * Null until init assigns binding.adapter, which is why callers here read it with ?. or return
     * early.
     */
    val adapter: ChatAdapter? get() = binding.adapter
    val giftBroadcastView get() = binding.giftBroadcastView

    @JvmField
    var host: ActivityHost? = null

    @JvmField
    var toUserId: String = ""

    @JvmField
    var sessionId: String = ""

    /**
     * Assigned only in init; initData reads showGift from it, so calling initData before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var intentParams: IntentParams

    /** The camera picture's uri while the camera is open; hosts save it across recreation. */
    var pendingUri: Uri? = null
    /**
     * Bundle key under which hosts store pendingUri; it is read nowhere in this class.
     */
    val pendingUriKey = "chat_pending_uri"

    var messageScrollManager: MessageScrollManager? = null
    var pendantView: BannerPendantView? = null
    val scrollHelper = PendantManager()
    val freeCardFeature = ChatFreeCardFeature()
    var operationPopup: MessageOperationPopupView? = null
    /** Closes the host once a call this chat asked for opens its screen ([onReady]). */
    var closeCallback: (() -> Unit)? = null
    var unreadSessions: ArrayList<OSIMMessage>? = null
    /** True once the host is gone; ends the periodic refresh. */
    var statusBarHidden = false
    var quickReplyConfig: QuickReplyConfig? = null
    /** The session's unread count when the chat opened; -1 until the session is known. */
    private var unreadAtOpen = -1

    /**
     * Assigned in init; onDetachedFromWindow checks isInitialized so a view detached before init
     * does not throw.
     */
    lateinit var viewModel: ChatViewModel
    lateinit var quickReplyViewModel: QuickReplyViewModel
    private var liveFloatView: LiveFloatView? = null
    /**
     * Stays null until init registers it, and onSendImageClick returns without doing anything
     * while it is null.
     */
    private var imageLauncher: ActivityResultLauncher<android.content.Intent?>? = null

    init {
        // attachToRoot is true, so view_chat's views become direct children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chat, this, true)
    }

    /**
     * Must be called once, before any other method that touches viewModel, intentParams or the
     * adapter.
     */
    fun init(host: ActivityHost, params: IntentParams, needSave: Boolean, onConnect: () -> Unit) {
        this.host = host
        intentParams = params
        toUserId = params.userId
        sessionId = params.sessionId
        closeCallback = onConnect
        // Throws ClassCastException if the host's lifecycle owner has no ViewModelStore; the view
        // models are scoped to that owner, so others using the same owner share them.
        val owner = host.lifecycleOwner as ViewModelStoreOwner
        viewModel = ViewModelProvider(owner)[ChatViewModel::class.java]
        quickReplyViewModel = ViewModelProvider(owner)[QuickReplyViewModel::class.java]
        // The key includes this view's identity hash, so two chats in one activity do not collide.
        // A registration made without a lifecycle owner stays until unregister, which
        // onDetachedFromWindow calls.
        imageLauncher = host.hostActivity.activityResultRegistry.register(
            "chat_image_${System.identityHashCode(this)}",
            ActivityResultContracts.StartActivityForResult(),
            ChatImageResultCallback(this)
        ) as ActivityResultLauncher<android.content.Intent?>
        // Each listener is a handler object given this view and a number; the numbers are passed
        // as they stand.
        binding.adapter = ChatAdapter().also {
            it.activity = host.hostActivity
            it.giftClickListener = ChatViewActionHandler(this, 1)
            it.contentLongClickListener = ChatViewFunction(this, 1)
            it.avatarClickListener = ChatViewCallback(this, 3)
            it.retryListener = ChatViewFunction(this, 2)
            it.messageCallback = ChatActionHandler(this, 0)
            // Translation rows call back into translateMessage with the row's stub.
            it.diamondBinder = { message, stub -> translateMessage(message, stub) }
            it.labelClickListener = ChatViewClickListener(this, 3)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.titleBar.setOnBackPressListener { host.hostActivity.onBackPressedDispatcher.onBackPressed() }
        binding.titleBar.setOnEndIconClickListener(ChatViewClickListener2(this, 1))
        binding.titleBar.setOnSweetClickListener(ChatViewClickListener2(this, 0))
        binding.inputEditText.addTextChangedListener(ChatTextWatcher(this, 0))
        binding.inputEditText.onFocusChangeListener = FocusChangeListener(this, 0)
        // Starts disabled because the input starts empty.
        binding.sendIcon.isEnabled = false
        binding.sendIcon.setOnClickListener { ChatViewActionHandler(this, 8).invoke(it) }
        binding.imageIcon.setOnClickListener { ChatViewClickListener(this, 0).invoke(it) }
        binding.audioLine.setOnClickListener { ChatViewClickListener(this, 1).invoke(it) }
        binding.videoLineIcon.setOnClickListener { ChatViewCallback(this, 1).invoke(it) }
        binding.giftKnapsackIcon.setOnClickListener { ChatViewActionHandler(this, 0).invoke(it) }
        binding.quickIcon.setOnClickListener { ChatViewCallback(this, 2).invoke(it) }
        // Runs in the host's lifecycle scope, so the toggle is cancelled if that scope ends first.
        binding.audioIcon.setOnClickListener { host.lifecycleOwner.lifecycleScope.launch { toggleAudioInput() } }
        binding.audioRecordButton.finishedListener = { path, duration -> ChatViewFunction(this, 0).invoke(path, duration) }
        binding.quickReplyView.callBack = QuickReplyListener(this)
        binding.refreshLayout.setOnRefreshListener { ChatViewCallback(this, 7).invoke(it) }
        // observe runs before initData, so the observers are in place when the first loads return.
        observe()
        setupMessageScrollManager()
        initData()
    }

    private fun observe() {
        // Without a host nothing is observed; init always sets the host first.
        val owner = host?.lifecycleOwner ?: return
        viewModel.sessionLiveData.observe(owner, ChatViewObserver(ChatViewCallback(this, 4)))
        viewModel.messagesLiveData.observe(owner, ChatViewObserver(ChatViewActionHandler(this, 2)))
        viewModel.freeCallCardLiveData.observe(owner, ChatViewObserver(ChatViewClickListener(this, 4)))
        viewModel.deepChatProgressLiveData.observe(owner, ChatViewObserver(ChatViewCallback(this, 5)))
        owner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older value as soon as a newer one arrives.
            viewModel.flow.collectLatest { CreateObserverCollector(binding).emit(it) }
        }
        // collect handles every sweet change in turn; none is dropped.
        owner.lifecycleScope.launch { viewModel.sweetChangeFlow.collect { HandleSweetUpdateTask(it, viewModel, binding).run() } }
        owner.lifecycleScope.launch { viewModel.firstReplyFlow.collect { androidx.media3.common.util.MessageUiUpdate(12, this@ChatView, it).run() } }
        owner.lifecycleScope.launch { quickReplyViewModel.messageFlow.collect(ChatViewQuickReplyCollector(this@ChatView)) }
        owner.lifecycleScope.launch { quickReplyViewModel.resultFlow.collect(ChatViewSessionCollector(this@ChatView)) }
        // Lives in the host's scope, so it also ends when that scope is cancelled.
        owner.lifecycleScope.launch { runPeriodicRefresh() }
    }

    fun setupMessageScrollManager() {
        messageScrollManager = MessageScrollManager(binding.recyclerView, binding.topUnreadBinding, binding.bottomUnreadBinding, sessionId)
    }

    /** Loads the session, its messages and the chat extras for the current peer. */
    fun initData() {
        // The view model needs the peer and session set before any of the requests below.
        viewModel.peerId = toUserId
        viewModel.sessionId = sessionId
        viewModel.getSessionInfo()
        host?.lifecycleOwner?.lifecycleScope?.launch {
            // Opened by its session (a Messages tab row): its unread count, before the loaded messages mark it read.
            // Opened by peer only, bindSession loads them once the session is known (a load here too could finish last, empty).
            if (sessionId.isBlank()) return@launch
            // Only the first reader sets unreadAtOpen, whether that is this line or bindSession. A
            // session IMClient does not know counts as 0 unread, for example a count of 5 is
            // taken, a missing session gives 0.
            if (unreadAtOpen < 0) unreadAtOpen = IMClient.getSession(sessionId)?.unread?.toInt() ?: 0
            // true is the flag every fresh load in this class passes; the pull-down passes false
            // for older pages.
            viewModel.loadMoreMessageList(true)
        }
        viewModel.getSessionUnlockInfo()
        viewModel.getDeepChatProgress()
        viewModel.getFreeCallCard()
        quickReplyViewModel.getQuickReplyMessage()
        host?.lifecycleOwner?.lifecycleScope?.launch {
            quickReplyConfig = QuickReplyConfigManager.getFromCacheOrServer()
            // A null config, or quickReply not exactly true, hides the icon.
            binding.quickIcon.visibility = if (quickReplyConfig?.quickReply == true) View.VISIBLE else View.GONE
            binding.quickReplyView.config = quickReplyConfig
            loadUnreadSessions()
        }
        // performClick runs the listener set in init, so the gift panel opens by the same path as
        // a tap.
        if (intentParams.showGift) binding.giftKnapsackIcon.performClick()
    }

    fun bindSession(session: OSIMSession) {
        // Taken before sessionId changes below; true only when the chat was opened without a
        // session id.
        val started = sessionId.isBlank()
        session.sessionId?.let { sessionId = it }
        // Opened by peer only: the messages load once the session (and its id) is known.
        if (started && sessionId.isNotBlank()) viewModel.loadMoreMessageList(true)
        // A count already taken in initData is kept; the session's count is used only while
        // unreadAtOpen is still -1.
        if (unreadAtOpen < 0) unreadAtOpen = session.unread.toInt()
        applyUnreadAtOpen()
        val user = session.resolveToUserInfo()
        binding.titleBar.setTitle(user?.nickname ?: toUserId)
        binding.titleBar.setSweetInfo(session.sweet)
        user?.let {
            binding.adapter?.currentUser = it
            binding.titleBar.setSweetAvatars(it)
        }
        // The badge update gets the total unread across all sessions, read inside the host's
        // scope.
        host?.lifecycleOwner?.lifecycleScope?.launch { UnreadBadgeUpdater(this@ChatView, IMClient.getAllUnread()).invoke() }
    }

    fun onMessagesUpdated(list: List<*>) {
        // Before init there is no adapter, so the list is dropped.
        val adapter = binding.adapter ?: return
        @Suppress("UNCHECKED_CAST")
        adapter.setMessages(list as List<OSIMMessage>)
        // Without a scroll manager the rows are shown but no unread marker is set and no scroll
        // happens.
        val scrollManager = messageScrollManager ?: return
        applyUnreadAtOpen()
        scrollManager.refresh(true)
    }

    /** The unread count the session had when opened marks its first unread row, once both the session and its messages are here (either may come first). */
    private fun applyUnreadAtOpen() {
        val count = binding.adapter?.itemCount ?: 0
        val scrollManager = messageScrollManager ?: return
        // Runs once: with 3 unread and 20 rows it calls setUnread(3, 17), index 17 being the first
        // unread row, then zeroes the count. The initialCount check keeps an existing unread state
        // from being overwritten.
        if (unreadAtOpen > 0 && count > 0 && scrollManager.unreadState.initialCount == 0) {
            scrollManager.setUnread(unreadAtOpen, count - unreadAtOpen)
            unreadAtOpen = 0
        }
    }

    fun applyFreeCallCard(data: FreeCallCardData) {
        binding.freeText.visibility = if (data.free) View.VISIBLE else View.GONE
        // The card feature is changed only when the first card id is positive; the free label
        // follows data.free either way.
        if (data.freeCard1Id > 0) freeCardFeature.changeFreeCard1(sessionId, data, binding)
    }

    /** Back from the chat settings: a cleared history (their result 80000000) reloads the chat. */
    fun onPaymentResult(result: ActivityResult) {
        if (result.resultCode == 80000000) {
            viewModel.getSessionInfo()
            viewModel.loadMoreMessageList(true)
        }
    }

    fun onSendClick(view: View) {
        // Trimmed, so a whitespace-only input sends nothing.
        val text = binding.inputEditText.text.toString().trim()
        if (text.isEmpty()) return
        val message = IMClient.createTextMessage(text, sessionId, null, toUserId, 1, null, null)
        viewModel.sendMessage(message)
        // The input clears as soon as the message is handed to the view model, not when sending
        // finishes.
        binding.inputEditText.setText("")
    }

    fun onSendImageClick() {
        val activity = host?.hostActivity ?: return
        val launcher = imageLauncher ?: return
        // The file uri is made before the popup opens, so a camera capture has a target;
        // onImagePicked falls back to it when the result has no data uri.
        pendingUri = getFileUri(activity, CropImageUtils.createImageFile(activity))
        ImageSelectorPopupView.show(activity, launcher, pendingUri, "ChatActivity")
    }

    fun onImagePicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // A picked uri in the result wins over pendingUri; with neither, nothing is sent.
        val uri = result.data?.data ?: pendingUri ?: return
        val file = CropImageUtils.compressImageToFile(context, uri)
        val message = IMClient.createImageMessage(OSIMMessage.Image(file.absolutePath), sessionId, null, toUserId, 1, null)
        viewModel.sendMessage(message)
    }

    fun sendAudioMessage(path: String, duration: Int): Any {
        // Duration arrives in seconds and is stored in milliseconds, for example 7 becomes 7000.
        // File.length gives 0 for a missing file.
        val audio = OSIMMessage.Audio(path, java.io.File(path).length(), duration * 1000L)
        viewModel.sendMessage(IMClient.createAudioMessage(audio, sessionId, null, toUserId, 1, null))
        // Returns Unit as Any so the method fits the callers that expect a value.
        return Unit
    }

    /** Image rows open the preview, voice rows play or stop. */
    fun onItemClick(item: ItemWrapper<*>, holder: BaseViewHolder): Any {
        val message = item.payload as? OSIMMessage ?: return Unit
        val adapter = binding.adapter ?: return Unit
        when (message.contentType) {
            OSIMMessage.CONTENT_TYPE_IMAGE -> host?.hostActivity?.let { viewModel.showImagePreview(it, message) }
            OSIMMessage.CONTENT_TYPE_AUDIO -> {
                // Tapping the playing row stops it; tapping another row stops the current clip and
                // starts this one. For example, with row A playing, a tap on B sets
                // playingMessageId to B.
                val playing = adapter.playingMessageId == message.messageId
                MediaManager.stopAndRewind()
                adapter.playingMessageId = if (playing) null else message.messageId
                if (!playing) {
                    // Marked read only when playback starts, not when it stops.
                    IMClient.setMessageExtra(message, "read", true)
                    // runCatching turns content that does not parse into null, and then no
                    // playback is started.
                    val url = runCatching { JsonUtils.fromJson<OSIMMessage.Audio>(message.content, OSIMMessage.Audio::class.java) }.getOrNull()?.audioUrl
                    if (url != null) MediaManager.playUrl(url) { ChatViewAudioCompletedCallback(1, this, ChatView::class.java, "onAudioIsCompleted", "onAudioIsCompleted()V", 0).invoke(it) }
                }
                // Redraws every row, so both the row that stopped and the one that started update.
                adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }

    /**
     * Called when playback ends; clearing the id and redrawing returns every voice row to its idle
     * look.
     */
    fun onAudioIsCompleted() {
        binding.adapter?.let {
            it.playingMessageId = null
            it.notifyDataSetChanged()
        }
    }

    /** Sends a failed message again. */
    fun updateSendStatus(message: OSIMMessage, holder: BaseViewHolder): Any {
        viewModel.sendMessage(message)
        return Unit
    }

    fun translateMessage(message: OSIMMessage, stub: ViewStubProxy) {
        // Only text messages whose content parses are translated; anything else returns before the
        // stub is touched.
        val text = runCatching { JsonUtils.fromJson<OSIMMessage.Text>(message.content, OSIMMessage.Text::class.java) }.getOrNull()?.content ?: return
        val lm = binding.recyclerView.layoutManager as? LinearLayoutManager
        // True when the last row is visible: with 20 rows and row 19 showing, atBottom is true.
        // Without a LinearLayoutManager it is false.
        val atBottom = lm?.findLastVisibleItemPosition() == (binding.adapter?.itemCount ?: 0) - 1
        TranslateCallback(message, this, stub, atBottom).invoke(null)
        viewModel.translate(text, { result ->
            IMClient.setMessageExtra(message, "translate", result ?: "")
            binding.adapter?.showTranslate(message, stub, result)
        }, {
            // Failure shows the stub with no translation.
            binding.adapter?.showTranslate(message, stub, null)
        })
    }

    fun startVoiceCall(source: String) {
        LineCenter.call(host?.hostActivity, 1, toUserId, sessionId, source = source)
        // The check keeps this view in the list only once; onDetachedFromWindow removes it, so
        // onReady cannot reach a closed chat.
        if (this !in LineCenter.pendingMessages) LineCenter.pendingMessages.add(this)
    }

    fun startVideoCall(source: String) {
        LineCenter.call(host?.hostActivity, 2, toUserId, sessionId, source = source)
        if (this !in LineCenter.pendingMessages) LineCenter.pendingMessages.add(this)
    }

    /** CallInfoHandler opened the call screen: the host closes after its loop over the listeners. A refused call leaves the chat open. */
    override fun onReady() {
        // post runs the close after the current call returns, so the host is not finished in the
        // middle of that call.
        post { closeCallback?.invoke() }
    }

    override fun onFinished() {
    }

    /** Rich-text labels in system tips open their link. */
    fun onLabelClick(label: RichText.Label): Any {
        host?.hostActivity?.let { DispatchCenter.jumpToUri(it, label.url, from = "ChatActivity") }
        return Unit
    }

    fun showFirstRechargePendant() {
        val activity = host?.hostActivity as? androidx.appcompat.app.AppCompatActivity ?: return
        // The input bar's height is passed along with the scene, so the pendant can be placed
        // relative to it.
        BannerPendantView.checkShow(ChargeSceneEnum.SCENE_1V1_CHAT_PASSIVE, null, activity, this,
            binding.chatInputLayout.height) { ChatViewCallback(this, 0).invoke(it) }
    }

    fun playGiftAnimations() {
        // Only shows the view; what it plays is left to the view itself.
        binding.giftBroadcastView.visibility = View.VISIBLE
    }

    fun refreshFreeCardIfVisible(): Any {
        // Reloads the card only while its view is showing, so hidden cards cause no request.
        if (freeCardFeature.freeCardView?.visibility == View.VISIBLE) viewModel.getFreeCallCard()
        return Unit
    }

    fun showSweetRuleDialog() {
        val activity = host?.hostActivity ?: return
        // The dialog is built inside the factory, so it takes the cached unlock info at the moment
        // it is shown.
        BaseDialogFragment.show(activity.supportFragmentManager,
            { ChatSweetRuleDialog().apply { unlockInfo = viewModel.cachedUnlockInfo() } },
            ChatSweetRuleDialog.TAG, BaseDialogFragmentConfig(isNeedDimBackground = true))
    }

    /** The peer's profile, refreshed every few minutes: distance, and the float of the room they are live in. */
    fun updateLiveFloat(profile: AccountProfile) {
        ChatViewActionHandler(this, 7).invoke(profile)
        // A peer who is not live in a room hides the float; it is kept for reuse.
        if (profile.roomID.isEmpty()) {
            liveFloatView?.visibility = View.GONE
            return
        }
        // The first live room creates the float through the provider, pins it to the top end of
        // this layout and caches it. If the provider returns null, nothing is shown.
        val float = liveFloatView ?: (LiveFloatViewProvider(this, 0).invoke() as LiveFloatView?)?.also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
            })
            liveFloatView = it
        } ?: return
        float.visibility = View.VISIBLE
        float.setupRoom(profile.roomID)
    }

    /** Pull-down: loads older messages. */
    fun onRefreshClick(view: View): Any {
        if (viewModel.hasMoreMessages) binding.refreshLayout.finishRefresh() else viewModel.loadMoreMessageList(false)
        return Unit
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This flag stops the periodic refresh. Unregistering frees the launcher's key, leaving
        // the call list stops onReady, and the audio is stopped even if a clip is playing.
        statusBarHidden = true
        imageLauncher?.unregister()
        LineCenter.pendingMessages.remove(this)
        MediaManager.stopAndRewind()
        // Only a chat that got through init has a view model to update.
        if (::viewModel.isInitialized) viewModel.updateSessionWhenFinishPage()
    }
}
