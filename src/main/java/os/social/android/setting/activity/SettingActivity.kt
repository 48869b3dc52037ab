package os.social.android.setting.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingBinding
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.StatusBarUtils
import viewclick.listener

/**
 * 设置
 *
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun getLayoutId() = R.layout.activity_setting

    override fun initListener() {
        // Most rows hand their click to a dispatcher, and each dispatcher is given this activity
        // and an action constant.
        binding.partNotice.listener(NavigationDispatcher(this, NavigationDispatcher.TARGET_SETTING_NOTICE))
        binding.partVersion.listener {
            // The version check suspends, so it runs in lifecycleScope and is cancelled if this
            // activity is destroyed.
            lifecycleScope.launch {
                checkAppVersionAndShow(this@SettingActivity)
            }
        }
        binding.partBlacklist.listener(AccountDispatcher(this, AccountDispatcher.ACTION_TO_BLACKLIST))
        binding.partSecurity.listener(SetupActivity.setupListener(this, AccountCenter))
        binding.partAbout.listener {
            startActivity(Intent(this, SettingAboutActivity::class.java))
        }
        binding.partLanguage.listener(LanguageDispatcher(this, LanguageDispatcher.ACTION_SHOW_LANGUAGE_SHEET))
        // Logout goes through the normal logout action of the item dispatcher.
        binding.btnLogout.listener(ItemClickDispatcher(this, ItemClickDispatcher.ACTION_LOGOUT_NORMAL))
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.updateStatusBarHeight(binding.statusBar)
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
