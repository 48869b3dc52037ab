/*
 * Runs after a verification code has been requested successfully. It reads the phone number and
 * country code from shared mutable references, hides the keyboard, and opens the verification
 * screen through the given launcher with the number, country code and channel as extras. It then
 * reports a successful request_sms_code result. The references are read when the callback fires,
 * so they carry whatever values were last stored in them.
 */
package app.login2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref
import os.sdk.account.bean.SendVerificationCodeResponse
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.databinding.ActivityPhoneLoginBinding
import app.stats.StatsReporter

class SendCodeResultHandler(
    val resultLauncher: ActivityResultLauncher<Intent>,
    val phoneNumberRef: Ref.ObjectRef<String>,
    val countryCodeRef: Ref.ObjectRef<String>,
    val activity: PhoneLoginActivity,
    val binding: ActivityPhoneLoginBinding,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any argument that is not a SendVerificationCodeResponse throws ClassCastException here.
        val response = p1 as SendVerificationCodeResponse
        val phoneNumber = phoneNumberRef.element
        val countryCode = countryCodeRef.element
        // A missing channel falls back to "1". The verification page compares against "0", so this
        // fallback opens the messaging app rather than WhatsApp.
        val channel = response.channel ?: "1"

        // Hides the soft keyboard before the verification screen is launched.
        ViewCompat.getWindowInsetsController(binding.etPhone)?.hide(WindowInsetsCompat.Type.ime())

        val intent = Intent(activity.activity, PhoneLoginVerifyActivity::class.java)
        intent.putExtra("phone_number", phoneNumber)
        intent.putExtra("countryCode", countryCode)
        intent.putExtra("channel", channel)
        resultLauncher.launch(intent)

        StatsReporter.reportEvent(
            "login_result",
            mapOf(
                "relog_type" to "Phone",
                "process" to "request_sms_code",
                "result_code" to "1"
            )
        )
    }
}
