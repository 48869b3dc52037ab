/*
 * Contract for suspending handlers that process one IM message and return any result.
 */
package im.observer

import os.android.im.bean.OSIMMessage

interface MessageHandler {
    suspend fun handleMessage(message: OSIMMessage): Any?
}
