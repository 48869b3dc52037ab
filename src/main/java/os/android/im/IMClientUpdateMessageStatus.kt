/*
 * Passes the status change to messageManager; any error reaches the caller unhandled.
 */
package os.android.im

import os.android.im.bean.OSIMMessage

/**
 * 挂起函数：updateMessageStatus
 */
internal suspend fun IMClient.updateMessageStatus(message: OSIMMessage, status: Int) {
    messageManager.updateMessageStatus(message, status)
}
