package app.cylara.callback

// Action 0 of CylaRaActionHandler (seat edit mode): CylaRaActivity has no seatAdapter, ivEditMode or
// editModeCover and TreasureBoxViewModel no refresh. Nothing in the app builds CylaRaActionHandler with
// action 0, so this stays in the exclusion file.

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

class CylaRaActionHandlerCopy(
    val activity: CylaRaActivity,
    val action: Int
) : (Any?) -> Any {
  override fun invoke(o: Any?): Any {
    when (action) {
      0 -> {
        val view = o as View
        // Edit mode flips on every call. The icon mirrors the adapter flag, and a full rebind
        // redraws every seat in the new mode.
        activity.seatAdapter.isEditMode = !activity.seatAdapter.isEditMode
        activity.binding.ivEditMode.isSelected = activity.seatAdapter.isEditMode
        activity.seatAdapter.notifyDataSetChanged()
        activity.bindingOrNull?.editModeCover?.visibility =
            if (activity.seatAdapter.isEditMode) View.VISIBLE else View.GONE
        activity.treasureBoxViewModel.refresh(CylaRaCenter.roomInfo)
      }
    }
    return Unit
  }
}
