/*
 * Keeps one CylaRaMicEmojiView per user id, moves it into the current container and plays emoji
 * animations on it. playEmoji creates or reuses the view, attaches it to the target layout, stores
 * the emoji index and the pending message, then starts the animation. refreshEmoji later
 * reattaches the same view when the container changes, or cancels it when the index has changed.
 * The view cache and the initialized flag are shared object state that is reset when the
 * registering activity is destroyed.
 */
package app.cylara.ui2

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log.AppLog
import os.social.android.cylara.view.CylaRaMicEmojiView
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import ui.util2.removeFromParent

@Suppress("DEPRECATION")
object CylaRaEmojiHelper {

    /**
     * Guards one-time observer registration; onDestroy resets it so the next activity can register
     * again.
     */
    var initialized = false
    /**
     * Entries stay until the lifecycle observer clears them all.
     */
    val emojiViews = LinkedHashMap<String, CylaRaMicEmojiView>()

    fun playEmoji(
        userId: String,
        targetLayout: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        emojiMessage: CylaRaEmojiMessageContent,
        lastEmojiIndex: Int
    ) {
        AppLog.info("tag_audio_room_emoji", "play mic emoji animation")
        val view = emojiViews[userId] ?: (CylaRaMicEmojiView(targetLayout.context).apply {
            emojiViews[userId] = this
        })
        view.apply {
            runCatching {
                // Detaching first avoids adding a view that still has a parent, which would throw;
                // any failure is swallowed.
                removeFromParent()
                targetLayout.addView(this)
            }
            this.lastEmojiIndex = lastEmojiIndex
            // refreshEmoji relies on this value to tell that an animation is pending.
            pendingEmojiMessage = lifecycleOwner to emojiMessage
        }
        view.playEmojiAnimation(view, lifecycleOwner, emojiMessage, true)

        // Only the first call whose owner is an AppCompatActivity registers an observer.
        // That observer's onDestroy drops every cached view.
        if (!initialized && lifecycleOwner is AppCompatActivity) {
            initialized = true
            AppLog.info("tag_audio_room_emoji", "init emoji manager")
            if (lifecycleOwner is AppCompatActivity) {
                lifecycleOwner.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            initialized = false
                            emojiViews.clear()
                        }
                    }
                )
            }
        }
    }

    // refresh emoji to fit different container views
    fun refreshEmoji(
        userId: String, targetLayout: ViewGroup?,
        lastEmojiIndex: Int
    ) {
        if (targetLayout == null) return
        emojiViews[userId]?.let {
            // Nothing is moved when no message is pending.
            if (it.pendingEmojiMessage == null) return
            val hasPendingEmoji = it.pendingEmojiMessage != null
            // A stored index of -1 never triggers cancellation. For example, with a stored index
            // of 2 and a new one of 5, the animation is cancelled, the view is detached, the
            // pending message is dropped and the index becomes 5.
            if (hasPendingEmoji && it.lastEmojiIndex != -1 && lastEmojiIndex != it.lastEmojiIndex) {
                AppLog.error(
                    "tag_audio_room_emoji",
                    "cancel all animation when position changed! -> last position: ${it.lastEmojiIndex}, current position: $lastEmojiIndex"
                )
                it.cancelAnimation()
                it.clearAnimation()
                it.removeFromParent()
                it.pendingEmojiMessage = null
                it.lastEmojiIndex = lastEmojiIndex
                return
            }
            it.lastEmojiIndex = lastEmojiIndex

            // When the container is the same, only the index is updated.
            if (it.parent != null && it.parent == targetLayout) {
                AppLog.info("tag_audio_room_emoji", "container not change")
                return
            }
            AppLog.info("tag_audio_room_emoji", "refresh mic emoji view")
            runCatching {
                it.removeFromParent()
                targetLayout.addView(it)
            }
        }
    }
}
