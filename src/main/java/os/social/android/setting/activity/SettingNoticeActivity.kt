package os.social.android.setting.activity

import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLog
import notification.NotificationCategoryItem
import notification.NotificationHeaderItem
import os.social.android.R
import os.social.android.account.SettingManager
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingNoticeBinding
import os.social.android.fcm.NotificationCategory
import os.social.android.fcm.NotificationConfigResult
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.setting.adapter.NotificationListAdapter
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import ui.util2.setThrottledClickListener

class SettingNoticeActivity : BaseActivity<SettingViewModel, ActivitySettingNoticeBinding>() {
    var notificationAdapter: NotificationListAdapter? = null

    override fun onViewReady() {
        // The observer is registered only when a view model exists; when notificationConfig is
        // null, nothing is observed.
        getViewModelOrNull()?.apply {
            notificationConfig.observe(this@SettingNoticeActivity) { showNotificationConfig(it) }
        }
    }

    override fun initView() {

        getDatabindOrNull()?.let {
            it.partNotice.setThrottledClickListener {
                // Settings are opened only while notifications are disabled.
                if (!AppPushPermissionManager.isNotificationEnabled()) {
                    AppPushPermissionManager.openChannelSettings(this@SettingNoticeActivity, "")
                }
            }
            it.tvNoticeShock.setThrottledClickListener { _ ->
                // Without settings nothing happens; otherwise the shared settings object is flipped
                // in place before the update, and the icon follows the settings the server returns.
                SettingManager.settings?.let { settings ->
                    settings.message.notifyVibrate = !settings.message.notifyVibrate
                    viewModel.updateSettings(settings) { saved -> showSwitch(it.ivNoticeShock, saved.message.notifyVibrate) }
                }
            }
            it.tvNoticeVoice.setThrottledClickListener { _ ->
                SettingManager.settings?.let { settings ->
                    settings.message.notifyVoice = !settings.message.notifyVoice
                    viewModel.updateSettings(settings) { saved -> showSwitch(it.ivNoticeVoice, saved.message.notifyVoice) }
                }
            }
            // Choosing a category needs nothing more than its own switch.
            notificationAdapter?.itemClickListener = { _, _ -> }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The screen is full screen, so the status bar placeholder is sized to keep the content
        // below the system bar.
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // The app name is passed as both format arguments.
        binding.tvHint.text = ResourceUtils.getFormattedString(
            R.string.my_notice_tips_android,
            ResourceUtils.getString2(R.string.app_name),
            ResourceUtils.getString2(R.string.app_name)
        )

        // When settings are null, the voice and vibrate icons keep the state they had in the
        // layout.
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

    /** The switch icon follows the saved settings, with a toast saying which way it went. */
    fun showSwitch(icon: ImageView, on: Boolean) {
        icon.isSelected = on
        ToastUtils.show(getString(if (on) R.string.my_setting_notice_toast_open else R.string.my_setting_notice_toast_close))
    }

    /**
     * The push groups as list rows: each group with children gets a title row, then its categories
     * with corners by position (one child: all rounded; first: top; last: bottom). Below API 26 or on
     * any conversion error the list is emptied.
     */
    private fun showNotificationConfig(config: NotificationConfigResult?) {
        notificationAdapter?.run {
            var list = emptyList<NotificationCategory>()
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    AppLog.warn("tag_push_channel", "below android 0 not support self create channel name")
                } else if (config != null) {
                    val resultList = arrayListOf<NotificationCategory>()
                    config.pushList.forEach { group ->
                        group.localType = 1
                        val child = group.child
                        if (child.isNotEmpty()) {
                            // 分组标题
                            resultList.add(NotificationCategory(group.name, group.description))
                            val last = child.size - 1
                            child.forEachIndexed { index, item ->
                                item.localType = 2
                                item.localParentChannelId = group.id
                                item.localItemBg = when {
                                    index == 0 && child.size == 1 -> NotificationCategory.RADIUS_ALL
                                    index == 0 -> NotificationCategory.RADIUS_TOP
                                    index < last -> NotificationCategory.RADIUS_NONE
                                    else -> NotificationCategory.RADIUS_BOTTOM
                                }
                                resultList.add(item)
                            }
                        }
                    }
                    list = resultList
                }
            } catch (t: Throwable) {
                AppLog.error("tag_push_channel", "convert to ui list error")
            }
            // Entries with localType 1 become title rows, every other one a category row.
            setList(list.map { if (it.localType == 1) NotificationHeaderItem(it) else NotificationCategoryItem(it) })
        }
    }

    /**
     * The permission is checked again on every resume, so the arrow text follows changes made
     * while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()

        binding.partNotice.setArrowText(
            if (AppPushPermissionManager.isNotificationEnabled()) {
                R.string.my_notice_open
            } else {
                R.string.my_notice_gotoopen
            }
        )

        // The notification list is also reloaded on every resume.
        getViewModelOrNull()?.getNotificationList()
    }
}
