/*
 * Fetches the session for a non-blank session id; otherwise creates a session with the peer id.
 */
package os.social.android.chat.viewmodel

import os.android.im.IMClient
import os.android.im.bean.OSIMSession

suspend fun getSessionInfoCoroutine(viewModel: ChatViewModel): OSIMSession? {
    val result = if (!viewModel.sessionId.isBlank()) {
        IMClient.getSessionInfo(viewModel.sessionId)
    } else {
        IMClient.createSession(viewModel.peerId)
    }
    return result
}
