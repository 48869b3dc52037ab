package app.chat.quickreply

import app.ui.dispatch.ImFactory
import kotlin.LazyThreadSafetyMode

object QuickReplyApiHolder {

    /**
     * Created on first use; SYNCHRONIZED makes concurrent first callers share one instance.
     */
    val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ImFactory.CHAT_TYPE.createChatApi(QuickReplyApi::class.java)
    }
}
