package app.ui.dispatch

import os.social.android.R
import os.social.android.cylara.adapter.CylaRaOnlineAdapter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * Stateless callbacks and lazy initializers of the room screens, chosen by [id]: 9 a seat
 * invitation was sent (a toast), 18 the room password dialog closed without a password (nothing
 * to undo), 20 builds the online member list's adapter. Other ids do nothing.
 */
class GeneralFactory(val id: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (id) {
        20 -> CylaRaOnlineAdapter()
        else -> Unit
    }

    override fun invoke(result: Any?): Any? {
        if (id == 9) ToastUtils.show(ResourceUtils.getString2(R.string.room_invitation_sent))
        return Unit
    }
}
