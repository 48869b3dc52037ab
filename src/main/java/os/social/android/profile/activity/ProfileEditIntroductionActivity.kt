/*
 * Screen for editing the profile introduction, with a live character counter. The existing
 * introduction appears as the hint, not as text, so the field starts empty. Typing enables the
 * confirm button and updates the counter, and clearing the field disables the button. Confirm
 * sends the text as FIELD_INTRODUCTION through updateProfile. On success it shows a toast, sets
 * RESULT_OK and finishes; on failure it stays open.
 */
package os.social.android.profile.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.LayoutRes
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityProfileEditIntroductionBinding
import os.social.android.utils.StatusBarUtils
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.ToastUtils

class ProfileEditIntroductionActivity : BaseActivity<AccountViewModel, ActivityProfileEditIntroductionBinding>() {

    /**
     * Used as the denominator of the counter label, for example "37/100".
     */
    val maxLength = 100
    /**
     * Read once when the activity is constructed, so later account changes are not reflected here.
     */
    val accountInfo = AccountCenter.getAccountInfo()

    override fun initView() {
        // The text is sent exactly as typed, with no trimming.
        binding.btnConfirm.setThrottledClickListener {
            viewModel.updateProfile(
                AccountInfo.FIELD_INTRODUCTION,
                binding.etIntroduction.text.toString()
            ) { saved ->
                    if (saved) {
                        ToastUtils.show(getString(R.string.thanks_for_your_data))
                        setResult(RESULT_OK)
                        finish()
                    }
            }
        }
        binding.etIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The length goes straight to the counter, and a zero length disables confirm so
                // an empty introduction cannot be sent from this state.
                binding.btnConfirm.isEnabled = editable?.length != 0
                updateCount(editable?.length)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        accountInfo?.apply {
            // Shown as the hint so the old text stays visible while the user types a replacement
            // from scratch.
            if (this.introduction != null && this.introduction!!.isNotEmpty()) {
                binding.etIntroduction.hint = this.introduction
            }
        }
        // Sets the counter before any typing; with an empty field it shows "0/100".
        updateCount(binding.etIntroduction.text?.length)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_profile_edit_introduction
    }

    @SuppressLint("SetTextI18n")
    fun updateCount(length: Int?) {
        binding.tvLength.text = "$length/${maxLength}"
    }

    companion object {
        const val INITIAL_ZERO = 0
    }
}
