/*
 * Plays queued PAG gift animations one at a time per activity. playNext polls an activity's deque
 * and skips the item if its key is already marked in keyCounts. Otherwise it adds an XPAGView to
 * the layout and tags the layout with it as a busy marker. PagAnimationListener clears the key and
 * tag on end and calls playNext again, and onDestroyed drops a destroyed activity's queue.
 */
package family.gift.effect

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.request.data.giftknapsack.GiftAnimation
import os.social.android.widget.XPAGView
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

object GiftAnimationQueue : ActivityLifecycleBridge.ActivityLifecycleListener {
    var currentAnimation: GiftAnimation? = null
    val activityQueues = ConcurrentHashMap<FragmentActivity, ArrayDeque<GiftAnimation>>()
    /**
     * A key mapped to 1 is playing. A null animation key is stored as the empty string, so all
     * keyless animations share one entry.
     */
    val keyCounts = ConcurrentHashMap<String, Int>()

    init {
        ActivityLifecycleBridge.addListener(this)
    }


    override fun onDestroyed(id: Int, activityName: String, activity: Any) {
        if (activityQueues.containsKey(activity)) {
            (activity as? AppCompatActivity)?.window?.decorView?.let {
                if (it is ViewGroup) {
                    (it.tag as? XPAGView)?.apply {
                        it.removeView(this)
                    }
                    it.tag = null
                    currentAnimation = null
                }

            }
            activityQueues.remove(activity)
        }
    }

    override fun onStarted(topActivityName: String) {

    }

    override fun onFocused(topActivityName: String) {

    }

    override fun onBackground() {

    }

    override fun onFront() {

    }

    fun playNext(layout: FrameLayout, activity: FragmentActivity) {
        // Playback proceeds only for the top activity with an untagged layout. Otherwise an empty
        // or missing queue is dropped, and a non-empty one waits for a later call.
        if (activity != ActivityLifecycleBridge.topActivity || layout.tag is XPAGView) {
            if (activityQueues[activity]?.isEmpty() != false) {
                activityQueues.remove(activity)
            }
            return
        }

        if (activityQueues[activity]?.isNotEmpty() != true) {
            activityQueues.remove(activity)
            return
        }

        val current = activityQueues[activity]?.poll() ?: return
        currentAnimation = current
        val key = current.key ?: ""

        // An item whose key is already at 1 is discarded, and the next item is tried recursively.
        if (keyCounts[key] == 1) {
            playNext(layout, activity)
            return
        }

        AppLog.debug(
            "tag_pag_family", "${activity} play queue count: ${activityQueues[activity]?.size} path: ${currentAnimation}"
        )

        keyCounts[key] = 1

        XPAGView(activity, null).apply {
            setScaleMode(3)
            setRepeatCount(1)
            if (!setPath(currentAnimation?.path ?: "")) {
                keyCounts.remove(key)
                AppLog.warn("tag_pag_family", "invalid pag file = ${currentAnimation}}")
                if (activity.isFinishing) {
                    activityQueues.remove(activity)
                } else {
                    playNext(layout, activity)
                }
                return
            }

            addListener(PagAnimationListener(key, activity, layout))
            bringToFront()
            play()
            // -1 is MATCH_PARENT, so the view fills the layout. Tagging the layout makes the first
            // check return early until the listener clears the tag.
            layout.addView(this, -1, -1)
            layout.tag = this
        }
    }
}
