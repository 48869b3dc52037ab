/*
 * Whatever the result, ignoring p1, passes false to the room ClickHandler from a UI coroutine on
 * the invite view model.
 */
package os.social.android.family.viewmodel

import app.recharge.ui.ClickHandler
import os.social.android.ext.launchUIWithLifecycle

class InviteEnterRoomErrorCallback(val viewModel: InviteRelationsViewModel, val room: ClickHandler) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.launchUIWithLifecycle {
            room.invoke(false)
        }
    }

}
