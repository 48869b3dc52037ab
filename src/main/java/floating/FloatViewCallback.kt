package floating

import android.view.View
import os.social.android.chat.view.LiveFloatView
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher

/** Clicks on the chat's live-room float: it enters the room the peer is live in. */
class FloatViewCallback(private val view: LiveFloatView, private val kind: Int) : (View) -> Unit {
    override fun invoke(clicked: View) {
        if (view.roomID.isNotEmpty()) {
            CylaRaLauncher.launchRoom(CylaRaStartParam(view.context, view.roomID, "", from = "chat"), null)
        }
    }
}
