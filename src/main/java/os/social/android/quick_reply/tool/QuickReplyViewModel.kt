/*
 * Loads a quick reply message and submits edited replies off the main thread, reporting each
 * outcome through shared flows that the UI collects. A fetch emits an all-null message instead of
 * nothing when data is missing or the request fails. A submit emits true or false and shows the
 * server's message when the request is rejected.
 */
package os.social.android.quick_reply.tool

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.social.android.quick_reply.bean.QuickReplyMessage
import os.social.android.utils.ToastUtils
import app.chat.quickreply.QuickReplyApiHolder
import app.chat.quickreply.QuickReplyRequests
import com.google.gson.JsonObject

class QuickReplyViewModel : ViewModel() {
    val apiService by lazy { QuickReplyRequests() }
    /**
     * This flow has no replay, so anything emitted before a collector subscribes is lost.
     */
    val messageFlow = MutableSharedFlow<QuickReplyMessage?>()
    val messageFlowPublic = messageFlow
    val resultFlow = MutableSharedFlow<Boolean>()
    val resultFlowPublic = resultFlow

    fun getQuickReplyMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both null data and any thrown error become an all-null message, so each call emits
            // exactly once.
            val result = try {
                val params = JsonObject()
                params.addProperty("qrt", 0)
                QuickReplyApiHolder.apiService.quickReplyList(params).data
                    ?: QuickReplyMessage(null, null, null)
            } catch (ignored: Throwable) {
                QuickReplyMessage(null, null, null)
            }
            withContext(Dispatchers.Main) {
                messageFlow.emit(result)
            }
        }
    }

    fun editQuickReplyMessage(sessionId: Long, replyId: Long, id: String, content: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The submit goes through the lazily created instance, while the fetch goes
                // through QuickReplyApiHolder.
                val response = apiService.sendQuickReply(sessionId, replyId, id, content)
                if (response.isSuccess()) {
                    resultFlow.emit(true)
                } else {
                    ToastUtils.show(response.msg)
                    resultFlow.emit(false)
                }
            } catch (e: Throwable) {
                resultFlow.emit(false)
            }
        }
    }
}
