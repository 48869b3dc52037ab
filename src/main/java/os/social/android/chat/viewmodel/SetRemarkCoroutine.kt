/*
 * Sets a remark on peerId through IMClient and calls callback only on success, while failures are
 * ignored.
 */
package os.social.android.chat.viewmodel

import os.android.im.IMClient

suspend fun ChatViewModel.setRemarkCoroutine(remark: String, callback: () -> Unit) {
    runCatching {
        IMClient.setRemark(this.peerId, remark)
    }.onSuccess {
        callback()
    }.onFailure {
    }
}
