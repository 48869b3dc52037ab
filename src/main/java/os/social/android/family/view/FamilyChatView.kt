/*
 * Shows a family group chat as a ConstraintLayout that inflates FamilyViewChatBinding and feeds a
 * FamilyChatAdapter from a FamilyChatViewModel. Almost nothing is wired until bindHost runs. That
 * call stores the FamilyChatViewConfig and takes the view model and activity from it. It then
 * wires the input bar, app bar and list listeners, registers this view as a lifecycle observer,
 * and starts coroutines in the host's lifecycle scope that collect the view model's flows into the
 * UI. Taps and long presses from every item binder reach the single itemListener, which opens
 * image previews, profile cards, gift panels and copy/translate popups, or toggles voice playback
 * through audioPlayer. The host must forward onActivityResult and the save/restore pair, because
 * they share pendingImageUri with the image button.
 */
package os.social.android.family.view

import android.app.Activity
import app.nordara.DispatchListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.log.AppLog
import app.util.CommonUtils
import os.social.android.account.AccountCenter
import os.social.android.dispatch.DispatchCenter
import app.family.chat.ChatContext
import app.family.chat.FamilyChatItem
import app.family.chat.ChatEvent
import app.family.chat.FamilyChatViewConfig
import app.family2.MessageTranslationUpdater
import app.family2.UriHolder
import app.family4.ChatViewCallback
import app.family4.MentionCallback
import app.family2.VoiceMessagePlayer
import family.chat.item.FamilyChatListener
import app.family4.FamilyChatListener as FamilyChatActionListener
import app.imagecrop.CropImageUtils
import kotlinx.coroutines.launch
import app.logging.Logger
import os.android.im.IMClient
import os.android.im.bean.OSIMMention
import os.android.im.bean.OSIMMessage
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.enums.PopupPosition
import os.social.android.R
import os.social.android.chat.view.MessageOperationPopupView
import os.social.android.common.activity.PicturePreviewActivity
import os.social.android.databinding.FamilyChatItemMessageTextReceivedBinding
import os.social.android.databinding.FamilyChatItemMessageTextSentBinding
import os.social.android.databinding.FamilyViewChatBinding
import os.social.android.family.adapter.FamilyChatAdapter
import app.sessionui.ActionClickListener
import os.social.android.family.data.FamilyChatItemViewType
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.domain.FamilyManager
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.family.gift.ui.FamilyGiftDialog
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.RichText
import os.social.android.request.data.user.AccountProfile
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.DisplayUtils
import os.social.android.utils.getFileUri
import os.social.android.utils.JsonUtils
import os.social.android.utils.BooleanCallback
import os.social.android.utils.hideKeyboardFromView
import os.social.android.utils.setupWindowInsets
import os.social.android.utils.MainThreadHandler
import os.social.android.utils.MediaManager
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.VibrateUtils
import os.social.android.widget.xpop.ImageSelectorPopupView
import os.android.lib.pop.core.PopupInfo
import app.stats.StatsReporter
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import ui.util2.showView

/**
 * One view serves both full-screen and half-screen hosts, chosen by hostInfo.isHalfScreenMode; the
 * JvmOverloads constructor lets it be inflated from XML as well as built in code.
 */
class FamilyChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Set only by bindHost; the launcher, lifecycle owner and lifecycle scope getters below read
     * through it, so they all return null before the first bind.
     */
    var hostInfo: FamilyChatViewConfig? = null
    /**
     * Resolved in bindHost from the chat context; a fragment that has no activity yet leaves this
     * null, and then dialogs, the image picker and the gallery do nothing.
     */
    private var activity: FragmentActivity? = null
    private var mViewModel: FamilyChatViewModel? = null

    /**
     * The JvmName renames the property getter so it does not clash on the JVM with the explicit
     * getMDatabind() function declared further down.
     */
    @get:JvmName("getMDatabindValue")
    val mDatabind = FamilyViewChatBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Same JvmName trick as above, avoiding a clash with getMAdapter().
     */
    @get:JvmName("getMAdapterValue")
    val mAdapter = FamilyChatAdapter()

    // -1 means no voice message is playing
    private val audioPlayer: VoiceMessagePlayer = VoiceMessagePlayer().apply {
        highlightPosition = -1
    }
    /**
     * Holds the file Uri created for the image selector, so onActivityResult can still find a
     * camera capture when the result carries no data Uri; it survives recreation through
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private val pendingImageUri = UriHolder()
    /**
     * Owns the reusable long-press popup and the translate action; its popup is created lazily on
     * the first text long press.
     */
    private val messageOperationHelper = MessageTranslationUpdater()

    /**
     * The single callback for every item type; bindHost installs it as adapter.messageBinder and
     * on each FamilyChatItemViewType binder, and onDestroy clears the binders again.
     */
    private val itemListener = object : FamilyChatListener {

        // The label url's path picks the action. An unparsable url gives a null uri and matches no
        // branch, and any other path is ignored the same way.
        override fun onLabelClick(label: RichText.Label) {
            val view = this@FamilyChatView
            val viewModel = view.mViewModel ?: return
            val uri = runCatching { Uri.parse(label.url) }.getOrNull()
            Logger.info("click rich text -> uri: $uri")
            when (uri?.path) {
                "/family/announcement" -> {
                    view.hideKeyboardFromView()
                    // Takes the first entry of the flow's replay cache without suspending; before
                    // anything is emitted the notice passed on is null.
                    val response = viewModel.familyChatFlow.replayCache.firstOrNull()
                    FamilyAnnouncementDialog.Launcher.show(view.context, response?.familyInfo?.notice)
                }
                "/profile" -> {
                    // For example, a url with path /profile and query userid=123 opens the card
                    // for 123; a missing or empty userid does nothing.
                    val userId = uri?.getQueryParameter("userid")?.takeIf { it.isNotEmpty() }
                    if (userId != null) {
                        view.showProfileDialog(userId)
                    }
                }
            }
        }

        // Only sent and received text bubbles get the copy/translate popup and return true to
        // consume the long press; every other type returns false.
        override fun onItemLongClick(position: Int, binding: ViewBinding, item: FamilyChatItem): Boolean {
            return when (item.viewType) {
                FamilyChatItemViewType.TEXT_SENT, FamilyChatItemViewType.TEXT_RECEIVED -> {
                    val view = this@FamilyChatView
                    val helper = view.messageOperationHelper
                    val context = view.context
                    // The second menu entry toggles: a non-blank translate extra means a
                    // translation is already shown, so cancel is offered; otherwise expand is
                    // offered.
                    val translation = item.message.extraMap?.get("translate")
                    val menu = listOf(
                        R.string.copy,
                        if (translation != null && !translation.isBlank()) R.string.cancel_translation else R.string.expand_translation
                    )
                    // The popup instance is reused, but its click callback and menu are replaced
                    // on every long press so they capture the current item, binding and position.
                    if (helper.popup == null) {
                        helper.popup = MessageOperationPopupView(context)
                    }
                    helper.popup?.onOperationClickListener = { operation ->
                        if (operation == R.string.copy) {
                            // Copies whatever text the bubble's TextView currently shows; if the
                            // binding matches neither text layout, the clip text is null.
                            val textView = (binding as? FamilyChatItemMessageTextSentBinding)?.contentTV
                                ?: (binding as? FamilyChatItemMessageTextReceivedBinding)?.contentTV
                            val text = (textView as? TextView)?.text
                            context.getSystemService(ClipboardManager::class.java)
                                ?.setPrimaryClip(ClipData.newPlainText("message", text))
                        } else {
                            // Any entry other than copy goes to translateMessage with the position
                            // captured at long-press time.
                            helper.translateMessage(view, position, item.message)
                        }
                    }
                    helper.popup?.menu = menu
                    view.mDatabind.inputET.hideKeyboardFromView()
                    // The PopupInfo is first filled with general defaults; the lines after the
                    // anchor lookup override atView, position, status bar shadow and shadow
                    // background.
                    val popupInfo = PopupInfo()
                    popupInfo.dismissOnBackPressed = true
                    popupInfo.dismissOnTouchOutside = true
                    popupInfo.autoDismiss = true
                    popupInfo.hasShadowBg = true
                    popupInfo.atView = null
                    popupInfo.moveUpToKeyboard = true
                    popupInfo.popupPosition = null
                    popupInfo.hasStatusBar = true
                    popupInfo.hasStatusBarShadow = false
                    popupInfo.hasNavigationBar = true
                    popupInfo.enableDrag = true
                    popupInfo.isClickThrough = false
                    popupInfo.isTouchThrough = false
                    popupInfo.requestFocus = false
                    popupInfo.isDestroyOnDismiss = false
                    popupInfo.shadowBgColor = 0
                    popupInfo.animationDuration = -1
                    // Anchors under the bubble's text, falling back to the row root when the
                    // binding is neither text layout.
                    val anchor: View = (binding as? FamilyChatItemMessageTextSentBinding)?.contentTV
                        ?: (binding as? FamilyChatItemMessageTextReceivedBinding)?.contentTV
                        ?: binding.root
                    popupInfo.atView = anchor
                    popupInfo.popupPosition = PopupPosition.Bottom
                    popupInfo.hasStatusBarShadow = true
                    popupInfo.hasShadowBg = false
                    // Fixed popup height of 37 dp, converted to pixels.
                    popupInfo.popupHeight = DisplayUtils.dpToPx(37f)
                    // This cannot be null here, because the popup was created above when missing.
                    val popup: BasePopupView = helper.popup!!
                    popup.popupInfo = popupInfo
                    popup.show()
                    true
                }
                else -> false
            }
        }

        // Recomputes the position with indexOf on the adapter data; an item no longer in the list
        // yields -1, which is passed on unchanged.
        override fun onTextLongClick(item: FamilyChatItem, binding: ViewBinding) {
            onItemLongClick(mAdapter.data.indexOf(item), binding, item)
        }

        // Only image and audio bubbles react, and only when a view model is set.
        override fun onItemClick(position: Int, item: FamilyChatItem) {
            val viewType = item.viewType
            Logger.info("onItemClick -> position: $position, type: $viewType")
            val view = this@FamilyChatView
            val viewModel = view.mViewModel ?: return
            when (viewType) {
                FamilyChatItemViewType.IMAGE_SENT, FamilyChatItemViewType.IMAGE_RECEIVED -> {
                    val host = view.activity ?: return
                    val message = item.message
                    // Builds the gallery from every image message in the view model's chat items,
                    // in list order, pairing message id with url. Content that fails to parse
                    // keeps its slot with an empty url, so indices stay aligned.
                    val images = viewModel.getChatItems().mapNotNull { chatItem ->
                        // content type 102 is an image message
                        if (chatItem.message.contentType == 102) {
                            val image = JsonUtils.fromJson<OSIMMessage.Image>(chatItem.message.content, OSIMMessage.Image::class.java)
                            Pair(chatItem.message.messageId, image?.imageUrl ?: "")
                        } else {
                            null
                        }
                    }
                    val urls = ArrayList(images.map { it.second })
                    // This is the tapped message's index in that gallery. For example, with three
                    // images where the tapped one is second, the index is 1; an id that is not
                    // found gives -1.
                    val index = images.indexOfFirst { it.first == message.messageId }
                    PicturePreviewActivity.Launcher.start(host, urls, index)
                }
                // A tap toggles playback: tapping the playing row only stops it, and tapping
                // another row stops the current clip and starts the new one.
                FamilyChatItemViewType.AUDIO_SENT, FamilyChatItemViewType.AUDIO_RECEIVED -> {
                    val player = view.audioPlayer
                    val adapter = view.mAdapter
                    if (viewType == FamilyChatItemViewType.AUDIO_RECEIVED) {
                        // A received voice message is marked read as soon as it is tapped, even if
                        // playback then does not start.
                        IMClient.setMessageExtra(item.message, "read", true)
                    }
                    // Saved before stopping, so the comparison below uses the row that was playing
                    // at tap time.
                    val playingPosition = player.highlightPosition
                    if (playingPosition != -1) {
                        player.stopAudioPlayback(playingPosition, adapter)
                    }
                    // clicking the message that is playing only stops it
                    if (playingPosition != position) {
                        val audio = JsonUtils.fromJson<OSIMMessage.Audio>(item.message.content, OSIMMessage.Audio::class.java)
                        val audioUrl = audio?.audioUrl
                        // Playback starts only with a parsed audio url and when isNotInCallOrRoom
                        // returns true; otherwise highlightPosition is not set to this row.
                        if (audioUrl != null && VoiceMessagePlayer.isNotInCallOrRoom()) {
                            player.highlightPosition = position
                            player.playingMessage = item.message
                            // A payload update redraws only the playing state of that row instead
                            // of rebinding it fully.
                            adapter.notifyItemChanged(position, ChatEvent.AudioChanged(true))
                            // The completion callback stops whatever row is highlighted when the
                            // clip ends, reading highlightPosition then rather than capturing this
                            // position.
                            MediaManager.playUrl(audioUrl) { _ ->
                                player.stopAudioPlayback(player.highlightPosition, adapter)
                            }
                        }
                    }
                }
                else -> Unit
            }
        }

        // Both preview taps reuse onItemClick, so they act only for image and audio types.
        override fun onPreviewImageClick(item: FamilyChatItem, position: Int) = onItemClick(position, item)

        override fun onPreviewImageClickAfterSending(item: FamilyChatItem, position: Int) = onItemClick(position, item)

        // Both steps run on every call; the welcome flag is stored as the string "true", unlike
        // the Boolean read flag set for voice messages.
        override fun onProfileAction(item: FamilyChatItem, profile: AccountProfile) {
            getMViewModel()?.sendWelcomeReply()
            IMClient.setMessageExtra(item.message, "family_chat_welcome_state", "true")
        }

        // A gift without a receiver is ignored; otherwise the gift panel opens with that receiver
        // and gift id.
        override fun onGiftReceived(gift: FamilyChatGift) {
            val receiver = gift.receiver ?: return
            val id = gift.id
            val info = FamilyUserInfo.fromUserInfo(receiver)
            showGiftDialog(info, "onGiftClick", id)
        }

        // Received-gift and sent-gift taps both behave exactly like onGiftReceived.
        override fun onReceivedGiftClick(gift: FamilyChatGift) = onGiftReceived(gift)

        override fun onSentGiftClick(gift: FamilyChatGift) = onGiftReceived(gift)

        override fun onGiftReceivedAvatarClick(gift: FamilyChatGift) {
            gift.sender?.userId?.let { showProfileDialog(it) }
        }

        override fun onUserClick(userInfo: FamilyUserInfo) = showProfileDialog(userInfo.userId)

        override fun onAvatarClick(item: FamilyChatItem) = onUserAvatarClick(item)

        // Falls back to the message sender when the item has no userInfo; showProfileDialog then
        // validates the id.
        override fun onUserAvatarClick(item: FamilyChatItem) {
            (item.userInfo?.userId ?: item.message.from)?.let { showProfileDialog(it) }
        }

        // Long-pressing your own avatar does nothing. Any other avatar vibrates for 200 ms and
        // starts a mention of that user.
        override fun onUserAvatarLongClick(item: FamilyChatItem) {
            val info = item.userInfo
            val userId = info?.userId
            if (userId != null && userId == AccountCenter.userId) {
                return
            }
            VibrateUtils.vibrate(200L)
            // A user id that is not numeric becomes a null id in the mention.
            val mention = OSIMMention(info?.userId?.toLongOrNull(), info?.nickname)
            handleUserMentioned(mention, "avatar_long_click")
        }

        override fun onFollowUser(userInfo: FamilyUserInfo) {}

        // Resets status to 0 and passes the same message instance back to the view model, so every
        // other field keeps its value.
        override fun onMessageResend(item: FamilyChatItem) {
            item.message.status = 0
            getMViewModel()?.sendMessage(item.message)
        }

        override fun onRetrySendMessage(item: FamilyChatItem) = onMessageResend(item)

        // Empty urls are ignored; others go to DispatchCenter.jumpToUri with this view's context.
        override fun onLinkClick(url: String) {
            if (url.isNotEmpty()) DispatchCenter.jumpToUri(context, url)
        }

        // Finds the row by message id rather than by a stored position, since rows may have moved
        // during translation; unknown ids are dropped.
        override fun onTextTranslate(message: OSIMMessage, translation: String?) {
            val position = mAdapter.data.indexOfFirst { (it as? FamilyChatItem)?.message?.messageId == message.messageId }
            if (position >= 0) mAdapter.notifyItemChanged(position, ChatEvent.TranslateChanged(translation))
        }

        // The position comes from indexOf and is -1 if the item has left the list.
        override fun onTextTranslateAllow(item: FamilyChatItem) {
            messageOperationHelper.translateMessage(this@FamilyChatView, mAdapter.data.indexOf(item), item.message)
        }
    }

    /**
     * Accepts only ids that parse to a positive Long, so "0", "-5", "abc" and "" are logged and
     * rejected. Both the view model and an activity are needed.
     */
    fun showProfileDialog(userId: String) {
        val viewModel = mViewModel ?: return
        if ((userId.toLongOrNull() ?: 0L) <= 0L) {
            Logger.error("show profile dialog -> user id invalid: $userId")
            return
        }
        this.hideKeyboardFromView()
        val host = activity ?: return
        val dialog = FamilyProfileDialog(host)
        // The card receives the current family id as its sourceTag.
        dialog.sourceTag = viewModel.familyId
        dialog.userId = userId
        // The card's gift button opens the gift panel for this member, its mention button
        // mentions them in the input.
        dialog.listener = MentionCallback(this, 0)
        dialog.job = ChatViewCallback(this, 1)
        // An unanchored popup that takes focus, cannot be dragged and does not move up with the
        // keyboard, unlike the message popup.
        val popupInfo = PopupInfo()
        popupInfo.dismissOnBackPressed = true
        popupInfo.dismissOnTouchOutside = true
        popupInfo.autoDismiss = true
        popupInfo.atView = null
        popupInfo.popupPosition = null
        popupInfo.hasStatusBar = true
        popupInfo.hasStatusBarShadow = false
        popupInfo.hasNavigationBar = true
        popupInfo.isClickThrough = false
        popupInfo.isTouchThrough = false
        popupInfo.shadowBgColor = 0
        popupInfo.animationDuration = -1
        popupInfo.isDestroyOnDismiss = false
        popupInfo.moveUpToKeyboard = false
        popupInfo.enableDrag = false
        popupInfo.requestFocus = true
        popupInfo.hasShadowBg = false
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    /**
     * This getter and the two below re-read hostInfo on every access, so they are null before
     * bindHost and follow whatever config is bound.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent>?
        get() = hostInfo?.activityResultLauncher

    private val lifecycleOwner: LifecycleOwner?
        get() = hostInfo?.getLifecycleOwner()

    private val lifecycleScope: LifecycleCoroutineScope?
        get() = hostInfo?.getLifecycleOwner()?.lifecycleScope

    fun considerShowNotifyFloatView() {
        val viewModel = mViewModel ?: return
        // This does nothing before bindHost, because lifecycleScope is null until a host is bound.
        // A pending mention of the user wins; otherwise the unread count or a jump to the latest.
        lifecycleScope?.launch { considerShowNotifyFloatView(this@FamilyChatView, viewModel) }
    }

    /**
     * onResume calls this, so a new idle handler is added on every resume in full-screen mode, and
     * never in half-screen mode. Looper.myQueue uses the calling thread's queue, so this must run
     * on a thread that has a Looper.
     */
    fun addIdleLoadHandler() {
        val config = hostInfo ?: return
        val lifecycleScope = lifecycleScope ?: return
        if (!config.isHalfScreenMode) {
            Looper.myQueue().addIdleHandler(BannerPendantIdleHandler(lifecycleScope, config, this@FamilyChatView))
        }
    }

    /**
     * Switches back from voice to text input if needed, records the mention, asks for the keyboard
     * and inserts the name at the cursor.
     */
    fun handleUserMentioned(mention: OSIMMention, from: String) {
        val viewModel = mViewModel ?: return
        Logger.info("handleUserMentioned -> data: $mention, from: $from")

        val binding = mDatabind
        if (binding.audioARB.isVisible) {
            binding.audioARB.visibility = View.GONE
            binding.audioIV.setImageResource(R.drawable.chat_ic_audio)
            binding.inputET.visibility = View.VISIBLE
            binding.inputET.requestFocus()
        }

        // The mention is recorded even when no text is inserted below.
        viewModel.mentions.add(mention)
        hostInfo?.getWindow()?.let { window ->
            MainThreadHandler.handler.postDelayed({
                WindowCompat.getInsetsController(window, this).show(WindowInsetsCompat.Type.ime())
            }, 100L)
        }

        val name = mention.text ?: return
        // a mention picked from the list already follows a typed "@"
        val fromMentionList = from == "from_mentioned_list"

        if (!name.isBlank()) {
            // For example, the name Ann from an avatar long press inserts "@Ann ", while from the
            // mention list it inserts "Ann ".
            val displayText = if (fromMentionList) "$name " else "@$name "
            runCatching {
                // Both selection ends are clamped to the text length. A selection is replaced by
                // the mention, and a collapsed cursor has start equal to end, so nothing is
                // deleted.
                val start = binding.inputET.selectionStart.coerceIn(0, binding.inputET.text?.length ?: 0)
                val end = binding.inputET.selectionEnd.coerceIn(0, binding.inputET.text?.length ?: 0)
                // runCatching is inline, so this return leaves handleUserMentioned entirely.
                val editable = binding.inputET.text ?: return
                editable.delete(start, end)
                editable.insert(start, displayText)
                // The tracked mention always carries the "@" prefix, even when the inserted text
                // does not.
                binding.inputET.mentions.add("@$name")

                // Puts the cursor just after the inserted text, clamped to the new length.
                binding.inputET.setSelection((start + displayText.length).coerceIn(0, editable.length))
            }.onFailure { e ->
                Logger.error("insert mention error: $e")
            }
        }
    }

    /**
     * bindHost overwrites both activity and mViewModel, so values set through these setters before
     * binding do not survive it.
     */
    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun setMViewModel(mViewModel: FamilyChatViewModel?) {
        this.mViewModel = mViewModel
    }

    fun getMViewModel(): FamilyChatViewModel? = mViewModel

    fun getMAdapter(): FamilyChatAdapter = mAdapter

    fun getMDatabind(): FamilyViewChatBinding = mDatabind

    fun getActivity(): FragmentActivity? = activity

    /**
     * Showing is unconditional. Hiding is skipped while the gift broadcast or enter-room view is
     * visible or still has queued items, so the gradient stays behind them.
     */
    fun setTopAnimationBgVisible(visible: Boolean) {
        val binding = mDatabind
        when (visible) {
            true -> binding.gradientMaskBg.showView()
            false -> {
                val broadcastView = binding.giftBroadcastPlayView
                if (broadcastView.isVisible || broadcastView.pending.isNotEmpty()) {
                    return
                }
                val enterRoomView = binding.enterRoomView
                if (enterRoomView.isVisible || enterRoomView.enterQueue.isNotEmpty()) {
                    return
                }
                binding.gradientMaskBg.hideSafely()
            }
        }
    }

    /**
     * The only place that installs listeners and collectors. The view model and activity are set
     * before initChat and the loaders, and the lifecycle observer is added before collection
     * starts.
     */
    fun bindHost(config: FamilyChatViewConfig) {
        hostInfo = config
        mViewModel = config.viewModel

        // A fragment that is not attached yields a null activity here.
        activity = when (val chatContext = config.chatContext) {
            is ChatContext.FragmentContext -> chatContext.fragment.activity
            is ChatContext.ActivityContext -> chatContext.activity
        }
        mViewModel?.initChat()

        // Connects onResume, onPause and onDestroy below to the host's lifecycle.
        config.getLifecycleOwner().lifecycle.addObserver(this)

        val adapter = mAdapter
        val binding = mDatabind
        val host = hostInfo
        val viewModel = mViewModel
        if (host != null && viewModel != null) {
            val isHalfScreen = host.isHalfScreenMode
            if (!isHalfScreen) {
                // Insets handling is installed only in full-screen mode; its callback reports
                // keyboard visibility to onSoftKeyboardVisibilityChanged.
                setupWindowInsets(binding.operationCL, null, object : BooleanCallback() {
                    override fun onResult(isSuccess: Boolean) = onSoftKeyboardVisibilityChanged(isSuccess)
                })
            }
            binding.titleIndicatorView.setVisibleIf(isHalfScreen)
            binding.chatRV.adapter = adapter
            // The view model reads the adapter's current list through this lambda each time it
            // needs it, instead of holding a copy.
            viewModel.uiItemsProvider = { adapter.data }
            binding.inputET.setOnMentionInputListener(DispatchListener(this, 1))
            binding.coverBg.run {
                if (isHalfScreen) {
                    setImageResource(R.drawable.bg_dialog_bottom)
                } else {
                    setImageDrawable(ColorDrawable(Color.WHITE))
                }
                // Posted, so the check runs on a later main-loop pass after this bind has
                // finished.
                post { considerShowNotifyFloatView() }
            }
        }

        // Session messages load only when a session id exists; family info, members and room state
        // always load.
        mViewModel?.run {
            if (!sessionId.isBlank()) {
                loadSessionMessages()
            }
            loadFamilyInfo()
            loadMembers()
            loadRoomState()
        }

        mViewModel?.let { chatViewModel ->
            if (hostInfo == null) return@let

            // Back in the app bar goes through the activity's back dispatcher, so any registered
            // back callbacks run.
            binding.appBar.setOnBackPressListener { activity?.onBackPressedDispatcher?.onBackPressed() }

            binding.chatSRL.setOnRefreshListener { chatViewModel.loadMoreMessages() }
            binding.chatSRL.setThrottledClickListener { it.hideKeyboardFromView() }

            // The binders belong to enum entries and are shared process-wide, so the identity
            // check skips reassigning them when this listener is already installed; otherwise
            // every view type is pointed at this view's itemListener.
            if (adapter.messageBinder !== itemListener) {
                adapter.messageBinder = itemListener
                FamilyChatItemViewType.entries.forEach { it.binder.listener = adapter.messageBinder }
            }

            binding.appBar.setOnCoverClickListener { this.hideKeyboardFromView() }
            // A tap on the title bar opens the family's detail.
            binding.appBar.setOnClickListener(listeners2.FamilyChatClickListener(this, chatViewModel, 1, hostInfo!!))

            val chatRV = binding.chatRV
            // Every scroll re-evaluates the floating notify bar.
            chatRV.scrollListener = { considerShowNotifyFloatView() }
            chatRV.clickListener = { chatRV.hideKeyboardFromView() }

            // switches between voice recording and text input
            binding.audioIV.setThrottledClickListener {
                // Muted members get a toast and stay in their current input mode.
                if (chatViewModel.isMuted()) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.you_have_been_banned_from_speaking))
                    return@setThrottledClickListener
                }
                // A visible recorder means voice mode, so this returns to text and focuses the
                // input; otherwise it hides the keyboard and input and shows the recorder.
                if (binding.audioARB.isVisible) {
                    binding.audioARB.visibility = View.GONE
                    binding.audioIV.setImageResource(R.drawable.chat_ic_audio)
                    binding.inputET.visibility = View.VISIBLE
                    binding.inputET.requestFocus()
                } else {
                    binding.inputET.hideKeyboardFromView()
                    binding.inputET.visibility = View.GONE
                    binding.audioIV.setImageResource(R.drawable.chat_ic_keyboard)
                    binding.audioARB.visibility = View.VISIBLE
                }
            }

            // Send is disabled for blank text. The click handler also rechecks this, because the
            // button follows the text only from its first change; its first state is set below (an ImageView reads no
            // android:enabled from its layout).
            binding.inputET.doAfterTextChanged { text -> binding.sendIV.isEnabled = !text.isNullOrBlank() }
            binding.sendIV.isEnabled = !binding.inputET.text.isNullOrBlank()

            // Rechecks mute and blank text at click time, sends the text untrimmed, then clears
            // the input.
            binding.sendIV.setThrottledClickListener {
                if (chatViewModel.isMuted()) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.you_have_been_banned_from_speaking))
                    return@setThrottledClickListener
                }
                val content = binding.inputET.text?.toString().orEmpty()
                if (content.isBlank()) return@setThrottledClickListener
                chatViewModel.sendTextMessage(content)
                binding.inputET.setText("")
                binding.chatRV.needScrollEnd = true
            }

            // Receives the recorded file path and duration and sends them as an audio message;
            // this handler has no mute check of its own.
            binding.audioARB.finishedListener = { path, duration ->
                chatViewModel.sendAudioMessage(path, duration)
                binding.chatRV.needScrollEnd = true
            }

            // Creates the target file first and stores its Uri, so onActivityResult can fall back
            // to it; the selector opens only when both an activity and the host's launcher exist.
            binding.imageIV.setThrottledClickListener {
                if (chatViewModel.isMuted()) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.you_have_been_banned_from_speaking))
                    return@setThrottledClickListener
                }
                val selectorActivity = activity
                val launcher = activityResultLauncher
                if (selectorActivity != null && launcher != null) {
                    val uri = getFileUri(selectorActivity, CropImageUtils.createImageFile(selectorActivity))
                    pendingImageUri.uri = uri
                    // The config exposes ActivityResultLauncher<Intent> while the selector takes
                    // Intent?; generics are erased at runtime, so the cast does not check
                    // anything.
                    @Suppress("UNCHECKED_CAST")
                    ImageSelectorPopupView.show(selectorActivity, launcher as ActivityResultLauncher<Intent?>, uri, selectorActivity.javaClass.simpleName)
                }
                // The click is reported even if the selector did not open, but only when there is
                // an activity; page_name is added only when StatsReporter maps the activity's
                // class name.
                val trackActivity = activity
                val params = mutableMapOf<String, Any?>("button_name" to "send_image_button")
                if (trackActivity != null) {
                    val pageName = StatsReporter.pageNameFor(trackActivity.javaClass.simpleName)
                    if (pageName != null) {
                        params["page_name"] = pageName
                    }
                    StatsReporter.reportEvent("app_buttonclick", params)
                }
            }

            // Opens the gift panel with no preset receiver and no gift id.
            binding.giftKnapsackIV.setThrottledClickListener { showGiftDialog(null, "gift_knapsack", null) }

            // The pending-applications bar opens the applicants list.
            binding.topToastView.onRightBtClickListener = ActionClickListener(2, this, chatViewModel)
        }

        // Collectors start only when scope, view model and owner all exist; each runs in its own
        // coroutine in the host's lifecycle scope and ends when that scope is cancelled.
        val scope = lifecycleScope
        val observerViewModel = mViewModel
        val owner = lifecycleOwner
        if (scope != null && observerViewModel != null && owner != null) {
            scope.launch {
                // Every emission refreshes the title, cover and online count; for example, 5
                // online members fill the family_chat_online_count format with 5.
                observerViewModel.familyChatFlow.collect { response ->
                    binding.appBar.setTitle(response.familyInfo?.name)
                    binding.appBar.setCover(response.familyInfo?.cover)
                    binding.appBar.setOnlineText(
                        ResourceUtils.getFormattedString(R.string.family_chat_online_count, response.getOnlineMemberCount())
                    )
                }
            }
            scope.launch { observeLoadLocal(observerViewModel, this@FamilyChatView) }
            scope.launch { observeAddItems(observerViewModel, this@FamilyChatView) }
            scope.launch { observeNewMessages(observerViewModel, this@FamilyChatView) }
            scope.launch { observerViewModel.removeFlow.collect(UpdateItemCollector(this@FamilyChatView)) }
            scope.launch { observeEnterRoom(observerViewModel, this@FamilyChatView, scope) }
            scope.launch { observeGiftPlays(observerViewModel, this@FamilyChatView) }
            scope.launch { observeApplyInfo(observerViewModel, this@FamilyChatView) }
            scope.launch { observeWelcome(observerViewModel, this@FamilyChatView) }
            scope.launch { observeGiftEffects() }
            // Built from the owner, an action listener for this view and view model, and
            // FamilyManager.familyListeners; the resulting object is not stored here.
            FamilyListenerWrapper(owner, FamilyChatActionListener(this, observerViewModel), FamilyManager.familyListeners)
        }

        // Elapsed milliseconds since CommonUtils.timestamp, logged once per bind.
        val trace = "trace time -> tag: chat view init, coast: ${System.currentTimeMillis() - CommonUtils.timestamp}"
        AppLog.error("FamilyTestTag", trace)
    }

    /**
     * The host must forward the image selector's result here. On RESULT_OK a data Uri from the
     * intent wins, otherwise the pre-created pendingImageUri is used. The image is compressed to a
     * file and sent as a new image message, and any exception is logged and swallowed.
     */
    fun onActivityResult(result: ActivityResult) {
        runCatching {
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data ?: pendingImageUri.uri
                uri?.let {
                    val file = CropImageUtils.compressImageToFile(context, it)
                    val imagePath = file.absolutePath
                    val viewModel = mViewModel
                    // The session id, family id and next sequence number are read from the view
                    // model at send time.
                    viewModel?.sendMessage(
                        IMClient.createImageMessage(
                            OSIMMessage.Image(imagePath),
                            viewModel.sessionId,
                            viewModel.familyId,
                            viewModel.familyId,
                            2,
                            viewModel.getNextSeq()
                        )
                    )
                    mDatabind.chatRV.needScrollEnd = true
                }
            }
        }.onFailure { e ->
            Logger.error("onActivityResult error: $e")
        }
    }

    /**
     * Reads the same "image_uri" key that onSaveInstanceState writes; a missing key sets the
     * holder to null.
     */
    fun onRestoreInstanceState(bundle: Bundle) {
        runCatching {
            pendingImageUri.uri = BundleCompat.getParcelable(bundle, "image_uri", Uri::class.java)
        }.onFailure { e ->
            Logger.error("onRestoreInstanceState error: $e")
        }
    }

    /**
     * Writes nothing when no capture Uri is pending.
     */
    fun onSaveInstanceState(bundle: Bundle) {
        runCatching {
            pendingImageUri.uri?.let { uri ->
                bundle.putParcelable("image_uri", uri)
            }
        }.onFailure { e ->
            Logger.error("onSaveInstanceState error: $e")
        }
    }

    /**
     * Scrolls to the bottom only when the keyboard is shown and the list has at least one item.
     */
    fun onSoftKeyboardVisibilityChanged(visible: Boolean) {
        runCatching {
            if (mAdapter.itemCount > 0 && visible) {
                mDatabind.chatRV.scrollToBottom("soft_input_visible")
            }
        }.onFailure { e ->
            Logger.error("onSoftKeyboardVisibilityChanged error: $e")
        }
    }

    /** Typing "@" lists the family's members; picking one inserts the mention. */
    fun showMentionDialog() {
        // Needs an activity; the keyboard is hidden before the member list popup opens.
        val host = activity ?: return
        this.hideKeyboardFromView()
        FamilyMentionDialog(host).apply {
            callback = MentionCallback(this@FamilyChatView, 1)
            popupInfo = PopupInfo().apply {
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                hasShadowBg = true
            }
        }.show()
    }


    /**
     * from is used only in the log line; nothing opens unless both a view model and an activity
     * exist.
     */
    fun showGiftDialog(info: FamilyUserInfo?, from: String, giftId: String?) {
        getMViewModel()?.run {
            Logger.info("show gift -> from: $from")
            getActivity()?.let {
                FamilyGiftDialog.show(it, familyId, giftId, info, null)
            }
        }
    }

    /**
     * Clears the shared binder listeners first, then stops IM observation for the view model,
     * unregisters from the lifecycle and drops pending family-room downloads.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        FamilyChatItemViewType.entries.forEach { it.binder.listener = null }
        super.onDestroy(owner)
        mViewModel?.let { viewModel -> IMClient.removeObserver(viewModel.imObserver) }
        lifecycleOwner?.lifecycle?.removeObserver(this)
        SimpleDownloader.getInstance().clearPending(SimpleDownloader.BusinessType.FAMILY_ROOM)
        Logger.info("chat view onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops the highlighted voice message; when nothing is playing, -1 is passed through.
        audioPlayer.stopAudioPlayback(audioPlayer.highlightPosition, mAdapter)
        Logger.info("chat view onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // On every resume this refreshes pending applications and re-adds the idle loader, which
        // happens in full-screen mode only.
        mViewModel?.refreshApplyInfo()
        addIdleLoadHandler()
        Logger.info("chat view onResume")
    }
}
