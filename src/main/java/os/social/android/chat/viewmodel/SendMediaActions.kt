package os.social.android.chat.viewmodel

import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.oss.UploadModel

/**
 * Upload results of a chat message's media: with a url the message goes out carrying it, without
 * one the upload failed and so did the message.
 */
class SendImageAction(val viewModel: ChatViewModel, val message: OSIMMessage, val image: OSIMMessage.Image) : (UploadModel) -> Unit {
    override fun invoke(model: UploadModel) =
        if (model.url.isEmpty()) IMClient.updateMessageStatus(message, OSIMMessage.STATUS_FAILED) else message.sendImageMessage(image, model)
}

class SendAudioAction(val viewModel: ChatViewModel, val message: OSIMMessage, val audio: OSIMMessage.Audio) : (UploadModel) -> Unit {
    override fun invoke(model: UploadModel) =
        if (model.url.isEmpty()) IMClient.updateMessageStatus(message, OSIMMessage.STATUS_FAILED) else message.sendAudioMessage(audio, model)
}

class SendVideoAction(val viewModel: ChatViewModel, val message: OSIMMessage, val video: OSIMMessage.Video) : (UploadModel) -> Unit {
    override fun invoke(model: UploadModel) =
        if (model.url.isEmpty()) IMClient.updateMessageStatus(message, OSIMMessage.STATUS_FAILED) else message.sendVideoMessage(video, model)
}
