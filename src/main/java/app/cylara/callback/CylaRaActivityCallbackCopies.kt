/*
 * A one-argument callback of the room screen, selected by kind. Kind 5 dispatches an `ApiState` to
 * a `CrownAnimatorListener`, 8 hides the keyboard and opens the notice dialog for the current
 * room, and 12 stores freshly loaded room info and runs the room's setup steps in order. Other
 * kinds do nothing.
 */
package app.cylara.callback

// Cases 5, 8 and 12 of CylaRaActivityCallback: they belong to another room-loading design (UiFactory,
// CrownAnimatorListener, CylaRaActivity.onRequestFinished/bindRoomInfo/setupRoom/messageHelper/roomInfoHandler
// exist nowhere). Nothing builds cases 5 and 8; case 12's caller belongs to that same design. These stay in
// the exclusion file.

import os.social.android.utils.hideKeyboard
import os.social.android.utils.showCommonDialog
import android.net.Uri
import android.view.View
import app.sessionui.ActionCallback
import app.ui.dispatch.UiFactory
import app.util.CommonUtils
import app.util5.loadCenterCrop
import app.webbridge.H5Urls
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.view.CylaRaEmojiDialog
import os.social.android.cylara.view.CylaRaNoticeDialog
import os.social.android.browser.BrowserActivity
import os.social.android.browser.BrowserFragment
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.request.data.cylara.ApplyMicInfo
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.CylaRaSimpleInfo
import os.social.android.request.data.cylara.CylaRaTopList
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.loadCircleImage
import os.android.lib.pop.core.PopupInfo

/**
 * `p1` must match the kind (an `ApiState`, a `View` or a `CylaRaInfo`), or its cast throws.
 */
class CylaRaActivityCallbackCopy(val activity: CylaRaActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val roomActivity = activity
        when (kind) {
            5 -> {
                val it = p1 as ApiState<*>
                it.dispatchStateWithDefaults(CrownAnimatorListener(roomActivity, 7))
            }
            8 -> {
                val it = p1 as View
                // The keyboard is hidden before the dialog opens.
                roomActivity.hideKeyboard()
                CylaRaNoticeDialog.Companion.show(roomActivity.mActivity, CylaRaCenter.roomInfo, UiFactory(7))
            }
            12 -> {
                val it = p1 as CylaRaInfo
                // Stored first, because the seat controller and profile steps below read
                // `CylaRaCenter.roomInfo` rather than `it`.
                CylaRaCenter.roomInfo = it
                roomActivity.onRequestFinished("roomDetail")
                roomActivity.bindRoomInfo()
                roomActivity.setupRoom()
                roomActivity.getSeatController().setRoomInfo(CylaRaCenter.roomInfo)
                roomActivity.messageHelper.start()
                roomActivity.viewModel.updateProfile(CylaRaCenter.roomInfo.profile)
                roomActivity.roomInfoHandler.onRoomInfoLoaded(it)
                // Loading is dismissed only after every setup step; if any step throws, the
                // loading stays shown.
                roomActivity.dismissLoading()
                // Wrapped in `runCatching`, so a failure while logging does not escape the
                // callback; the message carries the current time in milliseconds.
                runCatching {
                    CommonUtils.warnCylaRa("request audio room success: ${System.currentTimeMillis()}")
                }
            }
        }
    }
}
