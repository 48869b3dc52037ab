/*
 * Runs the real-person certification page. On open it installs IdentityPlatform for this activity
 * and fills the avatar, three sample avatars and the confirm button from AccountCenter's account
 * info; onNewIntent repeats that refresh. Values from certifyInfoLiveData and
 * certifyResultLiveData, and throttled taps on the confirm button, are each handed to a dispatcher
 * object built around this activity. Launcher decides whether callers land here or on
 * SettingIdentityResultActivity. onDestroy clears CommonUtils.paused and restores CrashHandler's
 * saved uncaught-exception handler.
 */
package os.social.android.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.util2.setThrottledClickListener
import com.aliyun.identity.platform.api.IdentityPlatform
import app.util.CommonUtils
import crash.CrashHandler
import app.queue.EventHandler
import app.ui.dispatch.CallbackDispatcher
import app.ui.listeners.LambdaDispatcher
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingIdentityBinding
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.loadCircleImage
import os.social.android.utils.setTextColorRes

class SettingIdentityActivity :
    BaseActivity<AccountViewModel, ActivitySettingIdentityBinding>() {
    override fun onViewReady() {
        // Observing with this activity as owner ties both subscriptions to its lifecycle, so
        // values arrive only while it is at least started and stop after destroy.
        viewModel.certifyInfoLiveData.observe(this) {
            CallbackDispatcher(this, 7)(it)
        }
        viewModel.certifyResultLiveData.observe(this) {
            EventHandler(this, 5)(it)
        }
    }

    override fun initView() {
        binding.btnConfirm.setThrottledClickListener {
            LambdaDispatcher(this, 9)(it)
        }
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.identityText.text = getString(R.string.fumi_is_committed_to_creating_a_safe)
        IdentityPlatform.getInstance().install(activity)
        updateUserInfo()
    }

    override fun isFullScreen() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_identity
    }


    /**
     * Runs when the page opens and on onNewIntent. It does nothing when no
     * account is signed in. Once the account is certified, the button is greyed out, made
     * unclickable and relabelled. Nothing here undoes that, so the button only moves one way. The
     * sample avatars follow isFemale.
     */
    fun updateUserInfo() {
        val accountInfo = AccountCenter.getAccountInfo()
        if (accountInfo != null) {
            binding.avatarImage.loadCircleImage(accountInfo.avatar.url)
            val labels = accountInfo.labels
            if (labels.isRealCertification) showCertifiedState()
            if (accountInfo.isFemale) {
                binding.identityImageOne.setImageResource(R.drawable.ic_auth_temp_female_avatar_1)
                binding.identityImageTwo.setImageResource(R.drawable.ic_auth_temp_female_avatar_2)
                binding.identityImageThree.setImageResource(R.drawable.ic_auth_temp_female_avatar_3)
            } else {
                binding.identityImageOne.setImageResource(R.drawable.ic_auth_temp_male_avatar_1)
                binding.identityImageTwo.setImageResource(R.drawable.ic_auth_temp_male_avatar_2)
                binding.identityImageThree.setImageResource(R.drawable.ic_auth_temp_male_avatar_3)
            }
        }
    }

    /**
     * Used by updateUserInfo when labels.isRealCertification is true. Setting isClickable to false
     * stops the confirm button from taking taps while it shows the success text.
     */
    fun showCertifiedState() {
        binding.btnConfirm.setBackgroundResource(R.drawable.btn_secondary_bg)
        binding.btnConfirm.setTextColorRes(R.color.Gray400)
        binding.btnConfirm.isClickable = false
        binding.btnConfirm.setText(R.string.real_person_success)
    }

    object Launcher {
        // 启动真人认证或者展示真人认证结果
        fun start(context: Context) {
            // The result page opens only when an account exists, is not yet certified and has a
            // non-empty certifyOriginalAvatar. For example, isRealCertification false with an
            // original avatar goes there, while a certified account or an empty original avatar
            // comes here. The elvis branch fires only when getAccountInfo() returns null, because
            // otherwise the let block yields Unit, which is not null.
            AccountCenter.getAccountInfo()?.let {
                if (!it.labels.isRealCertification && it.labels.certifyOriginalAvatar.isNotEmpty()) {
                    val intent = Intent().apply {
                        setClass(context,SettingIdentityResultActivity::class.java)
                    }
                    context.startActivity(intent)
                }else {
                    context.startActivity(Intent(context, SettingIdentityActivity::class.java))
                }
            }?:context.startActivity(Intent(context, SettingIdentityActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared CommonUtils.paused flag to false whenever this page is destroyed.
        CommonUtils.paused = false
        // 恢复之前保存的默认未捕获异常处理器
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance.previousHandler)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance re-reads AccountCenter, so a certification finished elsewhere is shown
        // without recreating the page.
        updateUserInfo()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
