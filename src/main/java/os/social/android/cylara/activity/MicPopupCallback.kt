/*
 * Handles the choice made in a mic-seat popup: the selected string resource id picks an action for
 * the seat at position, and the popup is dismissed afterwards whichever branch ran.
 */
package os.social.android.cylara.activity

import androidx.lifecycle.lifecycleScope
import app.ui.dispatch.GeneralFactory
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ToastUtils

class MicPopupCallback(
    private val activity: CylaRaActivity,
    private val position: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
            // p1 must be an Int resource id; any other type throws ClassCastException before the
            // popup is dismissed.
            when (p1 as Int) {
                R.string.room_profile -> {
                    activity.requestMicChange(CylaRaCenter.roomInfo.mics[position]?.userId)
                }

                R.string.room_mic_off -> {
                    val micInfo = CylaRaCenter.roomInfo.mics[position]
                    val userInfo = micInfo?.userInfo
                    // When the seat holder is the room creator, only a holder with role 1 gets the
                    // confirm dialog and other roles get the cannot-remove toast; any other holder
                    // always gets the confirm, and an empty seat does nothing.
                    if (CylaRaCenter.roomInfo.creatorUserId == userInfo?.userId) {
                        if (userInfo!!.role == 1) {
                            activity.showOffMicConfirm(userInfo.userId)
                        } else {
                            ToastUtils.show(activity.getString(R.string.you_cannot_remove_the_host_from_the_microphone))
                        }
                    } else {
                        userInfo?.userId?.let { activity.showOffMicConfirm(it) }
                    }
                }

                R.string.room_switch -> {
                    activity.lifecycleScope.launch {
                        activity.showMicOperationCoroutine(position)
                    }
                }

                R.string.mic_invitation -> {
                    activity.showOnlineMemberDialog(position, "invite")
                }

                // Both labels share one branch: the seat's current locked flag, not the label
                // picked, decides lock versus unlock, so a stale popup label still toggles the
                // current state.
                R.string.room_lock_mic, R.string.room_unlock -> {
                    if (CylaRaCenter.roomInfo.mics[position]?.locked == true) {
                        activity.viewModel.unlockMic(
                            activity.sessionId,
                            activity.roomId,
                            position,
                            { GeneralFactory(8)(it) }
                        )
                    } else {
                        activity.viewModel.lockMic(
                            activity.sessionId,
                            activity.roomId,
                            position,
                            { GeneralFactory(8)(it) }
                        )
                    }
                }
            }
            activity.micOperationPopup?.dismiss()
    }
}
