package os.social.android.account.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.os.third_lib.adapter.base.CommonAdapterHelper
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleBridge
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import app.log.AppLog
import os.social.android.R
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import unnamed.HalfMailLoginFragment

/**
 * Logs the user in again with a stored account chosen from the record list.
 */
class AccountRecordClickListener constructor(val popupView: LoginAccountRecordPopupView) : OnItemChildClickListener {
    override fun onItemChildClick(helper: CommonAdapterHelper<*, *>, view: View, position: Int) {
        runCatching {
            val wrapper = popupView.loginWrapper ?: return
            // Nothing is attempted until the agreement is accepted; the user gets a toast instead.
            if (!LoginActivity.agreementChecked) {
                ToastUtils.show(ResourceUtils.getString2(R.string.landing_agreement_toast))
                return
            }
            val record = wrapper.list.getOrNull(position) ?: return
            if (record.mode == "phone") {
                val context = popupView.context ?: return
                // Expects "+<area> <number>": "+1 5550100" gives area "1" and number "5550100".
                // Anything after a second space is dropped.
                val phoneRecords = record.account.removePrefix("+").split(" ")
                // Records that don't split into an area code and a number are ignored.
                if (phoneRecords.size < 2) return
                val areaCode = phoneRecords.getOrNull(0)
                val number = phoneRecords.getOrNull(1)
                val intent = Intent(context, PhoneLoginActivity::class.java)
                intent.putExtra("phone_area", areaCode)
                intent.putExtra("phone_number", number)
                intent.putExtra("phone_auto_next", true)
                context.startActivity(intent)
                popupView.dismiss()
            } else if (record.mode == "email") {
                // Email and Google records do nothing when that login method is off in config.
                if (!ConfigCenter.isSupportMailLogin()) return
                val args = Bundle().also {
                    it.putString("key_email", record.account)
                    it.putBoolean("key_email_auto_next", true)
                }
                val config = BaseBottomSheetConfig(
                    peekHeightRatio = 0.62f,
                    extraParams = args
                )
                // The mail sheet needs a FragmentActivity on top; otherwise nothing opens and the
                // popup stays open.
                ActivityLifecycleBridge.topActivity?.let { activity ->
                    if (activity is FragmentActivity) {
                        HalfMailLoginFragment.Launcher.show(
                            activity.supportFragmentManager,
                            { HalfMailLoginFragment() },
                            config
                        )
                        popupView.dismiss()
                    }
                }
            } else if (record.mode == "google") {
                if (!ConfigCenter.isSupportGoogleLogin()) return
                popupView.lifecycleScope.launch {
                    (ActivityLifecycleBridge.topActivity as? LoginActivity)?.loginWithGoogle()
                }
                // Dismissed right away, without waiting for the launched Google login.
                popupView.dismiss()
            }
        }.onFailure {
            // Any failure leaves the popup as it is and is only logged.
            AppLog.errorWithThrowable("tag_login", "account record click login error", it)
        }
    }
}
