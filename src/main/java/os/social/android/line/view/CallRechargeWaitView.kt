/*
 * Builds a pill-shaped banner with a gradient fill and a gradient border, and counts a number down
 * inside it once per second. setData launches a flow on the view's main-thread scope that rewrites
 * the bound text on each tick, making the number colored and bold. When the flow ends, normally or
 * by cancellation, the view is hidden and the callback runs. Detaching cancels both the job and
 * the scope.
 */
package os.social.android.line.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.util2.hideSafely
import os.social.android.R
import os.social.android.databinding.CallViewRechargeWaitBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.widget.GradientBorderDrawable

class CallRechargeWaitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with this as its parent, so the layout's views are added to this
     * ConstraintLayout.
     */
    val binding = CallViewRechargeWaitBinding.inflate(LayoutInflater.from(context), this)
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val text = SpannableStringBuilder()

    init {
        // LayerDrawable draws its layers in array order, so the border sits over the fill. Both
        // layers use the same corner radius so their outlines match.
        binding.waitText.background = LayerDrawable(
            arrayOf(
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // GradientDrawable limits the radius to half the shorter side, so 100dp rounds
                    // the ends fully at ordinary heights.
                    cornerRadius = DisplayUtils.dpToPx(100f).toFloat()
                    orientation = GradientDrawable.Orientation.TL_BR
                    colors = intArrayOf(
                        ColorHelper.parseColorOrZero("#b3ff9203"),
                        ColorHelper.parseColorOrZero("#66df2208")
                    )
                },
                GradientBorderDrawable.Builder()
                    .apply {
                        borderColors = intArrayOf(
                            ColorHelper.parseColorOrZero("#ffffab07"),
                            ColorHelper.parseColorOrZero("#fff64618")
                        )
                        borderWidth = DisplayUtils.dpToPx(1f).toFloat()
                        cornerRadius = DisplayUtils.dpToPx(100f).toFloat()
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    }
                    .build()
            )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // setData's onCompletion also runs on this cancellation, so detaching hides the view and
        // calls onFinished.
        runCatching {
            job?.cancel()
            scope.cancel()
        }.exceptionOrNull()?.let { AppLog.errorWithThrowable("tag_call", "call recharge wait error: ", it) }
    }

    fun setData(countdown: Int, onFinished: (() -> Unit)?) {
        // A countdown of 0 shows 0 for one second. A negative countdown gives an empty range, so
        // the flow completes at once and the view is hidden immediately.
        job = scope.launch {
            (countdown downTo 0).asFlow().onEach {
                runCatching {
                    text.clear()
                    val countdownString = it.toString()
                    text.append(ResourceUtils.getFormattedString(R.string.waiting_recharge, countdownString))
                    // The colored and bold spans go on the first match of the digits in the
                    // formatted string. A miss makes setSpan throw, and the error is logged.
                    val startIndex = text.indexOf(countdownString)
                    val endIndex = startIndex + countdownString.length
                    text.setSpan(
                        ForegroundColorSpan(ColorHelper.parseColorOrDefault(0, "#FF3030")),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.waitText.text = text
                }.exceptionOrNull()?.let { e -> AppLog.errorWithThrowable("tag_call", "call recharge wait error: ", e) }
                // The delay follows every number, so a countdown of 5 runs about six seconds
                // before onCompletion.
                delay(1000)
            }.onCompletion {
                (this@CallRechargeWaitView).hideSafely()
                onFinished?.invoke()
            }.collect()
        }
    }
}
