/*
 * Mode 0 takes a String and shows the fragment's empty state. Any other mode takes a member and
 * asks the view model to invite them to the fragment's mic index, passing an ActionCallback built
 * with code 6.
 */
package actions

import app.chat.ui.ActionCallback
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.cylara.viewmodel.CylaRaMicInviteViewModel
import os.social.android.request.data.cylara.CylaRaMember

class MicInviteCallback(
    val fragment: CylaRaMicInviteFragment,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (mode == 0)
        {
            p1 as String
            fragment.showEmptyState()
            return Unit
        }
        else{
            p1 as CylaRaMember
            // Every member is ignored while the room has no session id.
            p1.let { member ->
                val sessionId = fragment.roomSessionId ?: return@let

                // Members already invited or already on a mic are skipped.
                if (!member.invited && !member.isOnMic) {
                    fragment.viewModel.inviteMic(
                        member.member.userId,
                        sessionId,
                        fragment.roomId,
                        fragment.index,
                        ActionCallback(6, fragment, member)
                    )
                }
            }
        }
        return Unit
    }
}
