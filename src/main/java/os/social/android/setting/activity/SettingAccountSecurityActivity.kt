/*
 * Full-screen account security page: it shows how the user signed in and offers account
 * cancellation, which first opens `CancelTipDialogFragment`.
 */
package os.social.android.setting.activity

import android.os.Bundle
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingAccountSecurityBinding
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class SettingAccountSecurityActivity : BaseActivity<SettingViewModel, ActivitySettingAccountSecurityBinding>() {

    override fun getLayoutId() = R.layout.activity_setting_account_security

    override fun initView() {
        binding.btnCancelAccount.setThrottledClickListener {
            CancelTipDialogFragment.showDialog(this@SettingAccountSecurityActivity)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sizes the placeholder view to the status bar, since the page is drawn full screen.
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        //显示账号信息
        when (AccountCenter.getAccountInfo()?.accessMode) {
            "33", "105" -> {
                // Access modes "33" and "105" show the phone label and number, and "32" shows the
                // Google label and e-mail. Any other mode, or no account info, leaves the row as
                // the layout defines it. A missing phone or e-mail falls back to empty text.
                binding.partAccount.setText(R.string.my_accounts_phone)
                binding.partAccount.setArrowText(AccountCenter.getAccountInfo()?.phone ?: "")
            }

            "32" -> {
                binding.partAccount.setText(R.string.my_accounts_google)
                binding.partAccount.setArrowText(AccountCenter.getAccountInfo()?.email ?: "")
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
