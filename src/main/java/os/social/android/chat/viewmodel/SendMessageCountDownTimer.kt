/*
 * When the countdown ends, a message still at status 0 has its status set to 2 through IMClient,
 * working on a copy.
 */
package os.social.android.chat.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage

class SendMessageCountDownTimer(
    private val model: ChatViewModel,
    private val messageId: String,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // The message is looked up again at finish time, so one that was removed or has already
        // left status 0 is skipped.
        model.findMessage(messageId)?.takeIf {
            it.status == 0
        }?.let {
            model.viewModelScope.launch {
                runCatching {
                    // 拷贝
                    val ex = OSIMMessage(it)
                    IMClient.updateMessageStatus(ex, 2)
                }
            }
        }
    }
}
