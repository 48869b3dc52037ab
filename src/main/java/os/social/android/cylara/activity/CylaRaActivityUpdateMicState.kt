/*
 * Switches the room's mic state from a coroutine tied to the activity lifecycle, guarded by the
 * pendingState flag. When roomInfo.isOpenMic is false the room is rejoined directly. Otherwise
 * permissions are requested first, and a refusal only redraws the bottom mic views. Any thrown
 * error clears the flag and is logged.
 */
package os.social.android.cylara.activity

import app.util.CommonUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import os.social.android.rtc.CylaRaCenter
import permission.request.requestPermissions

fun CylaRaActivity.updateMicState() {
    lifecycleScope.launch {
        runCatching {
            // A call made while another is still running returns here and leaves the flag
            // untouched.
            if (pendingState) return@runCatching
            pendingState = true
            if (!CylaRaCenter.roomInfo.isOpenMic) {
                // 走joinRoom处理
                CylaRaCenter.joinRoom(CylaRaCenter.roomInfo)
            } else {
                val permissionSuccess = requestPermissions(
                    this@updateMicState,
                    permissions,
                    requestLimitDay = 0,
                    setDialogLimitDay = 0,
                )
                if (permissionSuccess) {
                    CylaRaCenter.joinRoom(CylaRaCenter.roomInfo)
                } else {
                    // 保持现状
                    updateBottomMicViews()
                }
            }
            pendingState = false
        }.onFailure {
            pendingState = false
            CommonUtils.logGlobalError("update audio room mic state error: ", it)
        }
    }
}
