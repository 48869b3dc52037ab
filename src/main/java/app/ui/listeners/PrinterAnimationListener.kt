package app.ui.listeners

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import os.social.android.account.view.LoginPrinterTextView

/**
 * Reveals [view]'s full text one code point at a time as the animated fraction grows: the part
 * not yet printed stays transparent.
 */
class PrinterAnimationListener(
    private val view: LoginPrinterTextView,
    private val totalCounts: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val text = view.fullText
        val shown = (totalCounts * animation.animatedFraction).toInt().coerceIn(0, totalCounts)
        val end = text.offsetByCodePoints(0, shown)
        view.text = SpannableString(text).apply {
            if (end < text.length) {
                setSpan(ForegroundColorSpan(Color.TRANSPARENT), end, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
