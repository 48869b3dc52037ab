/*
 * Backs one chat screen with a single peer by keeping the loaded messages, the session and the
 * unlock state, and publishing them through LiveData and SharedFlow for the UI to observe. It
 * registers as an IMClient observer when built and handles arriving, sent, deleted and updated
 * messages in viewModelScope coroutines. It stops observing in onCleared or
 * updateSessionWhenFinishPage. peerId must be set before the network calls, and getSessionInfo
 * fills sessionId, which the read, topping, clearing and per-session flow filters depend on. The
 * message list is read and changed on the main thread, while store and network loads run under
 * Dispatchers.IO and their results are applied back in viewModelScope.
 */
package os.social.android.chat.viewmodel

import android.os.Looper
import androidx.annotation.UiThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ChatService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.chat.data.FirstReply
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.bean.OSIMSession
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.chat.data.ChatSweetChangeMessageContent
import os.social.android.chat.deep_chat.DeepChatProgressData
import os.social.android.common.activity.PicturePreviewActivity
import os.social.android.ext.ApiState
import os.social.android.ext.postException
import os.social.android.ext.postSuccess
import os.social.android.ext.request
import os.social.android.request.data.chat.ChatMessage
import os.social.android.request.data.chat.ChatRedPacketMessage
import os.social.android.request.data.chat.SessionUnlockInfo
import os.social.android.request.data.line.FreeCallCardData
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.DateUtils
import os.social.android.utils.JsonUtils
import os.social.android.utils.LocaleUtils
import app.translate.TranslateHelper
import android.os.CountDownTimer
import userapi.FollowRepository
import userapi.ProfileService

class ChatViewModel : ViewModel(), IMClient.IMObserver {

    var draftText: String = ""

    /**
     * Backing list, ordered oldest first, because each older page is inserted at index 0; always
     * reach it through messageList.
     */
    private val messages: ArrayList<OSIMMessage> = ArrayList()
    val valueCache = LinkedHashMap<String, Any>()

    val sessionLiveData = MutableLiveData<ApiState<OSIMSession>>()
    val messagesLiveData = MutableLiveData<ApiState<List<OSIMMessage>>>()

    // Keeps the latest session unlock info
    val flow = MutableSharedFlow<SessionUnlockInfo>(replay = 1)
    /** This session's sweet-change messages (11401), for the open chat's title bar and unlock info. */
    val sweetChangeFlow = MutableSharedFlow<ChatSweetChangeMessageContent>(extraBufferCapacity = 8)
    /** The server's reward for my first reply in this chat (IM 11704). */
    val firstReplyFlow = MutableSharedFlow<FirstReply>(extraBufferCapacity = 1)

    /**
     * Used by setRemark, getDeepChatProgress, getFreeCallCard and getSessionUnlockInfo, so it must
     * be set before they run.
     */
    var peerId: String = ""
    /**
     * Empty until getSessionInfo succeeds with a non-null session id; until then the per-session
     * checks in onMessageArrived match only messages whose sessionId is also empty.
     */
    var sessionId: String = ""

    // Set when the last loaded page had fewer than 20 messages
    var hasMoreMessages = false

    /**
     * Each service is created on the first .value access and then reused for the life of this view
     * model.
     */
    val chatServiceLazy = lazy { ChatService() }
    val translateHelper = lazy { TranslateHelper }
    val profileServiceLazy = lazy { ProfileService() }
    val freeCallCardLiveData = MutableLiveData<ApiState<FreeCallCardData>>()
    val followRepositoryLazy = lazy { FollowRepository() }

    val deepChatProgressLiveData = MutableLiveData<ApiState<DeepChatProgressData>>()

    /** Send timeout timers by message id. */
    val connecting = HashMap<String?, CountDownTimer>()
    var lastMessageId: String? = null

    init {
        // Because registration happens at construction, IM callbacks can arrive before peerId or
        // sessionId are set.
        IMClient.addObserver(this)
    }

    fun setRemark(remark: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // runCatching turns a thrown error into a failed Result, so the callback gets false
            // instead of the coroutine failing.
            val result = runCatching {
                IMClient.setRemark(peerId, remark)
            }
            callback(result.isSuccess)
        }
    }

    /**
     * The default target language is read from the saved locale each time the method is called
     * without one.
     */
    fun translate(
        text: String,
        onSuccess: (String?) -> Unit,
        onFailure: (Throwable) -> Unit,
        targetLanguage: String = LocaleUtils.getSavedLocale(MainApplication.instance).language
    ) {
        request({ chatServiceLazy.value.translate(text, targetLanguage) }, { onSuccess(it) }, { onFailure(it) })
    }

    fun setSessionTopping(isTop: Boolean) {
        viewModelScope.launch {
            // Failures are dropped and no state is updated, so the UI gets no signal either way.
            runCatching {
                IMClient.setSessionTopping(sessionId, isTop)
            }
        }
    }

    override fun onMessageArrived(message: OSIMMessage) {
        viewModelScope.launch {
            // Both emits require the message to belong to the open session; if the content does
            // not parse to the expected type, nothing is emitted.
            if (message.contentType == ChatMessage.CONTENT_TYPE_SESSION_SWEET_CHANGE && message.sessionId == sessionId) {
                JsonUtils.fromJson<ChatSweetChangeMessageContent>(message.content, ChatSweetChangeMessageContent::class.java)?.let { sweetChangeFlow.emit(it) }
            }
            if (message.contentType == FirstReply.CONTENT_TYPE_REPLY_FIRST && message.sessionId == sessionId) {
                JsonUtils.fromJson<FirstReply>(message.content, FirstReply::class.java)?.let { firstReplyFlow.emit(it) }
            }
            // Inside launch, this is the coroutine scope, passed along with the view model itself.
            onMessageArrivedCoroutine(this, message, this@ChatViewModel)
            // Only messages from the other side of the open session mark it read, so echoes of my
            // own messages do not trigger a read.
            if (message.sessionId == sessionId && message.from != AccountCenter.userId) {
                IMClient.markRead(sessionId)
            }
        }
    }

    override fun onMessageSent(message: OSIMMessage?) {
        // Null messages are ignored before any coroutine is launched.
        message ?: return
        viewModelScope.launch {
            onMessageSentCoroutine(message, this@ChatViewModel)
        }
    }

    override fun onSendMessageResponse(response: OSIMSendMessageResponse) {
        viewModelScope.launch {
            runCatching { SendMessageResponseHandler(response) }
        }
    }

    override fun onMessageDelete(messageId: String) {
        viewModelScope.launch {
            // Only the first message with the id is removed, and the same list instance is posted
            // again.
            messageList.find {
                it.messageId == messageId
            }?.also {
                messageList.remove(it)
                messagesLiveData.postSuccess(messageList)
            }
        }
    }

    override fun onUpdateMessage(message: OSIMMessage) {
        viewModelScope.launch {
            runCatching { UpdateMessageHandler(message) }
        }
    }

    override fun onUnreadChanged(unread: Long) = Unit

    override fun onClientStateChanged(state: Int) = Unit

    /**
     * The messageList getter only logs when called off the main thread; it does not block the
     * call.
     */
    @UiThread
    fun findMessage(messageId: String): OSIMMessage? {
        return messageList.find { it.messageId == messageId }
    }

    fun getOtherUserMessages(): ArrayList<OSIMMessage> {
        // filterTo builds a new ArrayList, so the caller can change the result without touching
        // messageList.
        return messageList.filterTo(ArrayList()) {
            it.contentType == 103 && it.from != AccountCenter.userId
        }
    }

    fun follow(userId: String, callback: (() -> Unit)?) {
        // The caller's callback is passed only as the success handler, and the failure handler is
        // empty.
        request({ followRepositoryLazy.value.follow(userId) }, { callback?.invoke() }, {})
    }

    fun getSessionInfo() {
        viewModelScope.launch {
            runCatching {
                // Loading is set synchronously through value before the IO work starts, which
                // requires the main thread.
                sessionLiveData.value = ApiState.Loading("")
                withContext(Dispatchers.IO) {
                    // A null session is turned into an exception so that it reaches onFailure and
                    // is posted as an error.
                    getSessionInfoCoroutine(this@ChatViewModel) ?: throw IllegalStateException("no session with $peerId")
                }
            }.onSuccess { session ->
                session.sessionId?.let {
                    // If the returned session has no id, the previous sessionId is kept.
                    sessionId = it
                }
                sessionLiveData.postSuccess(session)
            }.onFailure {
                sessionLiveData.postException(it)
            }
        }
    }

    fun showImagePreview(activity: FragmentActivity, message: OSIMMessage) {
        val imageList = messageList.filter {
            it.contentType == 102
        }.map {
            // A missing image URL becomes "" so that the URL list stays index-aligned with the
            // type-102 messages.
            Pair(it.messageId, JsonUtils.fromJson<OSIMMessage.Image>(it.content, OSIMMessage.Image::class.java)?.imageUrl ?: "")
        }
        val urlList = imageList.map {
            it.second
        }
        PicturePreviewActivity.Launcher.start(
            activity,
            ArrayList(urlList),
            imageList.indexOfFirst {
                it.first == message.messageId
            }
        )
    }

    val messageList: ArrayList<OSIMMessage>
        get() {
            if (!Looper.getMainLooper().isCurrentThread) {
                AppLog.error("tag_chat_message", "just main thread can access messageList")
            }
            return messages
        }

    fun getProfile(userId: String, onResult: (AccountProfile?) -> Unit) {
        request({ profileServiceLazy.value.getProfile(userId, "").data }, onResult, {
        })
    }

    fun getDeepChatProgress() {
        if (AppLog.enabled) {
            AppLog.debug("tag_chat", "deep chat request progress to = $peerId")
        }
        request({ chatServiceLazy.value.getChatTaskProgress(peerId) }, deepChatProgressLiveData)
    }

    fun getFreeCallCard() {
        request({ chatServiceLazy.value.getCallCard(peerId) }, freeCallCardLiveData)
    }

    fun getSessionUnlockInfo() {
        request({ chatServiceLazy.value.getSessionUnlock(peerId) }, { info ->
            info?.also {
                // A null result is skipped; otherwise the value lands in the replay cache, which
                // cachedUnlockInfo reads.
                flow.tryEmit(it)
            }
        }, {

        })
    }

    fun cachedUnlockInfo(): SessionUnlockInfo? {
        // Returns null until a successful getSessionUnlockInfo has emitted.
        return flow.replayCache.lastOrNull()
    }

    fun markRead() {
        viewModelScope.launch {
            runCatching {
                IMClient.markRead(sessionId)
            }
        }
    }

    fun clearSessionMessage() {
        viewModelScope.launch {
            runCatching {
                IMClient.clearSessionMessage(sessionId)
            }
            // The local list is cleared and posted even if the IM clear call failed.
            messageList.clear()
            messagesLiveData.postSuccess(messageList)
        }
    }

    fun loadMoreMessageList(isRefresh: Boolean) {
        viewModelScope.launch {
            runCatching {
                messagesLiveData.value = ApiState.Loading("")
                // The offset is taken on the main thread before loading; for example, with 40
                // messages already loaded, 40 is passed.
                val offset = messageList.size
                withContext(Dispatchers.IO) {
                    // A null page becomes an empty list, and null entries are dropped.
                    loadMoreMessageListCoroutine(this@ChatViewModel, isRefresh, offset).orEmpty().filterNotNull()
                }
            }.onSuccess {
                if (isRefresh) {
                    messageList.clear()
                }
                // Inserting at 0 puts an older page ahead of the current messages; for example, 20
                // new items take positions 0 to 19.
                messageList.addAll(0, it.toList())
                // For example, a page of 20 sets this to false, while a page of 7 sets it to true.
                hasMoreMessages = it.size < 20
                viewModelScope.launch {
                    // The success path posts the list only through this helper, after the
                    // match-tip cleanup.
                    handleDeleteExpiredMatchMessageTips()
                }
                markRead()
            }.onFailure {
                messagesLiveData.postException(it)
            }
        }
    }

    fun sendMessage(message: OSIMMessage) {
        viewModelScope.launch {
            sendMessageCoroutine(message)
        }
    }

    fun updateSessionWhenFinishPage() {
        // Removes the observer here, so no IM callbacks reach this view model after the page
        // closes.
        IMClient.removeObserver(this)
        runCatching {
            // Runs only when the cached sweetValue is above 0 and the session is known; no cached
            // info counts as 0, so nothing runs.
            if ((cachedUnlockInfo()?.sweetValue ?: 0F) > 0F && sessionId.isNotEmpty()) {
                // GlobalScope lets the update outlive viewModelScope, which is cancelled when the
                // view model is cleared, and the empty handler absorbs its exceptions.
                GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                    updateSessionCoroutine()
                }
            }
        }.onFailure {
            AppLog.error("chat_session", "update session error3: ${it.message}")
        }
    }

    fun findLastRedPacket(): OSIMMessage? {
        // findLast returns the newest matching message, given that the list is ordered oldest
        // first.
        return messageList.findLast {
            // A match is a type-118001 message from the other user, not flagged reply=true in
            // extraMap, whose content either fails to parse or has an overdue time not yet expired
            // (a null overdue is checked as 0).
            it.contentType == 118001 &&
                it.from != AccountCenter.userId &&
                it.extraMap?.get("reply")?.toBoolean() != true &&
                JsonUtils.fromJson<ChatRedPacketMessage>(it.content, ChatRedPacketMessage::class.java).let { redPacket ->
                    redPacket == null || !DateUtils.isExpired(redPacket.overdue ?: 0L)
                }
        }
    }

    /**
     * Keeps only the newest match tip of the loaded messages, deleting the older ones, then shows
     * the list.
     */
    private suspend fun handleDeleteExpiredMatchMessageTips() {
        // Since the list runs oldest to newest, dropLast(1) keeps the newest tip; for example, 3
        // tips lead to 2 removals, and 0 or 1 tips lead to none.
        val expired = messageList.filter { it.isMatchMessageTips() }.dropLast(1)
        if (expired.isNotEmpty()) {
            // toSet() gives removeAll a set to check membership against.
            messageList.removeAll(expired.toSet())
            val ids = expired.mapNotNull { it.messageId }
            // The removed tips are also deleted from the local message store, on IO, by their
            // non-null ids.
            withContext(Dispatchers.IO) { IMClient.messageManager.messageStore.dao.deleteByMessageIds(ids) }
        }
        // Posts the list even when nothing was removed, which is how a loaded page reaches the UI.
        messagesLiveData.postSuccess(messageList)
    }

    override fun onCleared() {
        IMClient.removeObserver(this)
    }
}
