/*
 * Switches the chat title bar into the sweet style through ChatTitleBarHelper when a
 * SessionUnlockInfo arrives with a positive sweetValue. Zero or negative values change nothing, so
 * this collector never switches the style back.
 */
package os.social.android.chat.view

import app.chat.ui.ChatTitleBarHelper
import kotlinx.coroutines.flow.FlowCollector
import os.social.android.databinding.ViewChatBinding
import os.social.android.request.data.chat.SessionUnlockInfo

internal class CreateObserverCollector(private val binding: ViewChatBinding) :
    FlowCollector<SessionUnlockInfo> {
    override suspend fun emit(value: SessionUnlockInfo) {
        if (value.sweetValue > 0f) {
            // 有甜蜜度时切换标题栏样式
            ChatTitleBarHelper.applyTitleBarMode(binding, true)
        }
    }
}
