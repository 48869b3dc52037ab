/*
 * After an image upload, writes its URL into the image payload, serializes that payload as the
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

internal fun sendImageMessageToRemote(
    model: UploadModel,
    message: OSIMMessage,
    image: OSIMMessage.Image,
    continuation: Continuation<Boolean>
) {
    val result = kotlin.runCatching {
        Logger.info("upload image success -> url: ${model.url}")
        image.imageUrl = model.url
        message.content = JsonUtils.toJson3(image)
        IMClient.sendMessage(message)
    }
    // Success and failure exclude each other, so the continuation is resumed exactly once.
    if(result.isSuccess) {
        continuation.resume(true)
    }
    if (result.isFailure) {
        continuation.resume(false)
    }
}
