/*
 * Sends a recorded voice clip to the family chat: reads the file size, builds an audio element,
 * creates an IM audio message for the current session and family with the next sequence number,
 * sends it through the view model, and makes the list scroll to the end.
 */
package app.family4

import java.io.File
import java.io.FileInputStream
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.family.view.FamilyChatView
import os.social.android.family.viewmodel.FamilyChatViewModel

class SendAudioAction(
    val view: FamilyChatView,
    val viewModel: FamilyChatViewModel,
) : (String, Int) -> Unit {
    override fun invoke(audioPath: String, durationSec: Int) {
        val path = audioPath
        val duration = durationSec.toLong()
        val file = File(path)
        // Size stays 0 when the file is missing or cannot be opened.
        var size = 0L
        if (file.exists()) {
            try {
                size = FileInputStream(file).use { it.available() }.toLong()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // A 0-second recording is sent with a duration of 1 second.
        val audioElement = OSIMMessage.Audio(path, size, duration.coerceAtLeast(1))
        // 发送消息
        val msg =
            IMClient.createAudioMessage(
                audioElement,
                viewModel.sessionId,
                viewModel.familyId,
                viewModel.familyId,
                2,
                viewModel.getNextSeq()
            )
        viewModel.sendMessage(msg)
        view.mDatabind.chatRV.needScrollEnd = true
    }
}
