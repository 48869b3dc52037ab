/*
 * Drives the room settings screen through numbered actions. A click with action 3 fetches the base
 * config. Action 0 stores that config in CylaRaCenter, shows the type dialog and sends the picked
 * type to resetRoomType. That answer reaches action 1, which sets result -10 and closes the
 * screen. Action 2 applies a (profile, (field, value)) update to the password views. Any other
 * action opens the password dialog on a click, but only when the room is locked.
 */
package app.cylara.callback

import android.view.View
import app.ui.dispatch.CallbackDispatcher
import app.ui.dispatch.GeneralFactory
import app.cylara.ui2.PasswordViewBinder
import os.social.android.R
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.view.CylaRaPasswordDialog
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class CylaRaSettingHandler(
    val activity: CylaRaSettingActivity,
    val action: Int
) : (Any?) -> Any {
  override fun invoke(o: Any?): Any {
    when (action) {
      0 -> {
        // Action 3 fetches the config and lands here. The config is stored on CylaRaCenter
        // before the type dialog opens, and the dialog result goes to action 1.
        val data = o as CylaRaConfig
        CylaRaCenter.roomConfig = data
        CylaRaChangeTypeDialog.Launcher.show(
            activity.activity,
            activity.roomType ?: return Unit
        ) { type ->
          // The picked type is saved (the room is reset to it) and the answer goes to action 1.
          activity.viewModel.resetRoomType(activity.roomInfo.profile.roomId, activity.roomInfo.profile.sessionId, type) {
            CylaRaSettingHandler(activity, 1)(it)
          }
        }
      }
      1 -> {
        val b = o as Boolean
        // The result code is -10 whatever the Boolean holds.
        activity.setResult(-10)
        activity.finish()
      }
      2 -> {
        val it = o as Pair<*, *>
        val profile = it.first as CylaRaProfile
        val update = it.second as Pair<*, *>
        val field = update.first as String
        val data = update.second as String
        val passwordBinder = PasswordViewBinder
        val binding = activity.binding
        // A "password" update shows the locked state with the new password. An "is_locked" update
        // keeps the current text and only toggles the state.
        if (field == "password") {
          passwordBinder.bindPasswordState(binding, true, data)
        } else if (field == "is_locked") {
          // The match is exact and case-sensitive, so "True" or any other string counts as
          // unlocked.
          val locked = data == "true"
          if (locked) {
            ToastUtils.show(ResourceUtils.getString2(R.string.toast_room_lock))
          }
          passwordBinder.bindPasswordState(binding, locked, binding.roomPasswordText.text.toString())
        }
      }
      3 -> {
        val view = o as View
        activity.viewModel.getRoomBaseConfig(CylaRaSettingHandler(activity, 0))
      }
      else -> {
        val view = o as View
        // The layout only supplies the dialog's context. Nothing opens if configLiveData has no
        // value or isLocked is not true.
        activity.binding.passwordEditLayout.let {
          activity.viewModel
              .takeIf { vm -> vm.configLiveData.value?.isLocked == true }
              ?.let { vm ->
                CylaRaPasswordDialog.Launcher.show(
                    it.context,
                    { CallbackDispatcher(vm, 29)(it) },
                    GeneralFactory(18)
                )
              }
        }
      }
    }
    return Unit
  }
}
