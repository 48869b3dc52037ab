/*
 * Handles clicks from a member dialog, with listenerId choosing the action. Id 0 passes -1 to the
 * dialog's callback. Any other id builds a more-actions popup for the member shown in the dialog.
 * The popup's string-resource items depend on the room role, the member's role, whether the member
 * holds a mic, and the member's punish flags. The popup is then anchored to the clicked view.
 */
package app.nordara

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import os.android.lib.pop.core.PopupInfo
import os.social.android.R
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.cylara.view.CylaRaMemberMoreDialog
import os.social.android.utils.StatusBarUtils

class MemberMenuClickListener(
    val dialog: CylaRaMemberDialog,
    val listenerId: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(listenerId){
            0 ->{
                val v = p1 as View
                // The value -1 is passed straight to the dialog callback, and no popup is created.
                dialog.callback.invoke(-1)
            }
            else ->{
                val v = p1 as View
                val context: Context = dialog.context
                val room = dialog.cylaRaInfo
                val user = dialog.info
                // Item selections from the menu go to this handler, built over the same dialog
                // with id 0.
                val callback = MemberDialogReportHandler(dialog, 0)
                val punishCallback = dialog.muteCallback
                // If either the room info or the user info is missing, nothing is shown. The menu
                // dialog has not been created yet at this point.
                if(room == null || user == null) return
                val menuDialog = CylaRaMemberMoreDialog(context)
                menuDialog.selectCallback = callback
                menuDialog.punishCallback = punishCallback
                val menus = arrayListOf<Int>()
                // The revoke or administer item appears only when room.role is 1. It is revoke
                // when the member's role is 2, and administer for any other member role.
                if(room.role == 1){
                    if(user.member.role == 2){
                        menus.add(R.string.room_revoke)
                    }else{
                        menus.add(R.string.room_adminis)
                    }
                }
                // The moderation items need a room role other than 0 and a member role other than
                // 1. Report is added below in every case, so with room.role 0 the menu holds only
                // report.
                if(room.role != 0 && user.member.role != 1){
                    // The member is on a mic if any mic entry has the same userId. On a mic, a
                    // mute toggle plus close-mic is added; off a mic, only an invitation is added.
                    if(room.mics.values.any { mic -> mic.userId == user.member.userId }){
                        if(user.punishInfo.CloseMic){
                            menus.add(R.string.unmute)
                            menus.add(R.string.room_mic_close)
                        }else{
                            menus.add(R.string.speech_mute)
                            menus.add(R.string.room_mic_close)
                        }
                    }else{
                        menus.add(R.string.mic_invitation)
                    }
                    if(user.punishInfo.KickOut){
                        menus.add(R.string.room_unkick)
                    }else{
                        menus.add(R.string.room_kick)
                    }
                    // An active Mute always offers unmute2. The prohibition item is offered only
                    // when the dialog already has punish times to choose from.
                    if(user.punishInfo.Mute){
                        menus.add(R.string.unmute2)
                    }else if(menuDialog.punishTimes.isNotEmpty()){
                        menus.add(R.string.room_prohibition)
                    }
                }
                menus.add(R.string.room_report)
                // Items appear in the order they were added.
                menuDialog.items = menus
                val info = PopupInfo()
                info.dismissOnBackPressed = true
                info.dismissOnTouchOutside = true
                info.autoDismiss = true
                info.autoOpenSoftInput = true
                info.popupPosition = null
                info.moveUpToKeyboard = true
                info.hasStatusBarShadow = false
                info.isDestroyOnDismiss = true
                info.enableDrag = true
                info.isTouchThrough = false
                info.isClickThrough = false
                info.isViewMode = false
                // This second assignment wins, so the popup is not destroyed on dismiss. Likewise,
                // isViewMode ends as true after the assignment further down.
                info.isDestroyOnDismiss = false
                info.offsetX = 0
                info.animationDuration = -1
                info.atView = v
                info.hasShadowBg = false
                // The y offset is the negated navigation bar height, for example -48 for a
                // 48-pixel bar. It stays 0 when the context is not an AppCompatActivity or has no
                // decor view.
                var navigationBarHeight = 0
                val activity: Activity? = if (context is AppCompatActivity) context else null
                val decorView = activity?.window?.decorView
                if(decorView != null){
                    navigationBarHeight = -StatusBarUtils.getNavigationBarHeight(decorView)
                }
                info.offsetY = navigationBarHeight
                info.isViewMode = true
                menuDialog.popupInfo = info
                menuDialog.show()
            }
        }
    }
}
