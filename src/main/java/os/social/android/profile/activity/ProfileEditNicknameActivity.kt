/*
 * Lets the user enter a new nickname. The field's hint shows the current nickname from
 * AccountCenter, and a text watcher enables the confirm button only while the field has text. A
 * throttled confirm click with non-empty input hands the clicked view to an ActionDispatcher built
 * with this activity and 20.
 */
package os.social.android.profile.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.nordara.ActionDispatcher
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityProfileEditNicknameBinding
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.StatusBarUtils

class ProfileEditNicknameActivity : BaseActivity<AccountViewModel, ActivityProfileEditNicknameBinding>() {

    /**
     * Read once when the activity is created, so a later change in AccountCenter does not reach
     * this screen while it stays open. A null value leaves the field with no hint.
     */
    private val accountInfo: AccountInfo? = AccountCenter.getAccountInfo()


    override fun isFullScreen() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_edit_nickname
    }

    override fun initListener() {
        binding.btnConfirm.setThrottledClickListener {
            val input = binding.etNickname.text.toString()
            // Empty input is ignored and the screen stays open; otherwise the nickname is saved.
            if (input.isEmpty()) return@setThrottledClickListener

            ActionDispatcher(this, 20)(it)
        }

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables the button: deleting the last character turns it
                // off, and typing one turns it back on. The click handler still checks for empty
                // input, because the button's first state comes from the layout and not from this
                // watcher.
                binding.btnConfirm.isEnabled = (s?.isEmpty() != true)
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        val statusBar = binding.statusBar
        StatusBarUtils.applyStatusBarHeight(statusBar)
        // The nickname goes into the hint, not the text, so the field opens empty and the confirm
        // button follows only what the user types.
        binding.etNickname.hint = accountInfo?.nickname

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
