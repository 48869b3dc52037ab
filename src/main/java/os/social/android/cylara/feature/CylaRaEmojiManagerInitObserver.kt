/*
 * When the owner is destroyed, marks the emoji helper as uninitialized and stops every registered
 * emoji view. For each view it clears the animating flag, cancels animations and the play and end
 * jobs, and drops the pending message. It then empties the shared view map.
 */
package os.social.android.cylara.feature

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cylara.ui2.CylaRaEmojiHelper
import app.log.AppLog

class CylaRaEmojiManagerInitObserver: DefaultLifecycleObserver {

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    CylaRaEmojiHelper.initialized = false
    AppLog.info("tag_audio_room_emoji", "emoji manager destroy!")
    val emojiViews = CylaRaEmojiHelper.emojiViews
    for (view in emojiViews.values) {
      view.animating = false
      // If one cancel throws, the rest of this block is skipped, but the loop continues and
      // pendingEmojiMessage is still cleared.
      runCatching {
        view.cancelAnimation()
        view.clearAnimation()
        view.playJob?.cancel()
        view.endJob?.cancel()
      }
      view.pendingEmojiMessage = null
    }
    emojiViews.clear()
  }

}
