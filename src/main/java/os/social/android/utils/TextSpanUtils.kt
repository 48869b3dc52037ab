/*
 * Styles one phrase inside a larger text: buildSpannable wraps the string in a SpannableString,
 * and applyStyle sets a color span, an optional underline and an optional click span on the phrase
 * taken from a TextSpanStyle.
 */
package os.social.android.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

object TextSpanUtils {

    fun String.buildSpannable(style: TextSpanStyle): SpannableString {
        return SpannableString(this)
            .apply {
                applyStyle(this, this@buildSpannable, style)
            }
    }

    fun applyStyle(spanned: SpannableString, allText: String, style: TextSpanStyle) {
        // An empty text, an empty phrase or a phrase that is not found leaves the spannable
        // unstyled.
        if (!TextUtils.isEmpty(allText)) {
            val str = style.text
            if (str.isNotEmpty() && allText.contains(str)) {
                // Only the first occurrence is styled: for "Read the terms" and "terms", the spans
                // cover 9 to 14, and being exclusive they do not grow over text typed at either
                // edge.
                val startIndex = allText.indexOf(style.text)
                val endIndex = startIndex + str.length
                //字体颜色
                spanned.setSpan(
                    ForegroundColorSpan(style.fontColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //下划线
                if (style.underline == true) {
                    spanned.setSpan(
                        UnderlineSpan(),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                //文字点击事件
                if (style.link != null) {
                    spanned.setSpan(
                        DebouncedClickSpan(style),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // A TextView passes taps to click spans only with a link movement method; the
                    // transparent highlight hides the tap highlight.
                    style.link.getTextView()?.movementMethod = LinkMovementMethod.getInstance()
                    style.link.getTextView()?.highlightColor = Color.TRANSPARENT
                }
            }
        }
    }
}
