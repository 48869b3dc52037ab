/*
 * TextView helpers that replace one compound drawable slot while keeping the others, set a text
 * color from a resource, and build a "label: value" spannable with the value colored Gray990.
 */
package os.social.android.utils

import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import os.social.android.R

// 设置TextView的Start图标
fun TextView.setStartDrawable(@DrawableRes resId: Int) {
    // A resId of 0 clears the start icon instead of loading a drawable.
    val start = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
    // The relative slots are [0] start, [1] top, [2] end and [3] bottom, and each icon is drawn at
    // its intrinsic size.
    setCompoundDrawablesRelativeWithIntrinsicBounds(start
        , compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3])
}
// 设置TextView的end图标
fun TextView.setEndDrawable(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0], compoundDrawablesRelative[1]
        , ContextCompat.getDrawable(context, resId), compoundDrawablesRelative[3])
}
// 设置TextView的top图标
fun TextView.setTopDrawable(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0], ContextCompat.getDrawable(context, resId),
        compoundDrawablesRelative[2], compoundDrawablesRelative[3])
}

fun Context.buildLabelSpan(@StringRes labelRes: Int, value: String?): SpannableString {
    // A null, empty or "0" value is shown as "--". Example: a label "Age" with value "0" gives
    // "Age: --".
    val safeValue = if (value.isNullOrEmpty() || value == "0") "--" else value
    val text = "${getString(labelRes)}: $safeValue"
    // The full text is built first, and safeValue with the resolved Gray990 color is passed as the
    // span style for it.
    return with(TextSpanUtils) { text.buildSpannable(
        TextSpanStyle(
            text = safeValue,
            fontColor =
                ResourcesCompat.getColor(
                    resources,
                    R.color.Gray990,
                    theme,
                ),
        ),
    ) }
}


fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // The argument is resolved as a color resource id, so a raw color int passed here would be
    // looked up as a resource.
    setTextColor(ContextCompat.getColor(context, colorRes))
}
