/*
 * Hands each received activity result unchanged to ChatView.onImagePicked, exactly as
 * ChatImageResultCallback does.
 */
package app.chat.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import os.social.android.chat.view.ChatView

class ChatImageResultListener(
    val chatView: ChatView
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        chatView.onImagePicked(result)
    }
}
