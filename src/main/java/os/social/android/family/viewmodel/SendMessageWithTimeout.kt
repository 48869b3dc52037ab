/*
 * Shows an outgoing message in the current session, sets its status to 0, then prepares its
 * content: type 101 is sent at once, while types 102, 103 and 104 parse their JSON content and
 * pass the continuation to an upload callback. When the continuation resumes, a timeout job is
 * launched in the given scope and stored in jobMap under the message id.
 */
package os.social.android.family.viewmodel

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.oss.OSSHelper
import os.social.android.utils.JsonUtils

/**
 * 处理消息发送，图片/音频/视频先上传 OSS，101 类型的消息直接发送；设置超时监控。
 */
internal suspend fun FamilyChatViewModel.sendMessageWithTimeout(scope: CoroutineScope, message: OSIMMessage) {
    // 只有发送到当前会话的消息才会在 UI 上显示
    if (isCurrentSessionMessage(message)) {
        updateOrAddItem(message, "sendMessage")
        // Only current-session messages go into messageMap, but the timeout job below is stored
        // for every message that has an id.
        message.messageId?.let { messageMap[it] = message }
    }

    // Without an id the function ends here, so there is no status change, upload, send or timeout
    // job.
    val messageId = message.messageId ?: return
    // Any status other than 0 is written back to 0 before the content is prepared.
    if (message.status != 0) {
        IMClient.updateMessageStatus(
            message,
            0
        )
    }

    // Suspends until type 101 is sent, an upload callback resumes, or media content that cannot be
    // parsed resumes at once with false; the timeout job starts only after this.
    val isContentReady = suspendCoroutine<Boolean> { continuation ->
        when (message.contentType) {
            101 -> {
                IMClient.sendMessage(message)
                continuation.resume(true)
            }

            102 -> {
                val image = JsonUtils.fromJson<OSIMMessage.Image>(message.content, OSIMMessage.Image::class.java)
                // A failed parse resumes with false at once and skips the upload; the timeout job
                // is still launched with that false.
                if (image == null) {
                    continuation.resume(false)
                    return@suspendCoroutine
                }
                // The callback holds the continuation, so this function stays suspended until that
                // callback resumes it.
                OSSHelper.uploadImage(
                    "family_chat",
                    image.imageUrl!!,
                    ImageUploadCallback(
                        continuation,
                        this,
                        message,
                        image
                    )
                )
            }

            103 -> {
                val audio = JsonUtils.fromJson<OSIMMessage.Audio>(message.content, OSIMMessage.Audio::class.java)
                if (audio == null) {
                    continuation.resume(false)
                    return@suspendCoroutine
                }
                OSSHelper.uploadAudio(
                    "family_chat",
                    audio.audioUrl!!,
                    AudioUploadCallback(
                        continuation,
                        this,
                        message,
                        audio
                    )
                )
            }

            104 -> {
                val video = JsonUtils.fromJson<OSIMMessage.Video>(message.content, OSIMMessage.Video::class.java)
                if (video == null) {
                    continuation.resume(false)
                    return@suspendCoroutine
                }
                OSSHelper.uploadVideo(
                    "family_chat",
                    video.videoUrl!!,
                    VideoUploadCallback(
                        continuation,
                        this,
                        message,
                        video
                    )
                )
            }
        }
    }

    Logger.log("send message to remote -> content ready: $isContentReady")

    val job = scope.launch {
        sendMessageTimeoutJob(isContentReady, this@sendMessageWithTimeout, message)
    }

    // A job already stored under the same id is overwritten in the map, not cancelled here.
    jobMap[messageId] = job
}
