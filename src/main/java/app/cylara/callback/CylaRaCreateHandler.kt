/*
 * Handles room-creation callbacks for CylaRaCreateActivity, chosen by kind. Kind 0 takes the
 * created room info, marks the host mic, stores the ids in CylaRaCenter.roomConfig and launches
 * the room, passing a CylaRaCreateClickHandler kind 0 that finishes the activity when given true.
 * Kind 2 applies a finished cover upload to the screen and to the activity's uploadModel.
 */
package app.cylara.callback

import android.view.View
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.loadCenterCropImage

// Runs the callback body selected by kind.
class CylaRaCreateHandler(val activity: CylaRaCreateActivity, val kind: Int) : (Any?) -> Any? {
    private fun accept0(value: CylaRaInfo) {
        with(activity) {
            // A mic is flagged as host only when its userId equals the creator's, so every other
            // mic is set false.
            value.mics.forEach { (_, micInfo) ->
                micInfo.isHost = micInfo.userId == value.creatorUserId
            }
            // Skipped entirely when roomConfig is null.
            CylaRaCenter.roomConfig?.apply {
                roomId = value.profile.roomId
                sessionId = value.profile.sessionId
                roomCreated = true
            }
            val param = CylaRaStartParam(
                this,
                roomId = value.profile.roomId,
                sessionId = value.profile.sessionId,
                from = "voice_room_create",
            )
            CylaRaLauncher.launchRoom(param, CylaRaCreateClickHandler(this, 0))
            // Set after the launch call, so the room guide is skipped from then on.
            CylaRaCenter.appIdLazy.value.store.putBoolean("ROOM_GUIDE_IGNORE", true)
        }
    }

    private fun accept1(value: View) {
        with(activity) {
            binding.ivEdit.visibility = View.GONE
            binding.tvRoomName.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    private fun accept2(value: UploadModel) {
        with(activity) {
            // The loading dialog is dismissed before the URL check, so an upload with an empty URL
            // also closes it but keeps the previous cover and uploadModel.
            loadingDialog?.dismiss()
            if (value.url.isEmpty()) {
                return
            }
            binding.ivRoomCover.loadCenterCropImage(value.url)
            this.uploadModel = value
        }
    }

    override fun invoke(value: Any?): Any? = when(kind) {
        0 -> accept0(value as CylaRaInfo)
        1 -> accept1(value as View)
        else -> accept2(value as UploadModel)
    }
}
