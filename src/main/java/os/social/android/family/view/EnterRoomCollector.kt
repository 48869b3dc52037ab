/*
 * Turns each user-enter message into a queued entrance animation on the view's enter-room view and
 * shows the top animation background. Playback starts when nothing is animating, and any failure
 * is logged rather than thrown.
 */
package os.social.android.family.view

import app.log.AppLog

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import os.social.android.family.data.FamilyUserEnterChatMessage

internal class EnterRoomCollector(
    private val view: FamilyChatView,
    private val scope: LifecycleCoroutineScope,
) : FlowCollector<FamilyUserEnterChatMessage> {
    override suspend fun emit(value: FamilyUserEnterChatMessage) {
        val item = value
        view.setTopAnimationBgVisible(true)

        val enterRoomView = view.mDatabind.enterRoomView
        val hideTopAnimationListener = TopAnimationHideListener(view)
        try {
            enterRoomView.lifecycleScope = scope

            val isCurrentUser = item.userInfo?.isCurrentUser == true
            val priority = if (isCurrentUser) 1 else 0
            val queue = enterRoomView.animationQueue
            // When the queue is full, a new entry only replaces the head if it does not rank below it
            if (queue.size >= 20) {
                val lowestPriorityTask = queue.peek()
                // With 20 entries and a head of priority 1, another user's entry (priority 0) is
                // dropped, while the current user's entry (priority 1) evicts the head.
                if (lowestPriorityTask != null && priority < lowestPriorityTask.priority) {
                    return
                }
                queue.poll()
            }
            queue.offer(FamilyEnterRoomView.EnterRoomAnimation(item, hideTopAnimationListener, priority))

            // When an animation is already running, the new entry just waits in the queue.
            if (!enterRoomView.isAnimating) {
                enterRoomView.processQueue()
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(null, "enter room error: ", e)
        }
    }
}
