/*
 * Full-screen about page: the logo counts taps, the three document rows open their web pages
 * through `CookiesPDFEvent`, and the version row shows a fixed text.
 */
package os.social.android.setting.activity

import android.os.Bundle
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingAboutBinding
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class SettingAboutActivity : BaseActivity<SettingViewModel, ActivitySettingAboutBinding>() {

    /**
     * This count is never reset, so the debug log call fires only on the sixth logo tap in the
     * activity's lifetime, and later taps do nothing.
     */
    var clickCount: Int = 0

    override fun getLayoutId() = R.layout.activity_setting_about

    override fun initView() {
        binding.ivLogo.setOnClickListener {
            clickCount++
            if (clickCount == 6) {
                UnitTestAppLogClass.logDebug(this@SettingAboutActivity)
            }
        }
        binding.partAgreement.setThrottledClickListener {
            CookiesPDFEvent.openCookiesWebpage()
        }
        binding.partPrivacy.setThrottledClickListener {
            CookiesPDFEvent.openPrivacyWebpage()
        }
        binding.partConvention.setThrottledClickListener {
            CookiesPDFEvent.openProtocolWebpage()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The status bar placeholder is sized to the real status bar because the page is drawn
        // full screen.
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.partVersion.setArrowText("V.1.18.100")
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
