/*
 * View extension helpers for visibility, detaching from the parent, rounded clipping, sizing and
 * throttled clicks.
 */
package ui.util2

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import app.util.CommonUtils
import kotlin.jvm.internal.Ref

var lastClickTime: Long = 0L

fun View?.hideSafely() {
    this?.visibility = View.GONE
}

fun View?.hideView() {
    this?.visibility = View.GONE
}

fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

/**
 * Null counts as false, so the view stays visible.
 */
fun View.setInvisibleIf(condition: Boolean?) {
    this.visibility = if (condition == true) View.INVISIBLE else View.VISIBLE
}

/**
 * Each call creates its own timestamp holder, so throttling applies per view; the view is made
 * clickable and focusable first.
 */
fun View.setThrottledClickListener(action: (View) -> Unit) {
    if (!isClickable) isClickable = true
    if (!isFocusable) isFocusable = true
    val lastClickTime = Ref.LongRef()
    setOnClickListener(ThrottledClickListener(lastClickTime, action))
}

/**
 * The rounded rectangle is built from the view's current width and height each time the outline is
 * requested.
 */
fun View.clipToRoundOutline(cornerRadiusPx: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            runCatching { outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx) }
                    .onFailure { e -> e.printStackTrace() }
        }
    }
}

/**
 * Null counts as false, which hides the view with GONE and frees its layout space.
 */
fun View.setVisibleIf(condition: Boolean?) {
    this.visibility = if (condition == true) View.VISIBLE else View.GONE
}

fun View?.showView() {
    this?.visibility = View.VISIBLE
}

fun View.setViewSize(widthPx: Int, heightPx: Int) {
    runCatching {
        // Reassigns layoutParams only when a dimension differs, because that assignment requests a
        // new layout; missing layoutParams throw, and the error is logged.
        if (layoutParams.width != widthPx || layoutParams.height != heightPx) {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = widthPx
                height = heightPx
            }
        }
    }.onFailure {
        CommonUtils.logGlobalError("updateViewSize error", it)
    }
}
