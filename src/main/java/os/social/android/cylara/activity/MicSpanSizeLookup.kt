/*
 * Picks a grid span for each mic seat from the shared room info. Game rooms and mode 3 give every
 * seat one span, while the other modes widen the leading seats.
 */
package os.social.android.cylara.activity

import androidx.recyclerview.widget.GridLayoutManager
import os.social.android.rtc.CylaRaCenter

internal class MicSpanSizeLookup(private val layoutManager: GridLayoutManager) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (CylaRaCenter.roomInfo.profile.isGame) {
            1
        } else if (CylaRaCenter.roomInfo.micMode == 1) {
            if (position == 0) {
                layoutManager.spanCount
            } else {
                1
            }
        } else if (CylaRaCenter.roomInfo.micMode == 2) {
            // For example, with spanCount 4, seats 0 and 1 take 2 spans each and later seats also
            // take 2, giving two seats per row.
            if (position < 2) {
                layoutManager.spanCount / 2
            } else {
                2
            }
        } else if (CylaRaCenter.roomInfo.micMode == 3) {
            1
        } else if (CylaRaCenter.roomInfo.micMode == 4) {
            if (position < 2) {
                layoutManager.spanCount / 2
            } else {
                1
            }
        } else {
            // Any other mode falls back to the same layout as mode 1.
            if (position == 0) {
                layoutManager.spanCount
            } else {
                1
            }
        }
    }
}
