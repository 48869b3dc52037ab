package os.social.android.chat.viewmodel

import java.math.BigDecimal
import java.text.DecimalFormat

import os.android.im.IMClient

suspend fun ChatViewModel.updateSessionCoroutine() {
    try {
        // Without a stored session, nothing is updated.
        val session = IMClient.getSession(this.sessionId) ?: return

        // 甜蜜值最多保留两位小数，格式化失败时使用原值
        session.sweet = (this.sessionUnlockInfo()?.sweetValue?.toString() ?: "0").run {
            runCatching {
                DecimalFormat().apply {
                    isGroupingUsed = false
                    maximumFractionDigits = 2
                }.format(BigDecimal(this))
            }.getOrDefault(this)
        }
        IMClient.updateSession(session)
    } catch (e: Throwable) {
        androidx.media3.exoplayer.offline.c_2.k("update session error2: ", e, null)
    }
}
