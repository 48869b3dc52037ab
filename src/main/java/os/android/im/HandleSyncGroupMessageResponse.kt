/*
 * Parses a group sync response and passes every non-null messageList in its messages map to
 * IMClient.handleObriNexList. It then gives the whole parsed response to
 * ObriNexManager.onReceiveGroupMessages, and a failed parse does neither.
 */
package os.android.im

import os.android.im.bean.OSIMResponse
import os.android.im.bean.OSIMSyncGroupMessageResponse
import app.util3.GsonUtils

internal suspend fun handleSyncGroupMessageResponse(result: OSIMResponse) {

        val response = GsonUtils.fromJson(result.data, OSIMSyncGroupMessageResponse::class.java)

        response?.messages?.forEach {
            val messageList = it.value.messageList
            messageList?.let { list ->
                IMClient.handleObriNexList(list)
            }
        }

        response?.let {
            ObriNexManager.onReceiveGroupMessages(it)
        }
    }
