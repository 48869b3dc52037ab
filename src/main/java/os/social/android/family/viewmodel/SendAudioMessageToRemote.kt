/*
 * After an audio upload, stores its URL in the audio payload, serializes the payload into the
 * message content and sends the message, then resumes the waiting coroutine with the outcome.
 */
package os.social.android.family.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.logging.Logger
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.oss.UploadModel
import os.social.android.utils.JsonUtils

internal fun sendAudioMessageToRemote(
    model: UploadModel,
    message: OSIMMessage,
    audio: OSIMMessage.Audio,
    continuation: Continuation<Boolean>
) {
    val result = kotlin.runCatching {
        Logger.info("upload audio success -> url: ${model.url}")
        audio.audioUrl = model.url
        message.content = JsonUtils.toJson3(audio)
        IMClient.sendMessage(message)
    }

    // Exactly one resume runs: true when every step succeeded, false if any step threw.
    if(result.isSuccess) {
        continuation.resume(true)
    }
    if (result.isFailure) {
        continuation.resume(false)
    }
}
