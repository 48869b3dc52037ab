/*
 * Passes every activity result it receives, unchanged, to the held ChatView's onImagePicked
 * method, with no checks of its own.
 */
package app.chat.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import os.social.android.chat.view.ChatView

class ChatImageResultCallback(
    val chatView: ChatView
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        chatView.onImagePicked(result)
    }
}
