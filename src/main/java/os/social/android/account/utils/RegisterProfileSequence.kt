/*
 * Plays the profile-completion entry animation. After a 200 ms pause the title goes to printText.
 * The avatar, gender, female, name, birthday, invite-code and register-button views then slide in
 * one after another, 10 ms apart, each ending at a -20 dp top margin. A Lottie file starts last.
 * The function extends CoroutineScope so that the gender step can start child coroutines in the
 * caller's scope.
 */
package os.social.android.account.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import os.social.android.R
import os.social.android.databinding.ActivityRegisterMineInfoBinding
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

internal suspend fun CoroutineScope.registerProfileSequence(binding: ActivityRegisterMineInfoBinding) {
    //等待转场动画
    delay(200)
    //① 完善信息
    val text = ResourceUtils.getString2(R.string.landing_information_improve_information)
    binding.tvHint.printText(text)
    //① 头像组件浮现
    LoginAnimationManager.playSlideAnimation(
        view = binding.avatarContainer,
        initialMarginTopPx = DisplayUtils.dpToPx(71f),
        finalMarginTopPx = DisplayUtils.dpToPx(-20f),
        duration = 80
    )
    //② 性别
    delay(10)
    // The gender hint and male option start together. awaitAll suspends until both have finished,
    // so the female option starts only after both are done. If either one fails, the failure is
    // thrown here.
    awaitAll(
        async { registerGenderHintAnimation(binding) },
        async { registerMaleContainerAnimation(binding) }
    )
    //② 女性
    delay(10)
    LoginAnimationManager.playSlideAnimation(
        view = binding.femaleContainer,
        initialMarginTopPx = DisplayUtils.dpToPx(30f),
        finalMarginTopPx = DisplayUtils.dpToPx(-20f),
        duration = 80
    )
    //③ 名称
    delay(10)
    // The starting offsets differ per view, for example 106 dp here against 30 dp for the gender
    // views, but the end margin is the same for all.
    LoginAnimationManager.playSlideAnimation(
        view = binding.nameContainer,
        initialMarginTopPx = DisplayUtils.dpToPx(106f),
        finalMarginTopPx = DisplayUtils.dpToPx(-20f),
        duration = 80
    )
    //④ 生日
    delay(10)
    LoginAnimationManager.playSlideAnimation(
        view = binding.birthdayContainer,
        initialMarginTopPx = DisplayUtils.dpToPx(103f),
        finalMarginTopPx = DisplayUtils.dpToPx(-20f),
        duration = 80
    )
    //⑤ 邀请码
    delay(10)
    LoginAnimationManager.playSlideAnimation(
        view = binding.inviteCodeContainer,
        initialMarginTopPx = DisplayUtils.dpToPx(103f),
        finalMarginTopPx = DisplayUtils.dpToPx(-20f),
        duration = 80
    )
    //⑥ 完善按钮
    delay(10)
    LoginAnimationManager.playSlideAnimation(
        view = binding.btnRegister,
        initialMarginTopPx = DisplayUtils.dpToPx(40f),
        finalMarginTopPx = DisplayUtils.dpToPx(-20f),
        duration = 80
    )
    //播放 Lottie 动画
    delay(10)
    LoginAnimationManager.playLottieAnimation(binding.lottieView, "lottie/account/register_profile")
}
