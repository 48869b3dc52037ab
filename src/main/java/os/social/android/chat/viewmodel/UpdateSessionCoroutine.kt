/*
 * Reloads the current session from IMClient, stores the cached unlock info's sweetValue on it as
 * text, and saves it back. A missing session returns early and errors are logged.
 */
package os.social.android.chat.viewmodel

import app.util.CommonUtils

import java.math.BigDecimal
import java.text.DecimalFormat

import os.android.im.IMClient

suspend fun ChatViewModel.updateSessionCoroutine() {
    try {
        val session = IMClient.getSession(this.sessionId) ?: return

        // 甜蜜值最多保留两位小数，格式化失败时使用原值
        session.sweet = (this.cachedUnlockInfo()?.sweetValue?.toString() ?: "0").run {
            runCatching {
                // For example, 3.14159 becomes "3.14" and 1234.5 stays "1234.5" without grouping,
                // while unparseable text is kept as it is.
                DecimalFormat().apply {
                    isGroupingUsed = false
                    maximumFractionDigits = 2
                }.format(BigDecimal(this))
            }.getOrDefault(this)
        }
        IMClient.updateSession(session)
    } catch (e: Throwable) {
        CommonUtils.logGlobalError("update session error2: ", e)
    }
}
