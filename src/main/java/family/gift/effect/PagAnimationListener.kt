/*
 * Closes GiftAnimationQueue's playback loop. On end it frees the key and the current animation,
 * removes the PAG view and clears its parent's tag, then plays the next item unless the activity
 * is finishing.
 */
package family.gift.effect

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.libpag.PAGView

class PagAnimationListener(
    private val tag: String,
    private val activity: FragmentActivity,
    private val layout: FrameLayout
) : PAGView.PAGViewListener {
    override fun onAnimationStart(view: PAGView?) {

    }

    override fun onAnimationEnd(view: PAGView?) {
        GiftAnimationQueue.keyCounts.remove(tag)
        GiftAnimationQueue.currentAnimation = null

        view?.freeCache()

        (view?.parent as? ViewGroup)?.apply {
            // Inside apply, tag is the parent ViewGroup's tag, not this class's key. Clearing it
            // lets playNext treat the layout as free.
            tag = null
            removeView(view)
        }

        if (activity.isFinishing) {
            GiftAnimationQueue.activityQueues.remove(activity)
        } else {
            GiftAnimationQueue.playNext(layout, activity)
        }
    }

    /**
     * Cancel only releases the key and the cache, leaving the view, the parent tag and the queue
     * unchanged.
     */
    override fun onAnimationCancel(view: PAGView?) {
        GiftAnimationQueue.keyCounts.remove(tag)
        view?.freeCache()
    }

    override fun onAnimationRepeat(view: PAGView?) {

    }

    override fun onAnimationUpdate(view: PAGView?) {

    }
}
