/*
 * Runs the animation sequences of the phone login, verification-code and registration screens and
 * of the login button. The two suspend players each start an AnimatorSet on a view and store it
 * under the loginTagAnimation view tag, so the next call on that view cancels it first. They
 * resume the caller only when the set ends. The init and start functions launch a sequence in the
 * screen's lifecycle scope with an AnimationRecoveryHandler that lists the views involved, so an
 * error in the sequence leaves those views shown at full opacity with no offset.
 */
package os.social.android.account.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleCoroutineScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.util2.showView
import os.social.android.R
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.databinding.ActivityPhoneLoginVerifyBinding
import os.social.android.databinding.ActivityRegisterMineInfoBinding
import os.social.android.utils.VibrateUtils
import app.log.AppLog

object LoginAnimationManager {
    /**
     * View tag key for the AnimatorSet currently running on a view. Both players read it to cancel
     * the previous set and write it before starting the new one.
     */
    val loginTagAnimation = R.id.login_tag_animation

    /**
     * Fades the view in while shrinking it from 1.5x to normal scale over 120 ms, and returns once
     * that ends. It also starts the Lottie clip from assetsDirectory (images under "/images", data
     * from "data.json") looping without end. The loop keeps playing after this returns and is not
     * stopped on cancellation.
     */
    suspend fun playLottieAnimation(view: LottieAnimationView, assetsDirectory: String) {
        // Any set still stored on the view is cancelled first. Animator.cancel also calls
        // onAnimationEnd, so a caller suspended on that older set resumes rather than waiting
        // forever.
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = view.getTag(loginTagAnimation) as? AnimatorSet?
            animator?.cancel()

            view.visibility = View.VISIBLE
            // Alpha is zeroed before start so the view, just made visible, does not flash at full
            // opacity before the first frame.
            view.alpha = 0f
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 1f)
                    ).apply {
                        interpolator = FastOutSlowInInterpolator()
                    },
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                        interpolator = LinearInterpolator()
                    }
                )
                // Set on the AnimatorSet, so it applies to both child animators and scale and fade
                // finish together.
                duration = 120L
                // Resume the caller once the fade-in has finished
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // After cancellation the continuation is no longer active, so the end
                        // callback fired by cancel does not try to resume it again.
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    }
                })

                // The tag is written before start so a later call finds this set even while it is
                // still running.
                view.setTag(loginTagAnimation, this)
                start()
            }

            view.imageAssetsFolder = "$assetsDirectory/images"
            view.setAnimation("$assetsDirectory/data.json")
            view.repeatCount = LottieDrawable.INFINITE
            view.playAnimation()

            // Cancelling the coroutine, for example when the lifecycle scope ends, cancels the
            // set; the end listener then sees an inactive continuation and does nothing.
            continuation.invokeOnCancellation {
                animatorSet.cancel()
            }
        }
    }

    /**
     * Two phases of `duration` each: rise from the initial to the final offset while fading in,
     * then settle to translationY 0. For example, 100 px, -20 px and duration = 300 take 600 ms in
     * total.
     */
    suspend fun playSlideAnimation(
        view: View,
        initialMarginTopPx: Int,
        finalMarginTopPx: Int,
        duration: Long
    ) {
        val startY = initialMarginTopPx.toFloat()
        val endY = finalMarginTopPx.toFloat()
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = view.getTag(loginTagAnimation) as? AnimatorSet?
            animator?.cancel()

            view.visibility = View.VISIBLE
            // The view is moved to the start offset and made transparent before the first frame,
            // so nothing appears at its layout position before the rise begins.
            view.translationY = startY
            view.alpha = 0f


            val animatorSet = AnimatorSet()

            val upAnimatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, endY).apply {
                        interpolator = FastOutSlowInInterpolator()
                    },
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                        interpolator = LinearInterpolator()
                    },
                )
                this.duration = duration
            }
            val downAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, endY, 0f).apply {
                this.duration = duration
                interpolator = FastOutSlowInInterpolator()
            }

            animatorSet.apply {
                // Only the outer set carries the end listener, the tag and the cancellation hook,
                // so cancelling it through any of these stops both phases.
                playSequentially(upAnimatorSet, downAnimator)
                // Resume the caller once the slide has finished
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    }
                })
                view.setTag(loginTagAnimation, this)
                start()
            }

            continuation.invokeOnCancellation {
                animatorSet.cancel()
            }
        }
    }

    /**
     * Launches loginPhoneSequence on the binding; the listed views are the ones
     * AnimationRecoveryHandler restores if the sequence throws.
     */
    fun initLoginPhoneAnimation(
        lifecycleScope: LifecycleCoroutineScope,
        binding: ActivityPhoneLoginBinding
    ) {
        val targetViewList = listOf(
            binding.tvHint,
            binding.inputContainer,
            binding.btnSendSms,
            binding.lottieView,
        )

        lifecycleScope.launch(AnimationRecoveryHandler(targetViewList)) {
            loginPhoneSequence(binding)
        }
    }

    /**
     * Same pattern for the registration screen, with ten views to restore on error.
     */
    fun initRegisterProfileAnimation(
        lifecycleScope: LifecycleCoroutineScope,
        binding: ActivityRegisterMineInfoBinding
    ) {
        val targetViewList = listOf(
            binding.tvHint,
            binding.avatarContainer,
            binding.inviteCodeContainer,
            binding.nameContainer,
            binding.tvGenderHint,
            binding.birthdayContainer,
            binding.maleContainer,
            binding.femaleContainer,
            binding.lottieView,
            binding.btnRegister,
        )

        lifecycleScope.launch(AnimationRecoveryHandler(targetViewList)) {
            registerProfileSequence(binding)
        }
    }

    /**
     * Same pattern for the verification-code screen.
     */
    fun initVerificationCodeAnimation(
        lifecycleScope: LifecycleCoroutineScope,
        binding: ActivityPhoneLoginVerifyBinding
    ) {
        val targetViewList = listOf(
            binding.tvTitle,
            binding.tvChannel,
            binding.tvPhoneNum,
            binding.vcvSms,
            binding.sendContainer,
            binding.lottieView,
        )

        lifecycleScope.launch(AnimationRecoveryHandler(targetViewList)) {
            verificationSequence(binding)
        }
    }

    fun startLoginAnimation(
        lifecycleScope: LifecycleCoroutineScope,
        loginButton: View?
    ) {
        // Without a button there is nothing to animate, so it returns before vibrating.
        if (loginButton == null) {
            return
        }
        // The vibration starts at once, before the animation coroutine runs.
        VibrateUtils.vibrate(200)

        val targetViewList = listOf(
            loginButton,
        )

        lifecycleScope.launch(AnimationRecoveryHandler(targetViewList)) {
            loginButton.playLoginAnimation()
        }
    }

    /**
     * Exception handler placed in the launch context. It receives uncaught exceptions from the
     * sequence and logs them. It then calls showView on each listed view and sets translationY 0
     * and alpha 1, the state the slide animation ends in. Coroutine cancellation is not delivered
     * to it, so a cancelled sequence leaves the views wherever they stopped.
     */
    class AnimationRecoveryHandler(val views: List<View>) : CoroutineExceptionHandler {
        /**
         * Returning CoroutineExceptionHandler.Key is what lets the coroutine machinery find this
         * element in the context.
         */
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.debug("tag_login", "login animation error: $exception")

            // The whole loop is inside one try, so a failure on one view stops the views after it
            // from being restored. The error is logged and not rethrown.
            try {
                views.forEach {
                    it.showView()
                    it.translationY = 0f
                    it.alpha = 1f
                }
            } catch (throwable: Throwable) {
                AppLog.debug("tag_login", "recover animation error: $throwable")
            }
        }
    }
}
