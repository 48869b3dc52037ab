/*
 * After a video upload, puts its URL into the video payload, serializes the payload into the
 * message content and sends the message, then resumes the suspended caller with the outcome.
 */
package os.social.android.family.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.logging.Logger
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.oss.UploadModel
import os.social.android.utils.JsonUtils

internal fun sendVideoMessageToRemote(
    model: UploadModel,
    message: OSIMMessage,
    video: OSIMMessage.Video,
    continuation: Continuation<Boolean>
) {
    val result = kotlin.runCatching {
        Logger.info("upload video success -> url: ${model.url}")
        video.videoUrl = model.url
        message.content = JsonUtils.toJson3(video)
        IMClient.sendMessage(message)
    }

    // Only one of these branches runs: true if logging, serializing and sending all succeeded,
    // false if any of them threw.
    if(result.isSuccess) {
        continuation.resume(true)
    }
    if (result.isFailure) {
        continuation.resume(false)
    }
}
