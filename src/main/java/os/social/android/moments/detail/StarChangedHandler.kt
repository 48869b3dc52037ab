package os.social.android.moments.detail

import os.social.android.moments.event.MomentsEvent

internal class StarChangedHandler(private val activity: MomentsDetailActivity) : suspend (MomentsEvent.MomentStarStateChanged) -> Unit {
    override suspend fun invoke(event: MomentsEvent.MomentStarStateChanged) {
        // Events for other moments are ignored. With a null momentsBean only the icon is
        // refreshed.
        if (activity.momentId == event.momentId) {
            activity.momentsBean?.star = event.starred
            activity.momentsBean?.star_count = event.starCount
            activity.updateStarIcon()
        }
    }
}
