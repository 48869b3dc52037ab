/*
 * Shows the code-entry screen for a phone login and submits the entered code. initData restores
 * the number, country code and delivery channel from saved state, the deep link or extras, in that
 * order, and resets the code view. initView wires the channel toggle, the code input and the
 * buttons. A completed code goes through submitCode to AccountCenter.loginWithVerifyCode. From
 * initView until onDestroy the activity listens to AccountCenter's countdown and turns its ticks
 * into button text.
 */
package os.social.android.account.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.login2.VerifyCodeResultHandler
import app.login2.VerifyPageActionHandler
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityPhoneLoginVerifyBinding
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.setStartDrawable
import os.social.android.widget.VerifyCodeView
import os.social.android.utils.StringUtils
import ui.util2.setThrottledClickListener

class PhoneLoginVerifyActivity : BaseActivity<AppViewModel, ActivityPhoneLoginVerifyBinding>(), AccountCenter.CountdownListener {

    override fun initView() {
        // AccountCenter holds this listener list, so onDestroy must remove this entry, or ticks
        // would keep reaching a destroyed activity.
        AccountCenter.countdownListeners.add(this)

        binding?.tvChannel?.let {
            it.setThrottledClickListener {
                // Toggles between "0" and "1". Here and in initData, only "0" shows WhatsApp, and
                // any other value shows SMS.
                channel = if (channel == "0") "1" else "0"

                binding?.tvChannel?.apply {
                    setStartDrawable(if (channel == "0") R.drawable.login_ic_whatsapp else R.drawable.login_ic_sms)
                    setText(if (channel == "0") R.string.login_whatsapp else R.string.login_sms)
                }
            }
        }

        binding?.vcvSms?.onCodeInputListener = object : VerifyCodeView.OnCodeInputListener {
            override fun onCodeThrottled(codeInputView: VerifyCodeView?, content: String) {
                // A completed code enables the button and is submitted straight away, without a
                // tap.
                binding?.btnPhoneLogin?.isEnabled = true

                inputCode = content

                submitCode()
            }

            override fun onCodeChanged(codeInputView: VerifyCodeView?, content: String) {
                // Any edit disables the button until the code is complete again.
                binding?.btnPhoneLogin?.isEnabled = false
            }
        }

        binding?.btnPhoneLogin?.let {
            it.setThrottledClickListener(VerifyCodeResultHandler(this, 0))
        }

        binding?.btnOtherLogin?.let {
            it.setThrottledClickListener {
                finish()
            }
        }
    }

    fun submitCode() {
        // inputCode stays null until the first completed code arrives, so an earlier call does
        // nothing.
        if (inputCode.isNullOrEmpty()) return

        binding?.btnPhoneLogin?.viewState = 2

        // Success opens the main screen; a new account (code 202) goes on to registration.
        AccountCenter.loginWithVerifyCode(
            inputCode!!,
            VerifyPageActionHandler(this, 1),
            VerifyCodeResultHandler(this, 1)
        )
    }

    override fun onFinish() {
        // Runs when AccountCenter's countdown ends and replaces the tick text with the resend
        // label.
        binding?.btnPhoneLogin?.viewState = 3
        binding?.btnPhoneLogin?.setText(ResourceUtils.getString2(R.string.landing_resend))
    }

    override fun getLayoutId() = R.layout.activity_phone_login_verify

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state wins over the deep link, which wins over the extra, so a recreated activity
        // keeps the values that onSaveInstanceState wrote under the same keys.
        phoneNumber = savedInstanceState?.getString("phone_number")

            ?: intent.data?.getQueryParameter("phone_number")
                    ?: intent.getStringExtra("phone_number")

        countryCode = savedInstanceState?.getString("countryCode")

            ?: intent.data?.getQueryParameter("countryCode")
                    ?: intent.getStringExtra("countryCode")

        channel = savedInstanceState?.getString("channel") ?: intent.data?.getQueryParameter("channel")
            ?: intent.getStringExtra("channel") ?: channel

        binding?.apply {
            StatusBarUtils.applyStatusBarHeight(statusBar)

            tvChannel.apply {
                setStartDrawable(if (channel == "0") R.drawable.login_ic_whatsapp else R.drawable.login_ic_sms)
                setText(if (channel == "0") R.string.login_whatsapp else R.string.login_sms)
            }
            tvPhoneNum.text = "$countryCode $phoneNumber"

            otherLoginGroup.visibility = if (ConfigCenter.isHasOtherLoginOnCenter()) View.VISIBLE else View.GONE

            btnPhoneLogin.viewState = 4

            vcvSms.apply {
                // Clears any previous code, then moves focus to the next empty box.
                VerifyCodeView.clearCode(this)
                focusNextEmpty()
            }

            LoginAnimationManager.initVerificationCodeAnimation(lifecycleScope, this)
        }
    }

    override fun isFullScreen() = true

    private var inputCode: String? = null
    var phoneNumber: String? = null
    var countryCode: String? = null
    /**
     * This default applies when saved state, URI and extras carry no channel; it is set when the
     * activity is constructed, before initData runs.
     */
    var channel: String = "1"


    override fun onDestroy() {
        super.onDestroy()

        AccountCenter.countdownListeners.remove(this)

        // Drop the view reference InputMethodManager keeps, so this activity is not leaked
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            // getDeclaredField throws when the class has no such field; the exception is caught
            // and only printed, so destruction carries on.
            val param = InputMethodManager::class.java.getDeclaredField("mLastSrvView")
            param.isAccessible = true
            param.set(imm, null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        phoneNumber?.let { outState.putString("phone_number", it) }
        countryCode?.let { outState.putString("countryCode", it) }
        outState.putString("channel", channel)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 59_400 ms shows as "59".
        val coutdownSec = (millisUntilFinished / 1_000).toString()

        binding?.btnPhoneLogin?.apply { setText(getString(R.string.landing_code_countdown, coutdownSec)) }
    }
}
