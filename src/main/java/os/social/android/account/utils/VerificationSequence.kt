/*
 * Plays the verification-code entry animation. After 200 ms the title goes to printText. After a
 * further 100 ms the channel text, phone number and code input slide in together, and then the
 * send area slides in. Next the first code box is focused and the keyboard is requested, and a
 * Lottie file starts last. The function extends CoroutineScope so the parallel slides run as
 * children of the caller's scope.
 */
package os.social.android.account.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import os.social.android.R
import os.social.android.databinding.ActivityPhoneLoginVerifyBinding
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

internal suspend fun CoroutineScope.verificationSequence(binding: ActivityPhoneLoginVerifyBinding) {
    //等待转场动画
    delay(200)
    //① 标题提示
    val text = ResourceUtils.getString2(R.string.hey_enter_your_code)
    binding.tvTitle.printText(text)
    delay(100)
    //① 渠道提示、手机号、输入框组件浮现
    awaitAll(
        async { verificationChannelAnimation(binding) },
        async { verificationPhoneNumAnimation(binding) },
        async { verificationCodeInputAnimation(binding) }
    )
    // ② 发验证码区域浮现
    delay(10)
    LoginAnimationManager.playSlideAnimation(
        view = binding.sendContainer,
        initialMarginTopPx = DisplayUtils.dpToPx(156f),
        finalMarginTopPx = DisplayUtils.dpToPx(-30f),
        duration = 100,
    )
    //②首个输入框自动聚焦
    delay(10)
    val vcv = binding.vcvSms
    vcv.focusNextEmpty()
    // runCatching swallows any exception from the focus and keyboard work, so the Lottie animation
    // below still plays.
    runCatching {
        // If the first child is missing or is not an EditText, the cast gives null and the focus
        // step is skipped.
        val editText = vcv.getChildAt(0) as? EditText
        if (editText != null) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            val controller = ViewCompat.getWindowInsetsController(editText)
            // A nonzero systemBarsBehavior uses the insets controller. Otherwise
            // InputMethodManager is asked to show the keyboard 300 ms later.
            if (controller != null && controller.systemBarsBehavior != 0) {
                ViewCompat.getWindowInsetsController(editText)?.show(WindowInsetsCompat.Type.ime())
            } else {
                // 无法通过 WindowInsetsController 弹出时，延迟后用输入法服务弹出软键盘
                editText.postDelayed({
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }, 300)
            }
        }
    }
    //播放 Lottie 动画
    LoginAnimationManager.playLottieAnimation(binding.lottieView, "lottie/account/login_verification_code")
}
