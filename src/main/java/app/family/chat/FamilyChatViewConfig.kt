/*
 * Bundles the chat host, its view model and display options, and resolves the lifecycle owner and
 * window from whichever host is present.
 */
package app.family.chat

import android.content.Intent
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import os.social.android.family.viewmodel.FamilyChatViewModel

/**
 * FamilyChatView 配置项
 */

data class FamilyChatViewConfig(

    val chatContext: ChatContext,
    val viewModel: FamilyChatViewModel,

    // UI配置
    val isHalfScreenMode: Boolean = false,

    // Activity Result Launcher
    val activityResultLauncher: ActivityResultLauncher<Intent>? = null,
) {

    /**
     * 获取 LifecycleOwner
     */
    fun getLifecycleOwner(): LifecycleOwner {
        // For a fragment this is the view lifecycle, which Android provides only while the
        // fragment's view exists.
        return when (chatContext) {
            is ChatContext.ActivityContext -> chatContext.activity
            is ChatContext.FragmentContext -> chatContext.fragment.viewLifecycleOwner
        }
    }

    fun getWindow(): Window? {
        // A fragment that is not attached to an activity yields a null window.
        return when (chatContext) {
            is ChatContext.ActivityContext -> chatContext.activity.window
            is ChatContext.FragmentContext -> chatContext.fragment.activity?.window
        }
    }

    // 可变状态
    var draftText: String = ""
    /**
     * This and draftText are declared in the body, so the data class equals, hashCode and copy
     * leave them out.
     */
    var onDismiss: (() -> Unit)? = null
}
