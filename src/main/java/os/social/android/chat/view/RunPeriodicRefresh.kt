package os.social.android.chat.view

import app.chat.ui.ChatViewCallback
import kotlinx.coroutines.delay

// Repeats every three minutes while the host activity is alive.
internal suspend fun ChatView.runPeriodicRefresh() {
    // A null host or activity ends the loop, as does statusBarHidden becoming true.
    while (host?.hostActivity?.isDestroyed == false && statusBarHidden.not()) {
        viewModel.getProfile(toUserId) { profile -> profile?.let(ChatViewCallback(this, 8)) }
        // 180 * 1000 ms is three minutes.
        delay(180 * 1000)
    }
}
