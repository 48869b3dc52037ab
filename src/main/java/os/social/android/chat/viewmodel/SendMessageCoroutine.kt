/*
 * Marks an outgoing message as sending, starts its timeout timer and sends it by content type.
 * Text goes straight to IMClient, while image, audio and video content is parsed from JSON and
 * uploaded through OSSHelper with an action that holds the message. Timers live in the view
 * model's connecting map, keyed by messageId. Finally the message is written into messageList when
 * it belongs to the current session, and any exception ends the function quietly.
 */
package os.social.android.chat.viewmodel

import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.ext.postSuccess
import os.social.android.oss.OSSHelper
import os.social.android.utils.JsonUtils

suspend fun ChatViewModel.sendMessageCoroutine(message: OSIMMessage) {
    runCatching {
        // 修改状态为发送中
        if (message.status != 0) {
            IMClient.updateMessageStatus(message, 0)
        }

        // 发送超时计时器：已存在则重新计时
        if (this.connecting.containsKey(message.messageId)) {
            this.connecting[message.messageId]?.cancel()
        } else {
            message.messageId?.let { messageId ->
                connecting[messageId] = SendMessageCountDownTimer(
                    this,
                    messageId,
                    // The connection config has no send timeout; 15 s as for family messages.
                    15_000L
                )
            }
        }
        this.connecting[message.messageId]?.start()
        // Other contentType values send nothing but still reach the list update.
        when (message.contentType) {
            101 -> IMClient.sendMessage(message)

            102 -> JsonUtils.fromJson<OSIMMessage.Image>(
                message.content,
                OSIMMessage.Image::class.java
            )?.let {
                OSSHelper.uploadImage(
                    "chat",
                    it.imageUrl!!,
                    SendImageAction(this, message, it)
                )
            }

            103 -> JsonUtils.fromJson<OSIMMessage.Audio>(
                message.content,
                OSIMMessage.Audio::class.java
            )?.let {
                OSSHelper.uploadAudio(
                    "chat",
                    it.audioUrl!!,
                    SendAudioAction(this, message, it)
                )
            }

            104 -> JsonUtils.fromJson<OSIMMessage.Video>(
                message.content,
                OSIMMessage.Video::class.java
            )?.let {
                OSSHelper.uploadVideo(
                    "chat",
                    it.videoUrl!!,
                    SendVideoAction(this, message, it)
                )
            }
        }
        if (message.type == 0 && message.sessionType == 1 && message.sessionId == this.sessionId) {
            // Matches on messageId, on an entry whose messageId equals this message's localId, or
            // on equal localIds; null ids never match, so an unmatched message is appended.
            val index = this.messageList.indexOfFirst {
                (it.messageId == message.messageId && message.messageId != null) ||
                        (it.messageId == message.localId && message.localId != null) ||
                        (it.localId == message.localId && message.localId != null)
            }
            if (index >= 0) {
                this.messageList[index] = message
            } else {
                this.messageList.add(message)
            }
            messagesLiveData.postSuccess(this.messageList)
        }
    }
}
