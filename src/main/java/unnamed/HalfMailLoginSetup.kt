/*
 * Groups five steps of the email login dialog, chosen by caseIndex: opening registration with the
 * typed address (0), switching the dialog from address entry to code entry (1), requesting a login
 * code (2), prefilling the form from the fragment's config (3), and handling a click on the action
 * button (any other index). Cases 0 to 3 take the dialog binding and the last one takes the
 * clicked View. The click case checks the network and isSendingCode, then hands the binding to
 * HalfMailLoginCallback2 case 2 or HalfMailLoginCallback case 4, depending on fragment.mode. Case
 * 1 builds a resend link that runs MiscActionCallback case 0.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.util.CommonUtils
import app.util.TextViewUtils
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.databinding.DialogHalfMailLoginFragmentBinding
import os.social.android.task.treasure_box.NetworkStatusManager
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import ui.util2.showView

class HalfMailLoginSetup(
    val fragment: HalfMailLoginFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val binding = value as DialogHalfMailLoginFragmentBinding
                // The address is read from the field when registration launches, so it is whatever
                // the user has typed at that moment.
                fragment.activity?.let {
                    MineInfoRegisterActivity.Launcher.start(
                        it,
                        "Email",
                        null,
                        null,
                        binding.etEmail.text.toString()
                    )
                }
                return Unit
            }
            1 -> {
                val binding = value as DialogHalfMailLoginFragmentBinding
                val etEmail = binding.etEmail
                // ViewCompat can return a null controller for a view with no window, and in that
                // case the keyboard is left as it is.
                ViewCompat.getWindowInsetsController(etEmail)?.let {
                    it.hide(WindowInsetsCompat.Type.ime())
                }
                // Disabling the field freezes the address for the code step, because the code
                // request in case 2 reads etEmail again.
                etEmail.isEnabled = false
                binding.tvPasswordTips.showView()
                binding.etPassword.showView()
                val text = binding.tvTipsBelowPassword
                text.showView()
                // The button gets a new label, but its click still goes to the last case, which
                // branches on fragment.mode.
                TextViewUtils.setTextAndIcon(
                    binding.btnAcquireAction,
                    fragment.getString(R.string.login_email_signin_button)
                )
                val onResend = MiscActionCallback(fragment, 0)
                try {
                    val p = fragment.getString(R.string.signin_email_code_failed)
                    // The span start below counts this separator, so any change to the gap has to
                    // stay in blank to keep the offsets right.
                    val blank = " ".repeat(3)
                    val actionText =
                        blank + ResourceUtils.getString2(R.string.signin_email_code_failed_resend)
                    // The leading asterisk at index 0 to 1 is gray; if p had 10 characters, the
                    // resend spans would start at 1 + 10 + 3 = 14 and run to the end.
                    val sp = SpannableString("*$p$actionText").apply {
                        setSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.Gray600)),
                            0,
                            1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The resend action starts after the hint text and the blank separator
                        val start = 1 + p.length + blank.length
                        // All four spans cover start through the end of the string, so the whole
                        // resend text is normal weight, underlined, indigo and clickable.
                        setSpan(StyleSpan(Typeface.NORMAL), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(UnderlineSpan(), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(R.color.Indigo)),
                            start,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // A tap runs MiscActionCallback case 0, which calls case 2 here again only
                        // while fragment.isFirstStep is true.
                        setSpan(
                            ActionClickableSpan(onResend),
                            start,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    text.text = sp
                    // A ClickableSpan receives taps only with LinkMovementMethod set, and a
                    // highlight color of 0 removes the tint on the pressed link.
                    text.movementMethod = LinkMovementMethod.getInstance()
                    text.highlightColor = 0
                } catch (e: Throwable) {
                    // A span failure is logged and the steps after the catch still run, so the
                    // code step still appears without the styled link.
                    CommonUtils.logGlobalError(
                        "set mail span error",
                        null
                    )
                }
                // Here EmailBackgroundAction gets false, whereas case 3 passes the result of the
                // Gmail suffix check.
                fragment.withSafeBinding { MultiActionFunction(0)(this) }
                fragment.withSafeBinding(EmailBackgroundAction(false, fragment))
                return Unit
            }
            2 -> {
                val binding = value as DialogHalfMailLoginFragmentBinding
                val email = binding.etEmail.text.toString()
                // The code request uses the current field text, with HalfMailLoginCallback case 2
                // and a MultiActionFunction case 1 lambda as its callbacks.
                AccountCenter.getEmailLoginCode(email, HalfMailLoginCallback(fragment, 2)) { MultiActionFunction(1)(it) }
                return Unit
            }
            3 -> {
                val binding = value as DialogHalfMailLoginFragmentBinding
                // Both values come from extraParams: when it is null, the address is null and
                // auto-advance falls back to false.
                val email = fragment.getConfig().extraParams?.getString("key_email")
                val emailAutoNext = fragment.getConfig().extraParams
                    ?.getBoolean("key_email_auto_next", false) ?: false

                // A null or empty address is not written, so the field keeps its current text.
                if (email != null && !TextUtils.isEmpty(email))
                    binding.etEmail.setText(email)

                // This uses the same case-insensitive @gmail.com test as HalfMailLoginCallback2
                // case 2, and a null address counts as false.
                val isGmail = email?.endsWith("@gmail.com", ignoreCase = true) ?: false
                fragment.withSafeBinding(EmailBackgroundAction(isGmail, fragment))
                if (emailAutoNext)
                    // performClick fires the button's click listener as a tap would, so the config
                    // can move past address entry without any input.
                    binding.btnAcquireAction.performClick()
                return Unit
            }
            else -> {
                val view = value as View
                // Without a network the click only shows a toast, and the sending flag is not
                // checked.
                if (!NetworkStatusManager.checkNetworkAvailable()) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.no_network))
                    return Unit
                }
                // While a code request is in flight, the click is dropped without any feedback.
                if (fragment.isSendingCode) return Unit
                // INPUT_EMAIL goes to the address check in HalfMailLoginCallback2, and VERIFY_CODE
                // passes the binding to HalfMailLoginCallback case 4.
                when (fragment.mode) {
                    HalfMailLoginFragment.Mode.INPUT_EMAIL -> {
                        fragment.withSafeBinding(HalfMailLoginCallback2(fragment, 2))
                    }

                    HalfMailLoginFragment.Mode.VERIFY_CODE -> {
                        fragment.withSafeBinding(HalfMailLoginCallback(fragment, 4))
                    }
                }
                return Unit
            }
        }

    }
}
