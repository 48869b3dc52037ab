/*
 * Optionally waits 15 seconds, then logs a warning and launches the timeout check for the message
 * through the view model's launchUIWithLifecycle.
 */
package os.social.android.family.viewmodel

import kotlinx.coroutines.delay
import app.logging.Logger
import os.android.im.bean.OSIMMessage
import os.social.android.ext.launchUIWithLifecycle

internal suspend fun sendMessageTimeoutJob(
    shouldDelay: Boolean,
    viewModel: FamilyChatViewModel,
    imMessage: OSIMMessage
) {
    if (shouldDelay) {
        // 1000 × 15 = 15 000 ms; cancelling during this wait skips the check.
        delay(1000L * 15L)
    }
    Logger.warn("send message timeout!")
    viewModel.launchUIWithLifecycle {
        checkSendMessageTimeout(viewModel, imMessage)
    }
}
