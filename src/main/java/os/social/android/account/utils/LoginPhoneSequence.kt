/*
 * Runs the phone-login entry animation as one suspend sequence. After a 200 ms pause it sends the
 * login title to printText. It then slides the input container and then the send-SMS button into
 * place through LoginAnimationManager, with short delays between steps. Finally it focuses the
 * phone field, requests the soft keyboard and starts a Lottie file.
 */
package os.social.android.account.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.delay
import os.social.android.R
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

internal suspend fun loginPhoneSequence(binding: ActivityPhoneLoginBinding) {
    //等待转场动画
    delay(200)
    //① 登录 - 手机
    val text = ResourceUtils.getString2(R.string.landing_login_with_phone)
    binding.tvHint.printText(text)
    //等待字体浮现
    delay(100)
    //② 号码输入区域浮现
    LoginAnimationManager.playSlideAnimation(
        view = binding.inputContainer,
        initialMarginTopPx = DisplayUtils.dpToPx(97f),
        finalMarginTopPx = DisplayUtils.dpToPx(-23f),
        duration = 100,
    )
    // ③ 下一步区域浮现
    delay(10)
    LoginAnimationManager.playSlideAnimation(
        view = binding.btnSendSms,
        initialMarginTopPx = DisplayUtils.dpToPx(156f),
        finalMarginTopPx = DisplayUtils.dpToPx(-30f),
        duration = 100,
    )
    //④ 号码输入框自动聚焦弹出键盘
    delay(10)
    val etPhone: View = binding.etPhone
    // Forcing both focus flags lets requestFocus work even if the layout made the field
    // unfocusable.
    etPhone.isFocusable = true
    etPhone.isFocusableInTouchMode = true
    etPhone.requestFocus()
    val controller = ViewCompat.getWindowInsetsController(etPhone)
    // The insets controller is used only when one exists and its systemBarsBehavior is nonzero.
    // Otherwise the keyboard request is posted 300 ms later through InputMethodManager, and the
    // safe cast skips it if that service is missing.
    if (controller != null && controller.systemBarsBehavior != 0) {
        ViewCompat.getWindowInsetsController(etPhone)?.show(WindowInsetsCompat.Type.ime())
    } else {
        // 无法通过 WindowInsetsController 弹出时，延迟后用输入法服务弹出软键盘
        etPhone.postDelayed({
            val imm = etPhone.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(etPhone, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }
    //播放 Lottie 动画
    LoginAnimationManager.playLottieAnimation(binding.lottieView, "lottie/account/login_phone")
}
