/*
 * Puts the upload URL into the audio payload, stores it as this message's JSON content, then sends
 * this message.
 */
package os.social.android.chat.viewmodel

import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.oss.UploadModel
import os.social.android.utils.JsonUtils

fun OSIMMessage.sendAudioMessage(
    audio: OSIMMessage.Audio,
    model: UploadModel,
) {
    // Failures are swallowed, so callers get no error.
    runCatching {
        IMClient.let { imClient ->
            audio.let {
                it.audioUrl = model.url
                content = JsonUtils.toJson3(it)
            }
            imClient.sendMessage(this@sendAudioMessage)
        }
    }
}
