package app.chat2

import app.translate.TranslateHelper
import com.google.gson.JsonObject
import os.social.android.request.data.chat.SessionUnlockInfo

/** The 1:1 chat requests of [ChatApi] and message translation, each for the peer user [to]. */
class ChatService {
    private val api: ChatApi get() = ChatApiHolder.apiLazy.value

    private fun peer(to: String) = JsonObject().apply { addProperty("to", to) }

    suspend fun getCallCard(to: String) = api.getCallCard(peer(to))

    suspend fun getChatTaskProgress(to: String) = api.getChatTaskProgress(peer(to))

    /** The unlock state; null when the server answers without data. */
    suspend fun getSessionUnlock(to: String): SessionUnlockInfo? = api.getSessionUnlock(peer(to)).data

    /** The first translation of [text] into [targetLanguage], or null. */
    suspend fun translate(text: String, targetLanguage: String): String? =
        TranslateHelper.translate(text, targetLanguage).data?.translate?.firstOrNull()
}
