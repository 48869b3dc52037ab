/*
 * Marks the open profile as greeted when a greet event names its userId: the greet button switches
 * to chat state and the loaded profile's greeted flag is set.
 */
package os.social.android.profile.activity

import moments.event.MomentsEvent
import os.social.android.profile.weight.ProfileGreetChatView

internal class GreetedHandler(private val activity: os.social.android.profile.activity.ProfileActivity) : suspend (MomentsEvent.MomentsPageGreetedEvent) -> Unit {
    override suspend fun invoke(event: MomentsEvent.MomentsPageGreetedEvent) {
        // Events for other users are ignored; a missing binding or unloaded profile silently skips
        // that step.
        if (event.userId == activity.userId) {
            activity.bindingOrNull?.btnGreet?.state = ProfileGreetChatView.State.CHAT
            activity.accountProfile?.profile?.greeted = true
        }
    }
}
