/*
 * Text view with a fixed large heavy font that reveals text in a typing style. printText cancels
 * any running animation and first sets the whole new text transparent. It then runs a 0-to-1
 * ValueAnimator whose updates go to PrinterAnimationListener along with the text's code-point
 * count. The caller stays suspended until that animation ends. The animator is kept in a field so
 * a later call or detaching can cancel it.
 */
package os.social.android.account.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.listeners.PrinterAnimationListener
import logging.logError
import os.social.android.R
import os.social.android.utils.ColorHelper
import kotlin.coroutines.resume

class LoginPrinterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var fullText = ""
    var duration = 2000L
    var animator: ValueAnimator ?= null

    init {
        textSize = 32f
        setTextColor(ColorHelper.getColor(R.color.Gray990))
        val fontFamily = ResourcesCompat.getFont(context, R.font.alibaba_puhuiti_heavy)
        typeface = fontFamily ?: Typeface.DEFAULT
    }

    /**
     * The caller resumes only from onAnimationEnd. A started ValueAnimator also calls
     * onAnimationEnd when cancelled, so a newer printText call or detaching resumes the earlier
     * caller.
     */
    suspend fun printText(newText: String) = suspendCancellableCoroutine<Unit> { continuation ->
        runCatching {
            animator?.cancel()
            this.fullText = newText
            duration = 200L
            // Code points are counted rather than chars, so a character stored as a surrogate pair
            // counts once. For example, "a😀" has length 3 but a count of 2.
            var totalCounts = newText.codePointCount(0, newText.length)
            val spf = SpannableString(fullText).apply {
                // The transparent span keeps the full text laid out at its final size while
                // nothing is visible yet.
                setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(spf)
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = this@LoginPrinterTextView.duration
                addUpdateListener(PrinterAnimationListener(this@LoginPrinterTextView, totalCounts))
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                })
            }.also {
                it.start()
            }
        }.onFailure {
            "login printer error: ".logError("tag_login", it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
