package os.social.android.moments.detail

import moments.event.MomentsEvent

class FollowChangedHandler(
    private val activity: MomentsDetailActivity,
) {
    // Updates the follow state only when the event is about the author of the shown moment.
    suspend operator fun invoke(event: MomentsEvent.FollowChangedEvent) {
        // A null momentsBean leaves nothing changed, since the safe-call assignment is skipped.
        if (event.targetUserId == activity.momentsBean?.userId) {
            activity.momentsBean?.isFollow = event.followed
        }
    }
}
