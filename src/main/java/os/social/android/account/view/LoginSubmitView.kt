/*
 * Submit button for the login pages, built in code as a text label and a 28 dp icon centered side
 * by side. Callers drive it by setting viewState: 1 shows the label and submit icon, 2 shows only
 * the icon with a pulse-then-spin loading animation, 3 shows only a retry icon, and 4 shows only
 * the label and disables the button. Each assignment first stops the previous loading job and
 * rotation and resets the icon angle. Animations run in a main-thread coroutine scope, which is
 * cancelled along with running animators when the view leaves the window.
 */
package os.social.android.account.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import os.social.android.R
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import ui.util2.hideSafely
import ui.util2.showView
import kotlin.coroutines.resume

class LoginSubmitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val scope = MainScope()

    private val label: TextView

    private val icon: ImageView

    private var submitJob: Job? = null

    var rotateAnimator: ObjectAnimator? = null

    private var scaleAnimator: ObjectAnimator? = null

    init {
        // Both IDs are generated before either view exists because each view's constraints refer
        // to the other's ID.
        val labelId = generateViewId()
        val iconId = generateViewId()
        label = TextView(context).apply {
            id = labelId
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ColorHelper.getColor(R.color.White_100))
            text = ResourceUtils.getString2(R.string.landing_next)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // The label is tied from the parent to the icon and the icon from the label to the
            // parent, forming a packed horizontal chain that keeps the pair centered as one group.
            // constrainedWidth with end ellipsizing makes long text shrink on one line instead of
            // pushing the icon out.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.endToStart = iconId
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                it.constrainedWidth = true
                it.leftMargin = DisplayUtils.dpToPx(6f)
                it.rightMargin = DisplayUtils.dpToPx(2f)
            }
        }
        icon = ImageView(context).apply {
            id = iconId
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.login_ic_submit)
            layoutParams = ConstraintLayout.LayoutParams(DisplayUtils.dpToPx(28f), DisplayUtils.dpToPx(28f)).also {
                it.startToEnd = labelId
                it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.leftMargin = DisplayUtils.dpToPx(2f)
                it.rightMargin = DisplayUtils.dpToPx(6f)
            }
        }
        setBackgroundResource(R.drawable.btn_primary_bg)
        // The button starts disabled. States 2 and 3 enable it, state 4 disables it again, and
        // state 1 leaves the flag as it was.
        isEnabled = false
        addView(icon)
        addView(label)
    }

    fun setText(text: String) {
        label.text = text
    }

    /**
     * Only values 1 to 4 change the look. Any other value, including the initial 0, just stops the
     * loading animation and leaves the views as they are.
     */
    var viewState: Int = 0
        set(value) {
            field = value
            runCatching {
                // Because this step is wrapped in runCatching, a failure while stopping old
                // animations does not keep the new state from being applied below.
                submitJob?.takeIf { it.isActive }?.cancel()
                rotateAnimator?.takeIf { it.isRunning }?.cancel()
                // Rotation is reset so the icon of state 1 or 3 is not left at whatever angle the
                // spin stopped.
                icon.rotation = 0f
            }
            when (this.viewState) {
                1 -> {
                    label.showView()
                    icon.showView()
                    label.text = ResourceUtils.getString2(R.string.landing_next)
                    icon.setImageResource(R.drawable.login_ic_submit)
                    label.updateLayoutParams<ViewGroup.LayoutParams> {
                        setPadding(0, 0, 0, 0)
                    }
                }

                2 -> {
                    isEnabled = true
                    label.hideSafely()
                    icon.showView()
                    icon.setImageResource(R.drawable.login_ic_submit_loading)
                    // The empty handler receives any exception from this job instead of it being
                    // reported as uncaught.
                    submitJob = scope.launch(CoroutineExceptionHandler { _, _ -> }) {
                        // short scale pulse, then keep the icon spinning
                        suspendCancellableCoroutine<Unit> { continuation ->
                            scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                this@LoginSubmitView,
                                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.05f, 1f),
                                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.05f, 1f)
                            ).apply {
                                duration = 200
                                interpolator = FastOutSlowInInterpolator()
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        if (continuation.isActive) continuation.resume(Unit)
                                    }
                                })
                                // Cancelling the job, for example through the next state change,
                                // cancels the pulse. The cancelled animator still ends, but the
                                // resume is skipped because the continuation is no longer active.
                                continuation.invokeOnCancellation { cancel() }
                                start()
                            }
                        }
                        // This step resumes right after starting the infinite spin, so the job
                        // completes at once while the animator keeps running. From then on, only
                        // the setter or onDetachedFromWindow stop it, through rotateAnimator.
                        suspendCancellableCoroutine<Unit> { continuation ->
                            rotateAnimator = ObjectAnimator.ofFloat(icon, ROTATION, 0f, 360f).apply {
                                // The icon makes one full turn every 600 ms at constant speed,
                                // repeated until cancelled.
                                duration = 600
                                repeatCount = ValueAnimator.INFINITE
                                interpolator = LinearInterpolator()
                                start()
                            }
                            continuation.invokeOnCancellation { rotateAnimator?.cancel() }
                            if (continuation.isActive) continuation.resume(Unit)
                        }
                    }
                }

                3 -> {
                    isEnabled = true
                    label.hideSafely()
                    icon.showView()
                    icon.setImageResource(R.drawable.login_ic_submit_retry)
                }

                4 -> {
                    isEnabled = false
                    label.showView()
                    icon.hideSafely()
                    label.updateLayoutParams<ViewGroup.LayoutParams> {
                        setPadding(
                            DisplayUtils.dpToPx(12f),
                            0,
                            DisplayUtils.dpToPx(12f),
                            0
                        )
                    }
                }
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            rotateAnimator?.takeIf { it.isRunning }?.cancel()
            scaleAnimator?.takeIf { it.isRunning }?.cancel()
            // Cancelling the scope also cancels a loading job that is still in its scale pulse.
            scope.cancel()
        }
    }

}
