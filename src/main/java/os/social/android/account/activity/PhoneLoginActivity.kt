/*
 * Collects a phone number and a country calling code, then requests a login code for them.
 * initData takes the starting country and number from a deep link or from intent extras. initView
 * wires the country picker, a watcher that enables submit only for non-blank input, and the submit
 * handler. That handler checks the number first, then sends the code, and both steps share one
 * error path. When auto-next was requested, initView performs the submit click at its end.
 */
package os.social.android.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.login2.SendCodeResultHandler
import app.login2.UiActionHandler
import app.stats.StatsReporter
import kotlin.jvm.internal.Ref
import os.sdk.common.APException
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.activity.data.CallingCode
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.utils.AssetsUtil
import os.social.android.utils.LocaleUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.StringUtils.removePlusPrefix
import os.social.android.utils.ToastUtils
import ui.util2.setThrottledClickListener

class PhoneLoginActivity : BaseActivity<AppViewModel, ActivityPhoneLoginBinding>() {

    lateinit var currentCountry: CallingCode
    var countryCodes: List<CallingCode>? = null
    private var autoNext = false

    override fun getLayoutId() = R.layout.activity_phone_login

    val defaultCountry = CallingCode("+62", "ID", "🇮🇩", "Indonesia")

    override fun initData(savedInstanceState: Bundle?) {
        // Each value is read from the deep-link URI query first, and the intent extra is used only
        // when that query parameter is missing.
        val code = intent.data?.getQueryParameter("phone_area") ?: intent.getStringExtra("phone_area")

        val number = intent.data?.getQueryParameter("phone_number") ?: intent.getStringExtra("phone_number")

        // Unlike the two lines above, when a URI is present a missing parameter yields false and
        // the extra is never consulted.
        autoNext = intent.data?.getBooleanQueryParameter("phone_auto_next", false) ?: intent.getBooleanExtra("phone_auto_next", false)

        binding?.statusBar?.let { StatusBarUtils.applyStatusBarHeight(it) }

        // If the codes cannot be read, countryCodes stays null and currentCountry becomes
        // defaultCountry.
        countryCodes = AssetsUtil.loadCallingCodes()

        // Match the requested area code, otherwise the device's region
        currentCountry = countryCodes?.firstOrNull {
            // The area code arrives without the plus sign, so "62" matches "+62". When an area
            // code is given but matches nothing, the device region is not tried and defaultCountry
            // is used.
            if (code != null) it.callingCode.removePrefix("+") == code
            else it.regionCode == LocaleUtils.defaultLocale.country
        } ?: defaultCountry

        binding?.tvNationalFlag?.apply { text = currentCountry.regionFlag }
        binding?.tvCountryCode?.apply { text = currentCountry.callingCode }
        binding?.etPhone?.setText(number)
        binding?.btnSendSms?.apply { isEnabled = !binding?.etPhone?.text.isNullOrBlank() }

        binding?.let { LoginAnimationManager.initLoginPhoneAnimation(lifecycleScope, it) }
    }

    override fun initView() {

        binding?.apply {
            val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // When the launched screen returns, the button state is recomputed from the
                // current text, because it was disabled during the request.
                btnSendSms.isEnabled = !etPhone.text.isNullOrBlank()
            }
            // The country list; the one picked replaces the current country.
            vPhoneArea.setThrottledClickListener(UiActionHandler(this@PhoneLoginActivity, 0))
            btnSendSms.setThrottledClickListener {
                // The trimmed number and the displayed calling code are read once per click and
                // held in ObjectRef holders, which SendCodeResultHandler receives.
                val phone = Ref.ObjectRef<String>().apply { element = etPhone.text?.toString()?.trim().orEmpty() }
                val code = Ref.ObjectRef<String>().apply { element = tvCountryCode.text?.toString().orEmpty() }
                // Stays disabled while the request runs; onError, the launcher callback and the
                // text watcher can each enable it again.
                btnSendSms.isEnabled = false
                btnSendSms.viewState = 2
                // Checks the number's account (which picks sign-in or sign-up), then sends the code;
                // SendCodeResultHandler opens the verify screen.
                val onError: (Throwable) -> Unit = { error ->
                    ToastUtils.show(error.message)
                    // Submit is re-enabled after the request fails, so the user can retry.
                    btnSendSms.isEnabled = true
                    btnSendSms.viewState = 1
                    StatsReporter.reportEvent(
                        "login_result", mutableMapOf<String, Any?>(
                            "relog_type" to "Phone",
                            "process" to "request_sms_code",
                            "result_code" to "2"
                        ).apply {
                            (error as? APException)?.let {
                                // Error code and description are attached only for an APException;
                                // other failures report just result_code "2".
                                put("error_code", it.error)
                                put("message", it.errorDescription2)
                            }
                        }
                    )
                }
                // The plus sign is stripped from the calling code for both calls. sendSms runs
                // only after the existence check succeeds, and the same onError handles a failure
                // of either call.
                AccountCenter.checkPhoneNumberExists(phone.element, code.element.removePlusPrefix(), {
                    AccountCenter.sendSms(phone.element, code.element.removePlusPrefix(),
                        SendCodeResultHandler(launcher, phone, code, this@PhoneLoginActivity, this), onError)
                }, onError)
            }
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    btnSendSms.isEnabled = !s.isNullOrBlank()
                }
            })
        }

        if (autoNext) {
            // Cleared before clicking, so a later initView call on this instance does not submit
            // again.
            autoNext = false
            binding?.btnSendSms?.performClick()
        }
    }

    override fun isFullScreen() = true
}
