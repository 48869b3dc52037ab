/*
 * Shows the outcome of a real-person check and lets the user retry with a new avatar. initData
 * asks the view model for the certification info, and showResult styles the page as passed or
 * failed. Both the confirm button and back first check whether the account is already certified
 * and, if so, reroute through SettingIdentityActivity.Launcher and finish. Otherwise the button
 * opens an image picker; the pick is cropped, then uploaded by CropResultListener under a
 * LoadingDialog. avatarUri survives recreation through the saved-state bundle, and showResult and
 * onStop report show and show-time events.
 */
package os.social.android.setting.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import ui.util2.setThrottledClickListener
import app.util5.loadImageWithFallback
import com.bumptech.glide.request.RequestOptions
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.browser.BrowserActivity
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingIdentityResultBinding
import os.social.android.request.data.user.CertificationInfo
import os.social.android.utils.TextSpanStyle
import os.social.android.utils.TextSpanUtils.buildSpannable
import os.social.android.utils.TextViewClickListener
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes
import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.LoadingDialog
import app.stats.StatsReporter
import app.imagecrop.CropImageUtils
import app.ui.listeners.LambdaDispatcher
import app.webbridge.H5Urls

class SettingIdentityResultActivity :
    BaseActivity<AccountViewModel, ActivitySettingIdentityResultBinding>() {

    /**
     * Read in initData from the saved-state bundle first and the launching intent's extra second,
     * both under the key "avatar_uri". It is written back in onSaveInstanceState.
     */
    var avatarUri: Uri? = null //头像 Uri
    /**
     * Set by CropResultListener when an upload starts and dismissed when the upload answers. It is
     * not cleared afterwards, so isLoading depends on isShow.
     */
    var dialog: LoadingDialog? = null
    /** The photo being taken for a new avatar; the same uri as [avatarUri], so it survives recreation. */
    var photoUri: Uri? by this::avatarUri

    /** True while the avatar upload's loading dialog is up. */
    fun isLoading() = dialog?.isShow == true

    /**
     * Shared by the avatar and result-image loads. Glide shows image_placeholder while loading and
     * image_failed if the load fails.
     */
    private val imageOptions = RequestOptions()
        .placeholder(R.drawable.image_placeholder)
        .error(R.drawable.image_failed)

    override fun onViewReady() {
    }

    override fun initView() {
        // Registered here, before the activity is started, as the activity-result API requires.
        // The picked image's uri is used, falling back to photoUri when the result intent carries
        // none. Any result other than RESULT_OK does nothing.
        val cropReceiver = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The picked photo is cropped, then uploaded as the avatar (CropResultListener).
            if (it.resultCode == RESULT_OK) CropImageUtils.startImageCrop(this, it.data?.data ?: photoUri, CropResultListener(this))
        }

        binding.btnConfirm.setThrottledClickListener {
            // A certified account is sent on and this page finished, instead of the picker
            // opening.
            if (!tryRedirectIfCertified()) {
                cropReceiver.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // BundleCompat and IntentCompat read the typed parcelable on every API level. avatarUri
        // stays null if neither source holds the key.
        avatarUri = bundle?.let { BundleCompat.getParcelable(it, "avatar_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "avatar_uri", Uri::class.java)

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        viewModel.loadCertifyInfo { showResult(it) }
        // 填充 TextView 的富文本内容
        binding.tvHelp.text = getString(R.string.real_person_fail_help).buildSpannable(
            TextSpanStyle(
                text = getString(R.string.help),
                fontColor = ResourcesCompat.getColor(
                    resources,
                    R.color.color_0040b2,
                    theme
                ),
                underline = true,
                link = object : TextViewClickListener {
                    override fun getTextView(): TextView = binding.tvHelp
                    override fun onClick(view: View?) {
                        // Tapping the styled help text opens H5Urls.privacyUrl in the in-app
                        // browser.
                        BrowserActivity.openDefault(
                            activity,
                            H5Urls.privacyUrl
                        )
                    }
                }
            )
        )

        binding.appBar.setOnBackClickListener {
            // The toolbar back button goes through onBackPressed, so it gets the same certified
            // redirect as system back.
            onBackPressed()
        }
    }

    override fun isFullScreen() = true

    override fun getLayoutId() = R.layout.activity_setting_identity_result

    override fun onBackPressed() {
        val isCertified = tryRedirectIfCertified()
        if (!isCertified) {
            super.onBackPressed()
        }
    }

    /**
     * 如果用户已完成真人认证，则通过 [SettingIdentityActivity.Launcher] 跳转并 finish 当前页面。
     *
     * @return 是否发生了页面跳转并 finish 当前页面。
     * - 返回 `true`：已经完成跳转，不再执行默认逻辑；
     * - 返回 `false`：无需跳转，继续执行后续流程。
     */
    fun tryRedirectIfCertified(): Boolean {
        val accountInfo = AccountCenter.getAccountInfo()
        // A null account or null labels counts as not certified, so the method returns false.
        if (accountInfo?.labels?.isRealCertification == true) {
            // With a certified account, Launcher.start's result-page condition fails, so this
            // always opens SettingIdentityActivity, which then shows the certified button state.
            SettingIdentityActivity.Launcher.start(activity)
            finish()
            return true
        }
        return false
    }

    fun showResult(certifyResult: CertificationInfo) {
        // 加载头像
        val accountInfo = AccountCenter.getAccountInfo()
        binding.ivAvatar.loadImageWithFallback(
            url = accountInfo?.avatar?.url,
            options = imageOptions
        )

        // 加载认证结果图
        binding.ivResult.loadImageWithFallback(
            url = certifyResult.resultImageUrl,
            options = imageOptions
        )

        val accountChangeCountInfo = AccountCenter.getAccountInfo()
        // No account gives a count of 0. For example, changeCount 3 produces the
        // remaining-revisions label followed by ": 3", with the 3 drawn in Gray990.
        val count = accountChangeCountInfo?.changeCount ?: 0

        // 填充 TextView 的富文本内容
        val remainText =
            getString(R.string.today_remaining_number_of_revisions) + ": " + count
        val style = TextSpanStyle(
            text = count.toString(),
            fontColor = ResourcesCompat.getColor(
                resources,
                R.color.Gray990,
                theme,
            )
        )
        binding.tvChangeCountTips.text = remainText.buildSpannable(style)

        // 显示认证结果 TextView
        binding.tvAuthResult.visibility = View.VISIBLE

        // On success the help link is hidden and the button reads determine. On failure
        // certifyResult.reason becomes the label, the help link is shown and the button offers a
        // replacement.
        if (certifyResult.isSuccess()) {
            // 设置成功时的背景、图标和文字
            binding.tvAuthResult.setStartDrawable(R.drawable.ic_real_auth_tips_success)
            binding.tvAuthResult.setBackgroundResource(R.drawable.bg_circle_green_600_60)
            binding.tvAuthResult.setText(R.string.real_person_pass)
            binding.tvHint.setText(R.string.real_person_prompt)
            binding.tvHint.setStartDrawable(0)
            binding.tvHint.setTextColorRes(R.color.Green800)
            binding.btnConfirm.setText(R.string.determine)
            binding.tvHelp.visibility = View.GONE
            // The page name may be null. Only when it exists is startTime stamped and app_show
            // reported; onStop measures time on the page from that stamp.
            StatsReporter.pageNameFor("SettingIdentityResultActivity_success")?.let {
                startTime = System.currentTimeMillis()
                StatsReporter.reportEvent(
                    "app_show", mapOf("page_name" to it)
                )
            }

        } else {
            // 设置失败时的背景、图标和文字
            binding.tvAuthResult.setStartDrawable(R.drawable.ic_real_auth_tips_fail)
            binding.tvAuthResult.setBackgroundResource(R.drawable.bg_circle_red_600_60)
            binding.tvAuthResult.text = certifyResult.reason
            binding.tvHint.setText(R.string.real_person_fail)
            binding.tvHint.setStartDrawable(R.drawable.ic_warning_tips)
            binding.tvHint.setTextColorRes(R.color.Red600)
            binding.btnConfirm.setText(R.string.real_person_replace)
            binding.tvHelp.visibility = View.VISIBLE
            StatsReporter.pageNameFor("SettingIdentityResultActivity_failed")?.let {
                startTime = System.currentTimeMillis()
                StatsReporter.reportEvent(
                    "app_show", mapOf("page_name" to it)
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored when avatarUri is null, so initData then falls back to the intent
        // extra.
        avatarUri?.let {
            outState.putParcelable("avatar_uri", it)
        }
    }

    override fun onStop() {
        super.onStop()
        val accountInfo = AccountCenter.getAccountInfo()
        // The page name comes from the account's current certification flag, not from the result
        // shown. For example, a failed result on an account certified since then is reported as
        // success.
        val type = if (accountInfo?.labels?.isRealCertification == true) {
            "success"
        } else {
            "failed"
        }
        // app_showtime is sent only when the page name exists and startTime holds a Long. Its
        // duration is the milliseconds since the latest stamp from showResult, as a string.
        StatsReporter.pageNameFor("SettingIdentityResultActivity_$type")?.let {
            (startTime as? Long)?.let { it1 ->
                val event = mapOf(
                    "page_name" to it,
                    "page_onlinetime" to (System.currentTimeMillis() - it1).toString(),
                )
                StatsReporter.reportEvent("app_showtime", event)
            }
        }
    }

    private class CropResultListener(
        private val activity: SettingIdentityResultActivity
    ) : CropImageView.OnCropImageCompleteListener {
        override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
            // A crop with no bitmap does nothing, and no dialog appears. Otherwise the dialog is
            // dismissed whatever the upload reports, and only a true result moves on.
            result.bitmap?.let { bitmap ->
                activity.dialog = LoadingDialog.show(activity.activity)
                activity.viewModel.uploadAvatar(bitmap) {
                    activity.dialog?.dismiss()
                    // The new avatar is verified again; its result is shown (IdentityResultCallback).
                    if (it) LambdaDispatcher(activity, 10)(null)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_RESULT_INDEX = 0
    }
}
