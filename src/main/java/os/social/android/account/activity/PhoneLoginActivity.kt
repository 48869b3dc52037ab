package os.social.android.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.account.activity.data.CallingCode
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.utils.AssetsUtil
import os.social.android.utils.LocaleUtils
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class PhoneLoginActivity : BaseActivity<AppViewModel, ActivityPhoneLoginBinding>() {

    private lateinit var currentCountry: CallingCode
    private var countryCodes: List<CallingCode>? = null
    private var autoNext = false

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun getLayoutId() = R.layout.activity_phone_login

    private val defaultCountry = CallingCode("+62", "ID", "🇮🇩", "Indonesia")

    override fun initData(savedInstanceState: Bundle?) {
        // A deep-link query parameter wins over the intent extra. The number and auto-next flag
        // below follow the same rule.
        val code = intent.data?.getQueryParameter("phone_area") ?: intent.getStringExtra("phone_area")

        val number = intent.data?.getQueryParameter("phone_number") ?: intent.getStringExtra("phone_number")

        autoNext = intent.data?.getBooleanQueryParameter("phone_auto_next", false) ?: intent.getBooleanExtra("phone_auto_next", false)

        binding?.statusBar?.let { StatusBarUtils.applyStatusBarHeight(it) }

        val json = AssetsUtil.readCallingCodesJson()
        val type = object : TypeToken<List<CallingCode>>() {}.type
        // If the JSON cannot be parsed, countryCodes stays null and currentCountry becomes
        // defaultCountry.
        countryCodes = JsonUtils.fromJson(json, type)

        // Match the requested area code, otherwise the device's region
        currentCountry = countryCodes?.firstOrNull {
            // The requested code is compared without its "+", so "62" matches "+62". If a code was
            // given but nothing matches, the result is defaultCountry, not the device region.
            if (code != null) it.callingCode.removePrefix("+") == code
            else it.regionCode == LocaleUtils.defaultLocale.country
        } ?: defaultCountry

        binding?.tvNationalFlag?.apply { text = currentCountry.regionFlag }
        binding?.tvCountryCode?.apply { text = currentCountry.callingCode }
        binding?.etPhone?.setText(number)
        // The button is enabled only when the prefilled number is not blank.
        binding?.btnSendSms?.apply { isEnabled = !binding?.etPhone?.text.isNullOrBlank() }

        binding?.let { LoginAnimationManager.initLoginPhoneAnimation(lifecycleScope, it) }
    }

    override fun initView() {

        binding?.apply {
            // Coming back from the verify screen re-checks the button state against the current
            // text.
            val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                btnSendSms.isEnabled = !etPhone.text.isNullOrBlank()
            }
            vPhoneArea.setThrottledClickListener {}
            btnSendSms.setThrottledClickListener {
                launcher.launch(
                    Intent(this@PhoneLoginActivity, PhoneLoginVerifyActivity::class.java)
                        .putExtra("phone_number", etPhone.text?.toString()?.trim())
                        .putExtra("countryCode", tvCountryCode.text?.toString())
                )
            }
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    btnSendSms.isEnabled = !(s != null && s.isEmpty())
                }
            })
        }

        if (autoNext) {
            // Cleared before the click, so a later initView call does not submit again.
            autoNext = false
            binding?.btnSendSms?.performClick()
        }
    }

    override fun isFullScreen() = true
}
