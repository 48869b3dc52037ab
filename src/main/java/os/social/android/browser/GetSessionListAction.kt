package os.social.android.browser

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.browser.bridge.CommonBridge
import kotlinx.coroutines.launch
import os.android.im.IMClient
import os.android.im.v1.SessionCategory
import app.webbridge.BrowserBridge

/// Replies with the IM session list. `limit` > 0 fetches the list with that
/// limit, otherwise the list of all sessions is refreshed.
///
/// Payload: `{limit: Int}`.
/// Response: `{ ret, msg, list: [ { unreadCount, sessionId, userId } ] }`.
class GetSessionListAction(
    private val contextHolder: BrowserBridge
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        // Without an AppCompatActivity context this returns without invoking the callback, so the
        // page gets no reply.
        val activity = contextHolder.context as? AppCompatActivity ?: return
        activity.lifecycleScope.launch {
            // A missing or non-positive limit selects the full refresh below.
            val limit = (params.opt("limit") as Int?) ?: 0
            CommonBridge.JsCallback.ensurePayload(callback)
            callback.putValue(0, "ret")
            callback.putValue("", "msg")
            val ret = if (limit <= 0) {
                IMClient.refreshSessionList(SessionCategory.ALL)
            } else {
                IMClient.getSessionList(limit)
            }
            callback.putValue(
                ret.map { session ->
                    mapOf(
                        "unreadCount" to session.unread,
                        "sessionId" to session.sessionId,
                        "userId" to session.to
                    )
                },
                "list"
            )
            // The reply goes out only after the list is fetched; if the lifecycle scope is
            // cancelled first, no reply is sent.
            callback.invokeCallback()
        }
    }
}
