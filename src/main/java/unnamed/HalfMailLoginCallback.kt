/*
 * Implements the email login sheet's steps as one function object. Its step id picks the action
 * and the type its argument is cast to. Step 0 wires the watchers on the email and code fields and
 * the submit button. Step 3 sets the button's text and icon. Steps 1 and 2 react to a verification
 * code that was sent or resent, and step 4 checks the entered code and starts the login. Any other
 * id treats the argument as an error: it shows it, reports a login_result event and clears
 * isSendingCode.
 */
package unnamed

import android.text.TextUtils

import app.stats.StatsReporter
import app.util.CommonUtils
import app.util.TextViewUtils

import os.sdk.account.bean.SendVerificationCodeResponse
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.DialogHalfMailLoginFragmentBinding
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

import ui.util2.setThrottledClickListener

class HalfMailLoginCallback(
	val fragment: HalfMailLoginFragment,
	val stepId: Int,
) : (Any?) -> Unit {
	/**
	 * The argument's type depends on stepId, and a mismatch throws at the cast.
	 */
	override fun invoke(p0: Any?) {
		when (this.stepId) {
			0 -> {
				val binding = p0 as DialogHalfMailLoginFragmentBinding
				with (binding) {
					etEmail.addTextChangedListener(
						MultiTextWatcher(
							this@HalfMailLoginCallback.fragment,
							0
						)
					)
					etPassword.addTextChangedListener(
						ResultActivityTextWatcher(
							this@HalfMailLoginCallback.fragment,
							0
						)
					)
					btnAcquireAction.setThrottledClickListener(HalfMailLoginSetup(this@HalfMailLoginCallback.fragment, 4))
				}
			}
			1 -> {
				val sendResp = p0 as SendVerificationCodeResponse
				val fragment = this@HalfMailLoginCallback.fragment
				with(fragment) {
					isSendingCode = false
					// Switches the sheet to code entry, then applies HalfMailLoginSetup step 1
					// through withSafeBinding.
					mode = HalfMailLoginFragment.Mode.VERIFY_CODE
					withSafeBinding(HalfMailLoginSetup(this, 1))
					ToastUtils.show(ResourceUtils.getString2(R.string.signin_gmail_toast_sent))
				}
			}
			2 -> {
				val resendResp = p0 as SendVerificationCodeResponse
				val fragment = this@HalfMailLoginCallback.fragment
				with(fragment) {
					// Cancels any running countdown before starting a new one, so only one timer
					// drives the resend state.
					countDownTimer?.cancel()
					countDownTimer = CountdownTimerTask(this).start()
					ToastUtils.show(ResourceUtils.getString2(R.string.signin_gmail_toast_resent))
				}
			}
			3 -> {
				val binding = p0 as DialogHalfMailLoginFragmentBinding
				val fragment = this@HalfMailLoginCallback.fragment
				TextViewUtils.setTextAndIcon(
					binding.btnAcquireAction,
					fragment.getString(R.string.login_email_button),
					R.drawable.login_ic_submit
				)
			}
			4 -> {
				val binding = p0 as DialogHalfMailLoginFragmentBinding
				val fragment = this@HalfMailLoginCallback.fragment
				val code = binding.etPassword.text.toString()
				// An empty code only shows a toast, and no login request is made.
				if (TextUtils.isEmpty(code)) {
					ToastUtils.show(ResourceUtils.getString2(R.string.signin_gmail_toast_blank))
				} else {
					AccountCenter.loginWithVerifyEmailCode(
						code,
						HalfMailLoginCallback2(fragment, 3),
						HalfMailLoginCallback2(fragment, 0)
					)
				}
			}
			else -> {
				val throwable = p0 as Throwable
				val fragment = this@HalfMailLoginCallback.fragment
				with(fragment) {
					if (throwable.message?.isNotEmpty() == true) {
						ToastUtils.show(throwable.message)
					}
					runCatching {
						val params = mutableMapOf<String, Any?>(
							"relog_type" to "Email",
							"process" to "check_register",
							"result_code" to "2",
						)

						(throwable as? APException)?.let { exception ->
							params["error_code"] = exception.error
							// The error code and description are added only when the failure is an
							// APException.
							params["message"] = exception.errorDescription2
						}

						StatsReporter.reportEvent("login_result", params)
					}.onFailure {
						CommonUtils.logGlobalError("email handleCheckError", it)
					}
					isSendingCode = false
				}
			}
		}
		return Unit
	}
}
