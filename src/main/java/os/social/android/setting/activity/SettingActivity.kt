/*
 * Full-screen settings hub: each row gets a throttled click handler that either opens a screen
 * directly or hands the action to a shared click listener class. The integer passed along with the
 * activity tells these actions apart.
 */
package os.social.android.setting.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingBinding
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.StatusBarUtils
import app.setting.click.SettingAccountClickListener
import app.setting.click.SettingNavigationClickListener
import app.setting.click.SettingNoticeClickListener
import ui.util2.setThrottledClickListener

/**
 * 设置
 *
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun getLayoutId() = R.layout.activity_setting

    override fun initView() {
        // The integer picks the action inside the listener class; `SettingNoticeClickListener`
        // with 1 is the one used for logout below.
        binding.partNotice.setThrottledClickListener(SettingNoticeClickListener(this, 0))
        binding.partVersion.setThrottledClickListener {
            // The version check suspends, so it runs in `lifecycleScope` and is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                checkAppVersionAndShow(this@SettingActivity)
            }
        }
        binding.partBlacklist.setThrottledClickListener(SettingNavigationClickListener(this, 1))
        binding.partSecurity.setThrottledClickListener(SettingAccountClickListener(this, 0))
        // About is the only row whose screen is started directly here.
        binding.partAbout.setThrottledClickListener {
            startActivity(Intent(this, SettingAboutActivity::class.java))
        }
        binding.partLanguage.setThrottledClickListener(SettingNavigationClickListener(this, 0))
        // Logout asks for confirmation first.
        binding.btnLogout.setThrottledClickListener(SettingNoticeClickListener(this, 1))
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
