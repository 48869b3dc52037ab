/*
 * Routes one untyped argument to one of several room-screen handlers, chosen by the integer kind
 * fixed when the instance is built. Each branch casts p1 to the type it expects, such as View,
 * CylaRaTopList, ApiState, ApplyMicInfo, CylaRaSimpleInfo, RoomBaseConfig or CylaRaProfile, so the
 * wrong argument for a kind throws ClassCastException. Branches chain by creating new instances:
 * kind 4 hands its state to kind 7, and kind 9 opens a dialog whose choice returns through kind
 * 13. Room state is shared through CylaRaCenter.roomInfo and the activity's fields. Any kind
 * without its own branch, such as 5, 8 or 12, falls to the emoji popup.
 */
package app.cylara.callback

import os.social.android.utils.hideKeyboard
import os.social.android.utils.showCommonDialog
import android.net.Uri
import android.view.View
import app.sessionui.ActionCallback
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
 * Click and data callbacks of [CylaRaActivity]; [kind] selects which one this instance handles.
 */
class CylaRaActivityCallback(val activity: CylaRaActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val roomActivity = activity
        when (kind) {
            0 -> {
                val it = p1 as View
                roomActivity.showApplyMembersDialog()
            }
            1 -> {
                val it = p1 as View
                // Non-admins get no response to this click, and the admin page URL is built from
                // the current room's session id and room id.
                if (CylaRaCenter.roomInfo.isAdmin) {
                    BrowserActivity.openDefault(roomActivity, H5Urls.buildAdminRoomUrl(CylaRaCenter.roomInfo.profile.sessionId, CylaRaCenter.roomInfo.profile.roomId))
                }
            }
            2 -> {
                val it = p1 as View
                showCommonDialog(roomActivity, roomActivity.getString(R.string.prompt), roomActivity.getString(R.string.are_you_sure_you_want_to_exit_the_room),
                    CylaRaExitCallback(roomActivity, 0))
            }
            // Entries fill rank1IV, rank2IV and rank3IV in order, and entries past the third are
            // not shown. An empty list leaves all three images
            // unchanged.
            3 -> {
                val topList = p1 as CylaRaTopList
                var index = 0
                for (info in topList.list) {
                    when (index++) {
                        0 -> roomActivity.binding.rank1IV.loadCenterCrop(info.avatar, R.drawable.voice_ic_room_default)
                        1 -> roomActivity.binding.rank2IV.loadCenterCrop(info.avatar, R.drawable.voice_ic_room_default)
                        2 -> roomActivity.binding.rank3IV.loadCenterCrop(info.avatar, R.drawable.voice_ic_room_default)
                    }
                }
            }
            4 -> {
                val it = p1 as ApiState<*>
                // A new kind 7 instance is the handler here, so any value the dispatch passes to
                // it must be a CylaRaSimpleInfo or the cast in that branch fails.
                it.dispatchStateWithDefaults(CylaRaActivityCallback(roomActivity, 7))
            }
            6 -> {
                val it = p1 as ApplyMicInfo
                // With auto approval the client role is set to 1 before the apply state is
                // refreshed. Otherwise the state is refreshed and the applicant dialog opens
                // instead.
                if (it.autoApproval) {
                    CylaRaCenter.setClientRole(1)
                    roomActivity.refreshApplyState()
                } else {
                    roomActivity.refreshApplyState()
                    roomActivity.showApplyMembersDialog()
                }
            }
            7 -> {
                val it = p1 as CylaRaSimpleInfo
                // The shared room info is changed and written back to CylaRaCenter first, and only
                // then do the three refresh calls run, so they read the new user count, follow
                // type and wait info.
                val roomInfo: CylaRaInfo = CylaRaCenter.roomInfo
                roomInfo.profile.userCount = it.userCount
                roomInfo.followType = it.followType
                roomActivity.waitInfo = it.waitInfo
                CylaRaCenter.roomInfo = roomInfo
                roomActivity.updateUserCount()
                roomActivity.updateFollowState()
                roomActivity.refreshApplyState()
            }
            9 -> {
                val it = p1 as View
                // Only role 1 may change the room type
                if (CylaRaCenter.roomInfo.role == 1) {
                    val list: List<RoomBaseConfig>? = CylaRaCenter.roomConfig?.roomTypes
                    // The dialog opens on the config matching the room's type and subtype; with no
                    // config loaded or none matching, it does not open. The chosen config comes
                    // back through branch 13.
                    CylaRaChangeTypeDialog.Launcher.show(roomActivity.mActivity, list?.firstOrNull { config: RoomBaseConfig ->
                        config.type == CylaRaCenter.roomInfo.profile.roomType && config.subType == CylaRaCenter.roomInfo.profile.roomSubType
                    } ?: return, CylaRaActivityCallback(roomActivity, 13))
                }
            }
            10 -> {
                val it = p1 as View
                // The followed icon is set before followRoom is called, not after its result. That
                // result goes to a CylaRaActionHandler of kind 10.
                roomActivity.binding.ivGameFollow.setImageResource(R.drawable.audio_room_game_ic_followed)
                roomActivity.viewModel.followRoom(1, roomActivity.roomId, CylaRaActionHandler(roomActivity, 10))
            }
            11 -> {
                val it = p1 as View
                val sessionId = CylaRaCenter.roomInfo.profile.sessionId
                val roomId = CylaRaCenter.roomInfo.profile.roomId
                // The query is appended with '&', which takes for granted that ROOM_PAGE_URL
                // already carries a query string. For example, room id 42 and session id 7 append
                // "&roomid=42&sid=7".
                val url = Uri.parse("${H5Urls.ROOM_PAGE_URL}&roomid=$roomId&sid=$sessionId").buildUpon().build().toString()
                BrowserFragment.Companion.launch(roomActivity, url)
            }
            13 -> {
                val it = p1 as RoomBaseConfig
                // Inside the lambda, it is the result of resetRoomType and not the config, and it
                // is passed to a new ActionCallback(3).
                roomActivity.viewModel.resetRoomType(roomActivity.roomId, roomActivity.sessionId, it) { ActionCallback(3)(it) }
            }
            14 -> {
                val it = p1 as CylaRaProfile
                // The safe calls make this do nothing when no detail dialog or binding exists.
                roomActivity.detailDialog?.binding?.ivRoomCover?.loadCircleImage(it.coverUrl)
            }
            else -> {
                val it = p1 as View
                // The popup is built anew on every click and is given the room id and session id
                // as its text.
                val dialog = CylaRaEmojiDialog(roomActivity).apply {
                    this.roomIdText = roomActivity.roomId
                    this.userIdText = roomActivity.sessionId
                }
                // Popup display options
                val popupInfo = PopupInfo()
                popupInfo.dismissOnBackPressed = true
                popupInfo.dismissOnTouchOutside = true
                popupInfo.autoDismiss = true
                popupInfo.atView = null
                popupInfo.popupPosition = null
                popupInfo.hasStatusBarShadow = false
                popupInfo.hasNavigationBar = true
                popupInfo.enableDrag = true
                popupInfo.isClickThrough = false
                popupInfo.isTouchThrough = false
                popupInfo.shadowBgColor = 0
                popupInfo.animationDuration = -1
                popupInfo.moveUpToKeyboard = false
                popupInfo.hasShadowBg = false
                // Because the popup is destroyed on dismiss, reopening it always goes through a
                // newly built dialog.
                popupInfo.isDestroyOnDismiss = true
                popupInfo.requestFocus = true
                popupInfo.hasStatusBar = false
                dialog.popupInfo = popupInfo
                dialog.show()
            }
        }
    }
}
