/*
 * Bottom popup that shows a room's notice text, or an empty-state group when the notice is empty.
 * A room-setting entry appears when roomInfo.role is nonzero; tapping it dismisses the popup and
 * then runs callback. The companion show() sets roomInfo and callback before showing, since
 * onCreate reads them.
 */
package os.social.android.cylara.view

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import os.android.lib.pop.core.BottomPopupView
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.R
import os.social.android.databinding.WeightDialogCylaRaNoticeBinding
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.utils.StatusBarUtils

import os.android.lib.pop.core.PopupInfo
import ui.util2.setThrottledClickListener

class CylaRaNoticeDialog(context: Context) : BottomPopupView(context) {
    var callback: (() -> Unit)? = null
    /**
     * Must be assigned before the popup is created; onCreate reads it, and an unset lateinit
     * throws there.
     */
    lateinit var roomInfo: CylaRaInfo

    override fun getImplLayoutId(): Int {
        return R.layout.weight_dialog_audio_room_notice
    }

    override fun onCreate() {
        val binding = WeightDialogCylaRaNoticeBinding.bind(popupImplView)
        binding.tvNotice.text = roomInfo.profile.notice
        // Only one of notice text and empty group carries content: an empty notice shows the
        // group, and any other notice hides it.
        binding.groupEmpty.visibility = if (roomInfo.profile.notice.isEmpty()) VISIBLE else GONE
        binding.tvRoomSetting.visibility = if (roomInfo.role != 0) VISIBLE else GONE
        binding.tvRoomSetting.setThrottledClickListener {
            dismiss()
            callback?.invoke()
        }
        // Bottom padding equal to the navigation bar height keeps the content above the system
        // navigation bar.
        binding.root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
    }

    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(this)
    }

    companion object {
        fun show(context: AppCompatActivity, roomInfo: CylaRaInfo, callback: (() -> Unit)?) {
            val dialog = CylaRaNoticeDialog(context)
            dialog.roomInfo = roomInfo
            dialog.callback = callback
            val popupConfig = PopupInfo()
            popupConfig.autoOpenSoftInput = false
            popupConfig.autoFocusEditText = false
            // Keyboard auto-open and auto-focus are turned off because the popup only displays
            // text, and the popup is destroyed on dismiss, so each show() builds a fresh dialog.
            popupConfig.isDestroyOnDismiss = true
            dialog.popupInfo = popupConfig
            dialog.show()
        }
    }
}
