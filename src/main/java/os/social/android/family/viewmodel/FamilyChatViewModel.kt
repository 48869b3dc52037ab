package os.social.android.family.viewmodel

import os.social.android.request.error.ApiException
import os.social.android.request.data.translate.TranslateResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.family.AppUtils
import app.family.FamilyApiProvider
import app.family.chat.ChatEvent
import app.family.chat.FamilyChatItem
import app.translate.TranslateHelper
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import os.android.im.IMClient
import os.android.im.bean.OSIMMention
import os.android.im.bean.OSIMMessage
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyApplyInfo
import os.social.android.family.data.FamilyChatItemViewType
import os.social.android.family.data.FamilyChatResponse
import os.social.android.family.data.FamilyNewUserWelcomeResponse
import os.social.android.family.data.FamilyRole
import os.social.android.family.data.FamilyUserEnterChatMessage
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.data.addUserInfo
import os.social.android.family.data.toChatItem
import os.social.android.family.domain.GetFamilyDetailInfoUseCase
import os.social.android.family.domain.GetMyFamilyInfoUseCase
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.request.data.ApiResponse
import com.google.gson.JsonObject

/**
 * The family group chat: the stored and arriving messages of the family session as list items,
 * sending (text, audio, image), the family's info and the current user's place in it. The chat view
 * collects the flows; the list itself is the adapter's, read through [uiItemsProvider].
 */
class FamilyChatViewModel : ViewModel() {
    var sessionId = ""
    var familyId = ""

    /** The adapter's items; the chat view sets it when it binds. */
    var uiItemsProvider: () -> List<Any?> = { emptyList() }
    val uiItems: List<FamilyChatItem> get() = uiItemsProvider().filterIsInstance<FamilyChatItem>()
    fun getChatItems(): List<FamilyChatItem> = uiItems
    /** The voice messages others sent, in list order, for playing one after another. */
    val otherUserMessages: List<FamilyChatItem> get() = uiItems.filter { it.viewType == FamilyChatItemViewType.AUDIO_RECEIVED }

    /** Members mentioned in the message being typed. */
    val mentions = mutableListOf<OSIMMention>()
    var welcomeShown = false
    var isDeputy = false
    var myUserInfo: FamilyUserInfo? = null

    val userManager = GetMyFamilyInfoUseCase(AppUtils())
    private val detailUseCase = GetFamilyDetailInfoUseCase(AppUtils())
    val lazyHolder = lazy { TranslateHelper }
    val messageMap = ConcurrentHashMap<String, OSIMMessage>()
    val jobMap = ConcurrentHashMap<String, Job>()
    private var loadedCount = 0
    /** Messages are added one at a time, in the order they arrive or are sent (each waits for its sender's info off the main thread). */
    private val itemOrder = Mutex()

    val familyChatFlow = MutableSharedFlow<FamilyChatResponse>(replay = 1)
    /** Stored messages put in front of the list: (items, isRefresh, hasNoMoreData). */
    val updateFlow = MutableSharedFlow<Triple<List<Any>, Boolean, Boolean>>()
    /** One item added at a position, -1 for the end: (item, position, from). */
    val newMessageFlow = MutableSharedFlow<Triple<FamilyChatItem, Int, String>>()
    /** Items added together (a time item and its message): (items, position, from). */
    val sendFlow = MutableSharedFlow<Triple<List<Any>, Int, String>>()
    /** An item changed in place: (position, item, payload or null for a full rebind). */
    val removeFlow = MutableSharedFlow<Triple<Int, Any, ChatEvent?>>()
    /** Pending join requests of the family, for managers. */
    val muteFlow = MutableSharedFlow<FamilyApplyInfo>()
    /** Gifts to play, with the message that carried them. */
    val errorFlow = MutableSharedFlow<Pair<FamilyChatGift, OSIMMessage>>()
    /** Members entering the chat. */
    val readFlow = MutableSharedFlow<FamilyUserEnterChatMessage>()
    /** The new-user welcome to show. */
    val refreshFlow = MutableSharedFlow<FamilyNewUserWelcomeResponse>()

    val imObserver = object : IMClient.IMObserver {
        override fun onUnreadChanged(unread: Long) {
        }

        override fun onMessageArrived(message: OSIMMessage) {
            if (!isCurrentSessionMessage(message)) return
            launchUIWithLifecycle {
                updateOrAddItem(message, "onMessageArrived")
                if (message.contentType == 120001 && message.from != IMClient.currentUserId) {
                    (message.toChatItem().extra as? FamilyChatGift)?.let { emitReceivedGift(it, message) }
                }
            }
        }

        override fun onMessageSent(message: OSIMMessage?) {
            if (message == null || !isCurrentSessionMessage(message)) return
            launchUIWithLifecycle { updateItemInPlace(message) }
        }

        override fun onClientStateChanged(state: Int) {
        }

        override fun onUpdateMessage(message: OSIMMessage) {
            if (!isCurrentSessionMessage(message)) return
            message.messageId?.let { jobMap.remove(it)?.cancel() }
            message.localId?.let { jobMap.remove(it)?.cancel() }
            launchUIWithLifecycle { updateItemInPlace(message) }
        }

        override fun onCommandMessageReceived(message: OSIMMessage) {
            if (isCurrentSessionMessage(message)) onCommandMessageReceived(message)
        }
    }

    /** Starts listening to the IM and marks the family session as the one being read. */
    fun initChat() {
        IMClient.addObserver(imObserver)
        IMClient.currentSessionId = sessionId
        if (sessionId.isNotEmpty()) IMClient.markRead(sessionId)
    }

    override fun onCleared() {
        IMClient.removeObserver(imObserver)
        if (IMClient.currentSessionId == sessionId) IMClient.currentSessionId = null
        super.onCleared()
    }

    fun isCurrentSessionMessage(message: OSIMMessage) = message.sessionId == sessionId && sessionId.isNotEmpty()

    /** The newest stored messages, oldest first, replacing nothing: they go in front of the list. */
    fun loadSessionMessages() {
        launchIOWithLifecycle {
            val messages = IMClient.getFamilyMessages(PAGE_SIZE, sessionId)
            loadedCount = messages.size
            val items = withTimeItems(messages.reversed())
            launchUIWithLifecycle { updateFlow.emit(Triple(items, true, messages.size < PAGE_SIZE)) }
        }
    }

    /** The page of stored messages before those shown. */
    fun loadMoreMessages() {
        launchIOWithLifecycle {
            val page = IMClient.getFamilyMessages(loadedCount + PAGE_SIZE, sessionId).drop(loadedCount)
            loadedCount += page.size
            val items = withTimeItems(page.reversed())
            launchUIWithLifecycle { updateFlow.emit(Triple(items, false, page.size < PAGE_SIZE)) }
        }
    }

    private suspend fun withTimeItems(messages: List<OSIMMessage>): List<Any> {
        val items = mutableListOf<Any>()
        var last = 0L
        for (message in messages) {
            if (message.sendTime - last > TIME_GAP) {
                items.add(FamilyChatItem(FamilyChatItemViewType.TIME, OSIMMessage()).apply { extra = message.sendTime })
            }
            last = message.sendTime
            items.add(message.toChatItem().addUserInfo(false))
        }
        return items
    }

    /** A time item before [message] when the last item is older than five minutes, else null. */
    fun insertTimeItemIfNeeded(message: OSIMMessage): FamilyChatItem? {
        val last = uiItems.lastOrNull { it.viewType != FamilyChatItemViewType.TIME }?.message?.sendTime ?: 0L
        if (message.sendTime - last <= TIME_GAP) return null
        return FamilyChatItem(FamilyChatItemViewType.TIME, OSIMMessage()).apply { extra = message.sendTime }
    }

    /** Replaces the item of [message] (by server or local id), or adds it at the end, after the messages handed over before it. */
    suspend fun updateOrAddItem(message: OSIMMessage, stage: String) = itemOrder.withLock {
        val exists = uiItems.any {
            (message.messageId != null && it.message.messageId == message.messageId) ||
                (message.localId != null && it.message.messageId == message.localId) ||
                (message.localId != null && it.message.localId == message.localId)
        }
        if (exists) {
            updateItemInPlace(message)
        } else {
            emitUpdatedItem(message, stage, message.toChatItem().addUserInfo(false))
        }
    }

    fun getNextSeq(): Long = (uiItems.maxOfOrNull { it.message.seq ?: 0L } ?: 0L) + 1

    fun sendMessage(message: OSIMMessage) {
        viewModelScope.launch { sendMessageWithTimeout(this, message) }
    }

    fun sendTextMessage(content: String) {
        val atList = mentions.filter { m -> m.text != null && content.contains("@${m.text}") }
        mentions.clear()
        sendMessage(
            IMClient.createTextMessage(content, sessionId, familyId, familyId, 2, getNextSeq(), atList.ifEmpty { null })
        )
    }

    fun sendAudioMessage(path: String, duration: Int) {
        sendMessage(
            IMClient.createAudioMessage(
                OSIMMessage.Audio(path, java.io.File(path).length(), duration.toLong().coerceAtLeast(1)),
                sessionId, familyId, familyId, 2, getNextSeq()
            )
        )
    }

    /** Greets the new members: the server posts the greeting to the family chat. */
    fun sendWelcomeReply() {
        launchIOWithLifecycle {
            runCatching {
                FamilyApiProvider.familyApi.sendGreetMessage(JsonObject().apply { addProperty("family_id", familyId.ifEmpty { "0" }) })
            }
        }
    }

    fun loadFamilyInfo() {
        launchIOWithLifecycle {
            detailUseCase(familyId).getOrNull()?.let { response ->
                launchUIWithLifecycle { familyChatFlow.emit(response) }
            }
        }
    }

    /** The members (for names, roles and mentions) and the current user's own entry. */
    fun loadMembers() {
        launchIOWithLifecycle {
            val users = FamilyUserManager.getRemoteMyFamilyUserInfos(familyId) ?: return@launchIOWithLifecycle
            val me = users[IMClient.currentUserId ?: ""]
            launchUIWithLifecycle {
                myUserInfo = me
                isDeputy = me?.role == FamilyRole.DEPUTY
                refreshApplyInfo()
            }
        }
    }

    fun getMyUserInfoRemote() {
        launchIOWithLifecycle {
            val me = FamilyUserManager.getRemoteUserInfo(IMClient.currentUserId ?: "", familyId)
            launchUIWithLifecycle { myUserInfo = me }
        }
    }

    fun updateUserInfo(userId: String) {
        launchUIWithLifecycle { refreshUserInfo(userId) }
    }

    fun updateFamilyDetailInfo() = loadFamilyInfo()

    /** The greeting a new member gets when entering the chat. */
    fun loadRoomState() {
        launchIOWithLifecycle {
            val response = runCatching { getWelcomeNewUser() }.getOrNull()?.data
            launchUIWithLifecycle { emitWelcomeNewUser(response) }
        }
    }

    /** Pending join requests, shown to the managers who review them. */
    fun refreshApplyInfo() {
        if (myUserInfo?.role?.isManager() != true) return
        launchIOWithLifecycle {
            val info = runCatching {
                FamilyApiProvider.familyApi.getFamilyApplyInfo(JsonObject().apply { addProperty("family_id", familyId.ifEmpty { "0" }) })
            }.getOrNull()?.data ?: return@launchIOWithLifecycle
            FamilyActionCallback(this@FamilyChatViewModel, 0).invoke(info)
        }
    }

    suspend fun refreshApplyInfoResult(viewModel: FamilyChatViewModel, info: FamilyApplyInfo) {
        viewModel.muteFlow.emit(info)
    }

    fun isMuted(): Boolean = myUserInfo?.mutePunishInfo?.isPunishing() == true

    fun isMutedInFamily(): Boolean = isMuted()

    /** Translates a text message and keeps the translation in its "translate" extra. */
    fun refreshMessageTranslation(message: OSIMMessage, targetLang: String) {
        val text = message.content ?: return
        launchIOWithLifecycle {
            val result: ApiResponse<*>? = runCatching { TranslateHelper.translate(text, targetLang) }.getOrNull()
            val translated = (result?.data as? os.social.android.request.data.translate.TranslateResult)?.toString()
            IMClient.setMessageExtra(message, "translate", translated)
            launchUIWithLifecycle { updateItemInPlace(message) }
        }
    }

    /** Translates [text] into the device language; the result or the failure comes on the main thread. */
    fun translate(text: String, callback: (TranslateResult) -> Unit, exceptionCallback: (Throwable) -> Unit) {
        launchIOWithLifecycle {
            runCatching { TranslateHelper.translate(text, java.util.Locale.getDefault().language) }
                .onSuccess { response ->
                    launchUIWithLifecycle {
                        if (response.isSuccess()) callback(response.data) else exceptionCallback(ApiException(response.code, response.msg))
                    }
                }
                .onFailure { e -> launchUIWithLifecycle { exceptionCallback(e) } }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        const val TIME_GAP = 5 * 60 * 1000L
    }
}
