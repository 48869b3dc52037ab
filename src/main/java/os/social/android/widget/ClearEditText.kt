/*
 * An edit text that shows a clear icon at its end while it has focus and holds text, and empties
 * its text when a touch is released over that icon. Each constructor calls applyAttributes, which
 * takes the icon from the styled attributes or from a bundled drawable, sizes it and starts it
 * hidden. onFocusChanged and onTextChanged recompute the icon's visibility on every change.
 * onTouchEvent hit-tests whatever sits in the end slot of the relative compound drawables.
 */
package os.social.android.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import os.social.android.R

class ClearEditText : AppCompatEditText {
    var clearIcon: Drawable? = null

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        applyAttributes(context, attrs)
    }

    /**
     * Only the end slot is swapped; the start, top and bottom drawables are passed back unchanged,
     * so other drawables set on the view survive.
     */
    private fun setClearIconVisible(visible: Boolean) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            if (visible) clearIcon else null,
            compoundDrawablesRelative[3]
        )
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ClearEditText)
        clearIcon = typedArray.getDrawable(R.styleable.ClearEditText_clearIcon)
        typedArray.getInt(R.styleable.ClearEditText_maxLength, -1)
        typedArray.recycle()

        if (clearIcon == null) {
            clearIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.weight_ic_clear_edit_text,
                context.theme
            )
        }
        // onTouchEvent measures its hit area from these bounds.
        clearIcon?.setBounds(0, 0, clearIcon!!.intrinsicWidth, clearIcon!!.intrinsicHeight)
        setClearIconVisible(false)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Both conditions must hold, so an empty focused field or an unfocused field with text
        // shows no icon.
        setClearIconVisible(hasFocus() && !text.isNullOrEmpty())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter)
        setClearIconVisible(hasFocus() && !text.isNullOrEmpty())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            // Slot 2 is the end slot; it is null while the icon is hidden, so a release there
            // falls through to normal handling.
            val clearIconDrawable = compoundDrawablesRelative[2]
            clearIconDrawable?.let {
                // Only x is checked, as a band ending at the right padding edge. For example,
                // width 400, paddingRight 16 and icon 48 accept x from 336 to 384.
                if (event.x >= width - paddingRight - it.bounds.width() && event.x <= width - paddingRight) {
                    text?.clear()
                    // The action is rewritten to cancel and the event is consumed, so the base
                    // handler never sees this release.
                    event.action = MotionEvent.ACTION_CANCEL
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
