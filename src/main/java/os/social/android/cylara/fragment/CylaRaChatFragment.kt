/*
 * Shows a room's chat in a RecyclerView and feeds it in batches instead of one item at a time.
 * Items from the view model's messageFlow go into a blocking queue, and a repeating IO coroutine
 * drains them on each tick. It hands each batch to the main thread through pendingMessages, and
 * processQueuedItems then appends it, raises mention notices, scrolls or shows the new-message
 * banner, and trims the list once it grows too long. The autoScroll flag is shared state: the
 * scroll listener sets it whenever scrolling stops, and the append and translate paths read it.
 * Adapter callbacks start translation, red packet opening and lucky gift greetings, and onDestroy
 * cancels animators, the timer job and any queued items.
 */
package os.social.android.cylara.fragment

import app.queue.ClickActionHandler
import app.queue.EventHandler
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLog
import app.cylara.ui.ChatActionCallback
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketDialog
import listeners.CallbackAction
import actions.MessageConfig
import actions.TranslateResultHandler
import chat.ChatItem
import app.ui.listeners.MultiTargetClickListener
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.util.CommonUtils
import app.chat.ui.ChatLambdaDispatcher
import dispatch.FragmentActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.cylara.ui2.CylaRaChatMentions
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.adapter.CylaRaChatMessageTextViewHolder
import os.social.android.cylara.data.CylaRaChatItemViewType
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.cylara.viewmodel.CylaRaChatViewModel
import os.social.android.chat.view.MessageOperationPopupView
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.CylaRaItemChatTextBinding
import os.social.android.databinding.FragmentCylaRaChatBinding
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.CylaRaPraiseAction
import os.social.android.request.data.config.ConfigCenter
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.RichTextHelper
import os.social.android.utils.StringUtils
import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes
import os.social.android.widget.xpop.LoadingDialog
import app.stats.StatsReporter
import unnamed.ViewActionHandler
import ui.util2.hideView
import ui.util2.setThrottledClickListener
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

class CylaRaChatFragment :
    BaseFragment<CylaRaChatViewModel, FragmentCylaRaChatBinding>() {

    /**
     * Supplies maxMessage (the cap on each drain), maxWaitMs (the gap between ticks) and
     * enableAnimation.
     */
    private val chatConfig = MessageConfig()
    /**
     * Its hasMention flag is read when a batch lands and cleared by the scroll listener.
     */
    private val mentionNotifier = CylaRaChatMentions()
    /**
     * Unbounded and thread-safe: the collector in initData adds to it, and the timer coroutine on
     * Dispatchers.IO drains it, so neither side needs a lock.
     */
    private val messageQueue = LinkedBlockingQueue<ChatItem>()
    /**
     * True while the list sits at its bottom; the scroll listener updates it only when scrolling
     * comes to rest.
     */
    var autoScroll = true
    /**
     * The repeating drain loop; it stays null until the first message arrives.
     */
    private var timerJob: Job? = null
    /**
     * Holds every spinner started by translate so that onDestroy can cancel them all.
     */
    private val translatingAnimators = mutableSetOf<ObjectAnimator>()

    var messageOperationPopup: MessageOperationPopupView? = null

    /**
     * Written only inside the main-thread coroutine, right before processQueuedItems reads it.
     */
    private val pendingMessages = CopyOnWriteArrayList<ChatItem>()

    /**
     * Lazy because it needs viewLifecycleOwner, which a Fragment only provides once its view
     * exists.
     */
    val adapter: CylaRaChatAdapter by lazy { CylaRaChatAdapter(viewLifecycleOwner) }

    /**
     * Runs on the IO timer thread on every tick; an empty queue returns early without dispatching
     * anything.
     */
    private fun processQueuedMessages() {
        runCatching {
            val queue = messageQueue
            if (queue.isEmpty()) return

            // Each tick drains into its own list. It is copied into pendingMessages on the main
            // thread just before processQueuedItems reads it.
            val batch = ArrayList<ChatItem>().also {
                // Takes at most maxMessage items per tick: with 120 queued and a cap of 50, 50 go
                // now and 70 wait for later ticks.
                queue.drainTo(it, chatConfig.maxMessage)
            }
            if (batch.isNotEmpty()) {
                // The tick runs on IO, so the adapter work is moved to Main.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    pendingMessages.clear()
                    pendingMessages.addAll(batch)
                    processQueuedItems()
                }
            }
        }.onFailure {
            CommonUtils.logGlobalError("tag_audio_room audio room processQueuedMessages error", it)
        }
    }

    /**
     * Must run on the main thread, since it changes the adapter and the views.
     */
    private fun processQueuedItems() {
        val batch = pendingMessages
        // This block is skipped when the binding is gone, but the trim below still runs.
        dataBindingOrNull?.runCatching {
            val chatRv = this.chatRV
            // Read before addData so that the first batch jumps straight to the last item.
            val wasEmpty = adapter.itemCount == 0
            adapter.addData(batch)
            batch.forEach { item ->
                if (item.viewType == CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TEXT) {
                    // Only text items that carry a message are checked for mentions.
                    val message = item.getMessage() ?: return@forEach
                    mentionNotifier.notifyMentions(message, autoScroll, this, chatRv)
                }
            }
            // A first load uses scrollToPosition to jump there; later batches go through
            // scrollToEnd.
            if (wasEmpty) {
                chatRv.scrollToPosition(adapter.itemCount - 1)
            } else if (autoScroll) {
                scrollChat("handleChatItem")
            } else {
                // When the user has scrolled up, the banner appears only if no mention notice is
                // pending.
                newMessageCL.isVisible = !mentionNotifier.hasMention
            }
        }?.onFailure {
            CommonUtils.logGlobalError("handle audio room chat item error: ", it)
        }

        // Trim the chat list once it grows past the configured maximum, keeping the first items
        runCatching {
            val currentList = adapter.data
            val currentSize = currentList.size
            // Takes room_message_max_count from ConfigCenter through StringUtils.toIntOrDefault,
            // with 500 as the default; without a view model it is 0, which turns trimming off.
            val maxMessages = if (viewModelOrNull != null) {
                val config = ConfigCenter.getConfig().list["room_message_max_count"]
                StringUtils.toIntOrDefault(500, config?.name)
            } else {
                0
            }
            // Does nothing when the maximum is not positive or the list holds 10 items or fewer.
            if (maxMessages <= 0 || currentSize <= 10) return@runCatching

            // Gives some slack so that not every batch rebuilds the list: a maximum of 500 means
            // trimming starts only above 600 items.
            val threshold = (maxMessages * 1.2f).toInt()
            // The first 3 items stay at the head. For example, 601 items with a maximum of 500
            // become the first 3 plus the last 497, which is 500.
            val trimCount = if (viewModelOrNull != null) 3 else 0
            CommonUtils.logCylaRa("trim chat items -> size: $currentSize, max size: $maxMessages, threshold: $threshold")

            if (currentSize > threshold) {
                val newList = currentList.toMutableList().let { all ->
                    ArrayList<ChatItem>().apply {
                        addAll(all.take(trimCount))
                        addAll(all.takeLast((maxMessages - trimCount)))
                    }
                }
                // The trimmed list is stored back in CylaRaCenter, so initView restores the
                // trimmed list rather than the old full one.
                CylaRaCenter.pendingMessages = newList
                adapter.setList(newList)
                dataBindingOrNull?.chatRV?.let {
                    // After setList the list is scrolled back to the end if it was flagged
                    // needScrollEnd or was already at the bottom.
                    val canScrollDown = it.canScrollVertically(1)
                    if (it.needScrollEnd || !canScrollDown) {
                        dataBindingOrNull?.chatRV?.scrollToEnd("trimList")
                    }
                }
                CommonUtils.logCylaRa("trim chat items success size: ${newList.size}")
            }
        }.onFailure {
            CommonUtils.logGlobalError("chat items remove error: ", it)
        }
    }

    /**
     * Wraps scrollToEnd and logs any failure; it does nothing when the binding is gone.
     */
    fun scrollChat(reason: String) {
        runCatching {
            dataBindingOrNull?.chatRV?.scrollToEnd(reason)
        }.onFailure {
            CommonUtils.logGlobalError("audio room scroll chat error ", it)
        }
    }

    /**
     * Shows a pending state on the item, then hands the plain text to the view model. It returns
     * early without a view model or rich text, and changes nothing when the holder isn't a text
     * view holder.
     */
    fun translate(message: CylaRaMessage, holder: BaseViewHolder) {
        val model = viewModelOrNull ?: return
        val richText = message.richText ?: return

        fun chatTextHolder(): CylaRaItemChatTextBinding? =
            (holder as? CylaRaChatMessageTextViewHolder)?.dataBinding

        chatTextHolder()?.apply {
            autoTranslateIV.isVisible = false
            translatingIV.isVisible = true
            translateTV.isVisible = true
            // Resets the text, color, every paint flag and the start drawable left by an earlier
            // result, so the placeholder looks the same each time.
            translateTV.text = "..."
            translateTV.setTextColorRes(R.color.White_55)
            translateTV.paintFlags = 0
            translateTV.setStartDrawable(0)

            // Reuses the animator kept in the view's tag so that taps on a recycled view don't
            // pile up animators; each cycle spins three turns in 1000 ms and repeats without end.
            val animator = (translatingIV.tag as? ObjectAnimator).let {
                it ?: ObjectAnimator.ofFloat(translatingIV, "rotation", 0f, 360f * 3).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                }
            }
            animator.start()
            translatingIV.tag = animator
            // The set keeps a reused animator only once.
            translatingAnimators.add(animator)
            if (autoScroll) {
                scrollChat("translate")
            }

            model.translate(
                RichTextHelper.toPlainText(richText),
                TranslateResultHandler(this@CylaRaChatFragment, message, this, holder, 0),
                ChatActionCallback(this@CylaRaChatFragment, message, this, holder)
            )
        }
    }

    /**
     * Does nothing unless the activity is a CylaRaActivity with a red packet helper and a red
     * packet view model. Otherwise it takes one of three paths: a countdown sheet, the receive
     * history or an open request.
     */
    private fun openRedPacket(packet: CylaRaRedPacket, position: Int) {
        val roomActivity = activity as? CylaRaActivity ?: return
        val helper = roomActivity.redPacketHelper ?: return
        val hostActivity = helper.activity
        val redPacketViewModel = hostActivity.redPacketViewModel ?: return
        // Before the opening time the countdown sheet is shown, with the room and session ids and
        // the packet wrapped in a response whose second value is empty.
        if (!packet.isReachOpenTime()) {
            AppLog.info("tag_audio_room_red_packet", "open red packet, show countdown")
            val roomId = hostActivity.roomId
            val sessionId = hostActivity.sessionId
            val response = CylaRaRedPacketResponse(packet, "")
            val fragmentManager: FragmentManager? = hostActivity.supportFragmentManager
            if (fragmentManager != null) {
                val bundle = Bundle().apply {
                    putString("room_id", roomId)
                    putString("room_session_id", sessionId)
                    putParcelable("red_packet", response)
                }
                // The sheet opens at full height and cannot be dragged; its open callback is
                // passed to the helper.
                BaseContainerSheetFragment.show(
                    fragmentManager,
                    { CylaRaRedPacketDialog().also { it.openCallback = { response -> actions.DispatchingCallback(helper, 16)(response) } } },
                    tag = "fragment_tag_audio_room_red_packet_list",
                    config = BaseBottomSheetConfig(
                        peekHeightRatio = 1.0f,
                        isDraggable = false,
                        extraParams = bundle,
                        defaultBgResId = R.drawable.bg_dialog_transparent,
                        isImmersive = true
                    )
                )
            }
        } else if (packet.openResponse != null) {
            AppLog.info("tag_audio_room_red_packet", "open red packet, already open")
            // An already opened packet shows a loading dialog, kept on the activity, and fetches
            // who received it.
            hostActivity.loadingDialog = LoadingDialog.show(hostActivity)
            redPacketViewModel.getRedPacketReceiveHistory(packet.id)
        } else {
            // Otherwise it shows a loading dialog and asks the view model to open the packet for
            // this room and session.
            hostActivity.loadingDialog = LoadingDialog.show(hostActivity)
            redPacketViewModel.openRedPacket(packet, hostActivity.roomId, hostActivity.sessionId)
        }
    }

    private fun luckGiftGreetOrAddOne(action: CylaRaPraiseAction) {
        runCatching {
            // Only greet (1) and add-one (2) actions are handled
            if (action.localGreetType != 1 && action.localGreetType != 2) return
            val roomInfo = CylaRaCenter.roomInfo
            viewModelOrNull?.let { model ->
                val userId = action.sender?.userId ?: ""
                model.greetLuckGift(
                    userId,
                    roomInfo.profile.roomId,
                    roomInfo.profile.sessionId,
                    action.localGreetType,
                    action.giftId ?: "",
                    action.richText?.translateKey ?: "",
                    ViewActionHandler(22, this, action)
                )
            }
            // Type 1 reports the thumbs-up event and type 2 reports the plus-one event.
            val eventName = if (action.localGreetType == 1) "lucky_gift_thumbs_up" else "lucky_gift_plsu_one"
            val roomId = roomInfo.profile.roomId
            // A missing sender is reported as the text "null", since Kotlin's toString on a null
            // value gives that.
            StatsReporter.reportEvent(
                eventName,
                mapOf("room_id" to roomId, "thumbed_up_user_id" to action.sender?.userId.toString())
            )
        }.onFailure {
            CommonUtils.logGlobalError("luck gift greet click error", it)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_audio_room_chat

    /**
     * Sets up the RecyclerView and restores earlier messages; nothing happens if the binding or
     * the view model is missing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        dataBindingOrNull?.also { chatBinding ->
            viewModelOrNull?.also { model ->
                val viewPool = RecyclerView.RecycledViewPool().apply {
                    // The pool keeps up to 10 recycled text-item views.
                    setMaxRecycledViews(CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TEXT.getType(), 10)
                }

                chatBinding.chatRV.also { chatRv ->
                    chatRv.setRecycledViewPool(viewPool)
                    chatRv.setItemViewCacheSize(10)
                    // Starts with no item animator so that the restored list appears without
                    // animating.
                    chatRv.itemAnimator = null
                    runCatching { chatRv.adapter = adapter }
                    chatRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // Adds 4 dp above and below each item, which leaves 8 dp between
                            // neighbours.
                            outRect.top = DisplayUtils.dpToPx(4f)
                            outRect.bottom = DisplayUtils.dpToPx(4f)
                        }
                    })
                    chatRv.clickListener = MultiTargetClickListener(chatRv, 9)
                    model.messagesProvider = ChatLambdaDispatcher(this, 7)
                    runCatching {
                        // Restores the list kept in CylaRaCenter, which the trim step also writes.
                        val messages = CylaRaCenter.pendingMessages
                        adapter.setList(messages)
                        if (chatConfig.enableAnimation) {
                            // The animator is set only after the restored list is loaded, so only
                            // later messages animate.
                            chatRv.itemAnimator = CylaRaMessageAnimator(chatConfig)
                        }
                        chatRv.scrollToEnd("init")
                    }.onFailure { error ->
                        CommonUtils.logGlobalError("audio room chat messages error: ", error)
                    }
                }
            }
        }
    }

    /**
     * Connects the adapter callbacks and the scroll handling to this fragment; nothing happens
     * without a binding and a view model.
     */
    override fun initListeners() {
        dataBindingOrNull?.also { chatBinding ->
            viewModelOrNull?.also { model ->
                adapter.onUserClick = ClickActionHandler(24, model, this)
                adapter.userClickCallback = CallbackAction(this, 5)
                adapter.longClickHandler = FragmentActionHandler(this, 3)
                adapter.onTranslateClick = ::translate
                adapter.onRedPacketClick = ::openRedPacket
                adapter.praiseListener = ::luckGiftGreetOrAddOne
                chatBinding.chatRV.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // canScrollVertically(1) is false only at the bottom, which is the one
                            // case where auto-scroll comes back on and the banner is hidden.
                            if (!recyclerView.canScrollVertically(1)) {
                                chatBinding.newMessageCL.isVisible = false
                                autoScroll = true
                            } else {
                                autoScroll = false
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Any vertical movement hides a visible mention notice and clears
                        // hasMention, so the next batch can show the banner again.
                        if (dy != 0 && chatBinding.mentionNotifyView.isVisible) {
                            chatBinding.mentionNotifyView.hideView()
                            mentionNotifier.hasMention = false
                        }
                    }
                })
                chatBinding.newMessageCL.setThrottledClickListener { EventHandler(this, 28)(it) }
            }

        }
    }

    /**
     * The collector body never suspends, so collectLatest does not drop any message: each one is
     * added to the queue.
     */
    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelOrNull?.messageFlow?.collectLatest { msg ->
                // Start the queue timer once; later messages only get queued
                if (timerJob?.isActive != true) {
                    synchronized(this@CylaRaChatFragment) {
                        if (timerJob?.isActive != true) {
                            CommonUtils.logCylaRa("startTimer")
                            timerJob?.cancel()
                            timerJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                try {
                                    while (isActive) {
                                        processQueuedMessages()
                                        // A queued message waits at most about one maxWaitMs plus
                                        // the drain time before it is shown.
                                        delay(chatConfig.maxWaitMs)
                                    }
                                } catch (e: Throwable) {
                                    // kotlinx's CancellationException is the java.util.concurrent
                                    // one on the JVM, so a normal stop during delay is not logged.
                                    if (e !is CancellationException) {
                                        CommonUtils.logGlobalError("tag_audio_room audio room error", e)
                                    }
                                }
                            }
                        }
                    }
                }
                messageQueue.add(msg)
            }
        }
    }

    /**
     * Cleans up everything the fragment started itself: animators, the tips view, the timer and
     * the queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            translatingAnimators.apply {
                forEach { it.cancel() }
                clear()
            }
            dataBindingOrNull?.bottomTipsView?.clear()
            // The timer is stopped before the queue is cleared, so any messages still queued are
            // dropped.
            timerJob?.cancel()
            messageQueue.clear()
        }.onFailure {
            CommonUtils.logGlobalError("audio room chat page destroy error", it)
        }
    }

}
