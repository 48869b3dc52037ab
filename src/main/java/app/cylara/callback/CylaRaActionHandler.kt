/*
 * Runs one of several screen actions for the room activity, chosen by the action number fixed at
 * construction, on a single argument whose type depends on that action: a clicked View, an
 * ApiState, a member list, a member or a Boolean. Some branches build a new handler with another
 * action and pass it on as the follow-up callback. Action 4 sends the API state on to action 5,
 * and action 7's follow request answers through action 12. The branches share
 * CylaRaCenter.roomInfo and the activity's binding and view model, and every call returns Unit.
 */
package app.cylara.callback

import os.social.android.utils.setupWindowInsets
import os.social.android.utils.showCommonDialog
import os.social.android.utils.showKeyboard
import android.content.Intent
import android.text.TextUtils
import android.view.View
import os.android.lib.pop.core.BasePopupView
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaMusicPlayerDialog
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.activity.InviteRelationsActivity
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ToastUtils
import os.android.lib.pop.core.PopupInfo

class CylaRaActionHandler(
    val activity: CylaRaActivity,
    val action: Int
) : (Any?) -> Any {
  /**
   * Each branch casts the argument to the type its action expects, so a null or differently typed
   * argument makes the cast throw before any work is done.
   */
  override fun invoke(o: Any?): Any {
    when (action) {
      1 -> {
        val view = o as View
        activity.finish()
      }
      2 -> {
        val view = o as View
        // Confirming runs CylaRaMentionCallback, which exits the room. Declining leaves the
        // room unchanged.
        showCommonDialog(
            context = activity,
            title = activity.getString(R.string.prompt),
            content = activity.getString(R.string.are_you_sure_you_want_to_exit_the_room),
            action = CylaRaMentionCallback(
                activity,
                1
            )
        )
      }
      3 -> {
        val view = o as View
        // Insets handling is installed on the root view before the bottom bar is swapped for the
        // input row and the keyboard is raised on inputET.
        setupWindowInsets(
            activity.binding.root,
            null,
            os.social.android.cylara.activity.CylaRaBooleanCallback(activity)
        )
        activity.binding.bottomCL.visibility = View.GONE
        activity.binding.inputLayout.visibility = View.VISIBLE
        activity.binding.inputET.showKeyboard(activity.window)
      }
      4 -> {
        // The cast is unchecked. Because the state is dispatched to a handler with action 5, its
        // payload must be a CylaRaMemberList, or that branch's cast throws.
        val it = o as ApiState<Any>
        it.dispatchStateWithDefaults(CylaRaActionHandler(activity, 5))
      }
      5 -> {
        val roomMemberList = o as CylaRaMemberList
        // If there is no detail dialog, the member list is dropped and nothing changes.
        val detailDialog = activity.detailDialog
        if (detailDialog != null) {
          val roomInfo = CylaRaCenter.roomInfo
          val memberList = roomMemberList.list
          // Only refresh a dialog that is showing
          if (detailDialog.isShow) {
            // The room info is read from CylaRaCenter at the moment the list arrives, so the
            // dialog shows whatever that shared state holds then.
            detailDialog.currentRoomInfo = roomInfo
            // toMutableList hands the dialog its own list, so its edits do not touch the response
            // object.
            detailDialog.memberList = memberList.toMutableList()
            detailDialog.updateRoomViews()
          }
        }
      }
      6 -> {
        val view = o as View
        activity.binding.menuCL.visibility = View.VISIBLE
      }
      7 -> {
        val view = o as View
        // The icon changes at once, before followRoom answers, and the answer comes back through a
        // handler with action 12.
        activity.binding.ivRoomFollowing.setImageResource(R.drawable.audio_room_following_bt)
        activity.viewModel
            .followRoom(1, activity.roomId, CylaRaActionHandler(activity, 12))
      }
      8 -> {
        val view = o as View
        // Because from is the constant "1", the check below starts the invite screen for a result,
        // using request code 1000.
        val from = "1"
        val roomId = activity.roomId
        val intent = Intent(activity, InviteRelationsActivity::class.java)
        intent.putExtra("familyOrRoomId", roomId)
        intent.putExtra("from", from)
        if (TextUtils.equals(from, "1")) {
          activity.startActivityForResult(intent, 1000)
        } else {
          activity.startActivity(intent)
        }
      }
      9 -> {
        val member = o as CylaRaMember
        activity.showMemberDialog(member)
      }
      10 -> {
        // Follows the same steps as action 12, but hides the game follow button instead of the
        // room follow button. A false result does nothing.
        val success = o as Boolean
        if (success) {
          ToastUtils.show(activity.getString(R.string.friends_follow_success))
          // This writes shared CylaRaCenter state, so other readers of roomInfo also see
          // followType 1.
          CylaRaCenter.roomInfo.followType = 1
          activity.binding.ivGameFollow.visibility = View.GONE
        }
      }
      11 -> {
        val msgList = o as List<*>
        // Builds a fresh PopupInfo for the music player popup. It can be dismissed by back press
        // or an outside touch, can be dragged, and moves up with the keyboard.
        val popupView: BasePopupView = CylaRaMusicPlayerDialog(activity.activity)
        activity.activity
        val config = PopupInfo()
        config.dismissOnBackPressed = true
        config.dismissOnTouchOutside = true
        config.autoDismiss = true
        config.hasShadowBg = true
        config.atView = null
        config.autoFocusEditText = true
        config.popupPosition = null
        config.hasStatusBarShadow = false
        config.moveUpToKeyboard = true
        config.enableDrag = true
        config.isClickThrough = false
        config.isTouchThrough = false
        config.isDestroyOnDismiss = false
        config.offsetX = 0
        config.animationDuration = -1
        config.requestFocus = false
        // This later assignment wins, so the popup is destroyed when it is dismissed.
        config.isDestroyOnDismiss = true
        popupView.popupInfo = config
        popupView.show()
      }
      12 -> {
        val success = o as Boolean
        if (success) {
          ToastUtils.show(activity.getString(R.string.friends_follow_success))
          CylaRaCenter.roomInfo.followType = 1
          activity.binding.ivRoomFollowing.visibility = View.GONE
        }
      }
      else -> {
        // Any action outside 1 to 12, 0 included, treats the argument as a click and opens the
        // gift dialog.
        val view = o as View
        activity.showGiftDialog()
      }
    }
    return Unit
  }
}
