/*
 * Receives the result of the FCM token request. A failure is logged with its exception and stops
 * there. On success it logs how long the request took since start and hands the token to
 * pushRegisterChannel.
 */
package os.social.android.fcm

import androidx.lifecycle.viewModelScope
import app.log.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import os.social.android.MainApplication

/** Uploads the FCM token once it arrives; [start] is when PushCenter asked for it. */
class PushTokenFetchListener(private val start: Long) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            AppLog.info("tag_push_center", "tag_start_up PushCenter get token failed: ${task.exception}")
            return
        }
        AppLog.warn("tag_push_center", "tag_start_up PushCenter got token in ${System.currentTimeMillis() - start} ms")
        // The upload runs on Dispatchers.IO in the application view model's scope, so it happens
        // off the main thread.
        MainApplication.AppAccessor.viewModel.viewModelScope.launch(Dispatchers.IO) { pushRegisterChannel(task.result) }
    }
}
