/*
 * Applies a follow-change event to the open profile, but only when the event targets this screen's
 * userId; the loaded profile's follow flag is updated and the refresh logged.
 */
package os.social.android.profile.activity

import app.log.AppLog
import moments.event.MomentsEvent

internal class FollowChangedHandler(private val activity: ProfileActivity) : suspend (MomentsEvent.FollowChangedEvent) -> Unit {
    override suspend fun invoke(event: MomentsEvent.FollowChangedEvent) {
        if (event.targetUserId == activity.userId) {
            // If the profile has not loaded yet, the change is dropped rather than kept for later.
            activity.accountProfile?.isFollow = event.followed
            AppLog.debug("tag_moments", "refresh userId profile = " + activity.userId)
        }
    }
}
