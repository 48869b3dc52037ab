/*
 * Lets the user edit a room's announcement. initData takes a CylaRaInfo from the
 * "INTENT_KEY_ROOM_INFO" extra, fills the field with its notice if there is one, and shows a
 * "length/300" counter. Each text change turns the confirm button on or off and refreshes the
 * counter. Confirm clicks go to CallbackDispatcher. viewModel.updateResult is watched: Loading is
 * skipped, Success waits for CylaRaCenter.updateRoom to call back before it toasts and closes, and
 * any other state shows a failure toast.
 */
package os.social.android.cylara.activity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import ui.util2.setThrottledClickListener
import app.ui.dispatch.CallbackDispatcher
import os.social.android.R
import os.social.android.cylara.viewmodel.CylaRaEditViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityCylaRaEditAnnouncementBinding
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.social.android.ext.ApiState

class CylaRaEditAnnouncementActivity :
    BaseActivity<CylaRaEditViewModel, ActivityCylaRaEditAnnouncementBinding>() {

    companion object {
        const val INITIAL_COUNT: Int = 0
    }

    /**
     * Stays null when the extra is missing; the field then starts as the layout leaves it.
     */
    var roomInfo: CylaRaInfo? = null

    /** 設置字數限制  */
    val maxLength = 300

    override fun getLayoutId(): Int = R.layout.activity_audio_room_edit_announcement

    override fun isFullScreen(): Boolean = true

    override fun onViewReady() {
        // Skipping Loading means updateRoom runs only for a finished state, and every finished
        // state that is not Success counts as a failure.
        viewModel.updateResult.observe(this) { if (it !is ApiState.Loading) updateRoom(it is ApiState.Success) }
    }

    override fun initView() {
        binding.confirmButton.setThrottledClickListener { CallbackDispatcher(this, 10)(it) }
        binding.etAnnouncement.doAfterTextChanged {
            // Empty text gives isEmpty() true, so the button is off. A null Editable gives null !=
            // true, so the button stays on.
            binding.confirmButton.isEnabled = it?.isEmpty() != true
            updateCount(it?.length)
        }
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        roomInfo = intent.getParcelableExtra<CylaRaInfo>("INTENT_KEY_ROOM_INFO")
        val notice = roomInfo?.profile?.notice
        if (!notice.isNullOrEmpty()) {
            binding.etAnnouncement.setText(roomInfo?.profile?.notice)
        }
        // The length is read after the optional setText, so the counter shows the prefilled text;
        // a 12-character notice shows "12/300".
        val length = binding.etAnnouncement.text?.length
        updateCount(length)
    }

    fun updateCount(length: Int?) {
        // This only shows the count against maxLength; nothing in this method limits the input.
        binding.hintTextView.text = "${length}/${maxLength}"
    }

    private fun updateRoom(isSuccess: Boolean) {
        if (isSuccess) {
            // The toast and finish() run only once CylaRaCenter.updateRoom calls back.
            CylaRaCenter.updateRoom {
                ToastUtils.show(getString(R.string.edit_done))
                finish()
            }
        } else {
            ToastUtils.show(getString(R.string.connection_failed))
        }
    }
}
