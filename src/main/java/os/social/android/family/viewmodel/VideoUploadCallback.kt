/*
 * Finishes a video message send once its file upload returns. A failed upload resumes the waiting
 * coroutine with false. A good upload starts the remote send on the view model's IO scope and
 * passes the continuation on without resuming it here.
 */
package os.social.android.family.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import os.android.im.bean.OSIMMessage
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.oss.UploadModel

class VideoUploadCallback(
    private val continuation: Continuation<Boolean>,
    private val viewModel: FamilyChatViewModel,
    private val message: OSIMMessage,
    private val video: OSIMMessage.Video
): (Any) -> Unit {

    override fun invoke(it: Any) {
        val model = it as UploadModel

        // an empty url means the upload failed
        if (model.url.isEmpty()) {
            continuation.resume(false)
        } else {
            viewModel.launchIOWithLifecycle {
                sendVideoMessageToRemote(model, message, video, continuation)
            }
        }
    }
}
