/*
 * Smooth scroller that aligns its target with the start of the list when scrolling vertically;
 * horizontal snapping keeps the base class default.
 */
package os.social.android.profile.activity

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ProfileSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
