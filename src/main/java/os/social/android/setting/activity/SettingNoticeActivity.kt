/*
 * Shows the notification settings screen. initData sets the hint, sets the voice and vibrate
 * switches from the stored settings, and attaches a vertical list with a NotificationListAdapter.
 * onViewReady observes the view model's notificationConfig and hands each value to an EventHandler
 * built for this activity. onResume reads the system notification permission into the arrow label
 * and asks the view model to reload the categories. Taps on the permission row and on the two
 * switches go to handler objects built for each click.
 */
package os.social.android.setting.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch.CallbackDispatcher
import app.queue.ClickActionHandler
import app.queue.EventHandler
import os.social.android.R
import os.social.android.account.SettingManager
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingNoticeBinding
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.setting.adapter.NotificationListAdapter
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import unnamed.ViewActionHandler
import ui.util2.setThrottledClickListener

class SettingNoticeActivity : BaseActivity<SettingViewModel, ActivitySettingNoticeBinding>() {
    /**
     * Null until initData creates it, so any access through ?. before then does nothing.
     */
    var notificationAdapter: NotificationListAdapter? = null

    override fun onViewReady() {
        // Nothing is observed if notificationConfig is null, and the observer follows this
        // activity's lifecycle.
        getViewModelOrNull()?.apply {
            notificationConfig?.observe(
                this@SettingNoticeActivity,
                Observer { EventHandler(this@SettingNoticeActivity, 8)(it) }
            )
        }
    }

    override fun initView() {

        getDatabindOrNull()?.let {
            // Each tap builds a handler from the activity or the binding plus a fixed code, then
            // calls it with the tapped view.
            it.partNotice.setThrottledClickListener { v -> CallbackDispatcher(this@SettingNoticeActivity, 8)(v) }
            it.tvNoticeShock.setThrottledClickListener { v -> ViewActionHandler(6, it, this@SettingNoticeActivity)(v) }
            it.tvNoticeVoice.setThrottledClickListener { v -> ClickActionHandler(6, it, this@SettingNoticeActivity)(v) }
            // Choosing a category needs nothing more than its own switch.
            notificationAdapter?.itemClickListener = { _, _ -> }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // The app name is passed twice, as both format arguments.
        binding.tvHint.text = ResourceUtils.getFormattedString(
            R.string.my_notice_tips_android,
            ResourceUtils.getString2(R.string.app_name),
            ResourceUtils.getString2(R.string.app_name)
        )

        // With no stored settings, both switches keep their current state.
        SettingManager.settings?.apply {
            binding.ivNoticeVoice.isSelected = message.notifyVoice
            binding.ivNoticeShock.isSelected = message.notifyVibrate
        }

        getDatabindOrNull()?.run {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
                notificationAdapter = NotificationListAdapter()
                adapter = notificationAdapter
            }
        }

    }


    override fun isFullScreen() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_notice
    }

    override fun onResume() {
        super.onResume()

        // This is checked on each resume, so coming back from the system settings shows the
        // current permission state.
        binding.partNotice.setArrowText(
            if (AppPushPermissionManager.isNotificationEnabled()) {
                R.string.my_notice_open
            } else {
                R.string.my_notice_gotoopen
            }
        )

        getViewModelOrNull()?.getNotificationList()
    }
}
