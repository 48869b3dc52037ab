/*
 * Backs an audio-room chat screen. At construction it registers an IM observer, and it removes
 * that observer in onCleared(). CylaRaMessageHandler turns each arriving message into chat items,
 * which go out on messageFlow, and the screen's current list from messagesProvider is then copied
 * into CylaRaCenter.pendingMessages. The remaining methods wrap network calls through request():
 * room user info, translation into the saved locale's language, and a lucky-gift prize greeting.
 */
package os.social.android.cylara.viewmodel

import app.util.CommonUtils
import actions.DispatchingCallback
import actions.TranslateResultHandler
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylara.api.RoomRequests
import app.cylara.api.CylaRaApiProvider
import app.callbacks.ResultSinkCallback
import chat.ChatItem
import com.google.gson.JsonObject as o
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.MainApplication
import os.social.android.cylara.domain.CylaRaMessageHandler
import os.social.android.ext.launchGlobalUI
import os.social.android.common.request
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.LocaleUtils
import app.nordara.ActionDispatcher
import app.nordara.CallbackAdapter
import app.cylara.ui.ChatActionCallback
import app.translate.TranslateHelper
import unnamed.ViewActionHandler

class CylaRaChatViewModel : ViewModel() {
    private val repository = RoomRequests()
    /**
     * The lazy wrapper puts off touching TranslateHelper until translate() first runs.
     */
    private val chatCache = lazy { TranslateHelper }
    /**
     * With no replay or buffer, emit() waits for current collectors, and items emitted while
     * nobody collects are dropped.
     */
    val messageFlow = MutableSharedFlow<ChatItem>()
    /**
     * The screen assigns this to supply its live message list; the default returns an empty list.
     */
    var messagesProvider: () -> Any? = { emptyList<ChatItem>() }
    private val messageProcessor = CylaRaMessageHandler()
    private val imObserver: IMClient.IMObserver = object : IMClient.IMObserver {
        override fun onMessageArrived(message: OSIMMessage) {
            // Each ChatItem the handler produces is first emitted to collectors, and only after
            // that is the pending list refreshed.
            messageProcessor.handleMessage(viewModelScope, message) { chatItem: ChatItem ->
                messageFlow.emit(chatItem)
                // Runs on the UI through launchGlobalUI; if the provider returns something that
                // fails the cast, runCatching logs it instead of crashing.
                launchGlobalUI {
                    runCatching {
                        @Suppress("UNCHECKED_CAST")
                        CylaRaCenter.pendingMessages = messagesProvider() as MutableList<ChatItem>
                    }.onFailure { CommonUtils.logGlobalError("audio room chat messages error: ", it) }
                }
            }
        }

        // The other observer events are ignored.
        override fun onUnreadChanged(unread: Long) {}
        override fun onMessageSent(message: OSIMMessage?) {}
        override fun onUpdateMessage(message: OSIMMessage) {}
        override fun onClientStateChanged(state: Int) {}
    }


    /**
     * Paired with removeObserver in onCleared(), so IMClient stops calling back into a cleared
     * instance.
     */
    init {
        IMClient.addObserver(imObserver)
    }

    fun getCylaRaUserInfo(sessionId: String, roomId: String?, targetUserId: String?, callback: DispatchingCallback) {
        // The repository call runs inside request(); its success and failure results go to the two
        // callback objects built here.
        request({ repository.getRoomUserInfo(sessionId, roomId, targetUserId) }, ActionDispatcher(callback, 3), ResultSinkCallback(20))
    }

    fun translate(query: String?, parcelableBundle: TranslateResultHandler?, callback: ChatActionCallback?) {
        // The target language comes from the saved locale, so a saved "es_ES" sends "es".
        val targetLanguageCode = LocaleUtils.getSavedLocale(MainApplication.getInstance()).language
        request(
            { chatCache.value.translate(query, targetLanguageCode) },
            { result -> parcelableBundle?.invoke(result) },
            CallbackAdapter(callback, 4)
        )
    }

    override fun onCleared() {
        super.onCleared()
        IMClient.removeObserver(imObserver)
    }

    fun greetLuckGift(from: String?, roomId: String?, sid: String?, mode: Int, giftId: String?, priseContent: String?, callback: ViewActionHandler) {
        // Because && binds tighter than ||, this returns when from, roomId or sid is empty, or
        // when mode is neither 1 nor 2. For example, mode 3 makes no request and never calls the
        // callback.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(sid) || mode != 1 && mode != 2) {
            return
        }
        request(
            {
                // Parameters are built inside the request block; gift_id is always added, while
                // prise_content is added only when it is non-empty.
                val params = o()
                params.addProperty("from", from)
                params.addProperty("room_id", roomId)
                params.addProperty("sid", sid)
                params.addProperty("gift_id", giftId)
                params.addProperty("prise_type", mode)
                if (!TextUtils.isEmpty(priseContent)) {
                    params.addProperty("prise_content", priseContent)
                }
                CylaRaApiProvider.getApi().getLuckyGiftPrize(params)
            },
            { viewModelScope.launch { callback(true) } },
            { viewModelScope.launch { callback(false) } })
    }
}
