package os.social.android.moments.list

import moments.event.MomentsEvent
import os.social.android.profile.weight.ProfileGreetChatView

class GreetedChangedBlock(
    private val activity: MomentsListActivity,
) {

    // Switches the greet button to chat once the shown user has been greeted
    suspend operator fun invoke(item: MomentsEvent.MomentsPageGreetedEvent) {
        // Events for other users are ignored, and nothing changes while the binding is null.
        if (item.userId == activity.userId) {
            activity.bindingOrNull?.greetChatView?.state = ProfileGreetChatView.State.CHAT
        }
    }
}
