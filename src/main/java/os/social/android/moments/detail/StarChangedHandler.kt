/*
 * Handles a star state change when its moment id matches the page's. It copies the starred flag
 * and count into the page's moment and then refreshes the star icon.
 */
package os.social.android.moments.detail

import moments.event.MomentsEvent

internal class StarChangedHandler(private val activity: MomentsDetailActivity) : suspend (MomentsEvent.MomentStarStateChangedEvent) -> Unit {
    override suspend fun invoke(event: MomentsEvent.MomentStarStateChangedEvent) {
        if (activity.momentId == event.momentId) {
            activity.momentsBean?.star = event.starred
            activity.momentsBean?.star_count = event.starCount
            activity.updateStarIcon()
        }
    }
}
