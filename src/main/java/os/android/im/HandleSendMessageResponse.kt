/*
 * Handles the reply to a sent message. After parsing it and reporting it to FendaNixManager, a
 * family reply goes to IMClient and handling ends there. Otherwise the local row found by localId
 * is re-keyed, given a status and an order time, cached and attached to the reply. Observers are
 * then notified, and the session manager's result is passed to IMClient.applyUpdates.
 */
package os.android.im

import com.google.gson.reflect.TypeToken
import app.db.DbProvider
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMResponse
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.db.table.OSIMMessageTable
import os.android.im.quality.FendaNixManager
import app.util3.GsonUtils

internal suspend fun handleSendMessageResponse(response: OSIMResponse, loginUserId: String) {
        val data: OSIMSendMessageResponse = GsonUtils.fromJson(
            response.data,
            OSIMSendMessageResponse::class.java
        ) ?: return

            FendaNixManager.monitorSendMessageResponse(data)

        if (data.isFamilyResponse) {
            IMClient.handleFamilySendMessageResponse(data)
            return
        }

        val sendMessage: OSIMMessageTable? = DbProvider.getDb().messageDao().findByLocalId(data.localId)
        sendMessage?.let {
            // The row is deleted first because its id is about to change. The new id is the login
            // user id plus the message id.
            DbProvider.getDb().messageDao().delete(it)
            // On success (responseCode 0) the server messageId is used, and on failure the localId
            // becomes the messageId. For example, login user u1 and a failed localId L5 give the
            // id u1L5.
            it.messageId = if (data.responseCode == 0) data.messageId else it.localId
            it.id = loginUserId + it.messageId
            it.sessionId = data.sessionId

            it.status = if (data.responseCode == 0) {
                1
            } else {
                2
            }

            val timestamp = data.orderTime
            // Only a positive orderTime is merged into extra under order_ts, and a null or
            // unparseable extra starts from an empty map.
            if (timestamp > 0) {
                val extraDic = GsonUtils.fromJson<Map<String, String>>(
                    it.extra,
                    object : TypeToken<Map<String, String>>() {}.type
                ) ?: emptyMap()

                val newExtra = extraDic + Pair("order_ts", timestamp.toString())
                it.extra = GsonUtils.toJson2(newExtra)
            }

            IMClient.messageManager.messageStore.cacheMessageTable(it)
            data.message = OSIMMessage(it)
        }


        IMClient.observerManager.notifySendMessageResponse(data.apply {

            // The notified reply carries the row's final messageId, which is the localId when
            // sending failed.
            sendMessage?.messageId?.let {
                messageId = it
            }
        })

        val sentMessage = sendMessage?.let { message ->
            OSIMMessage(message).also { IMClient.observerManager.notifyMessageSent(it) }
        }

        val sessionId = data.sessionId

        (sessionId?.let { sId ->
            IMClient.sessionManager.handleMessageSent(sId, sendMessage, sentMessage)
        })?.also {
            IMClient.applyUpdates(it)
        }

    }
