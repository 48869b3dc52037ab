/*
 * Applies one set of styled attributes to every wheel that a subclass returns from wheelViews.
 * setStyle resolves a style resource to a TypedArray, applyStyle copies each attribute onto each
 * wheel, and the array is recycled only after that pass.
 */
package os.social.android.widget.wheelpicker.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import os.social.android.R

/**
 * A row of wheels styled together from the BaseWheelLayout attributes (in the layout or a style given to setStyle).
 */
abstract class BaseWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Read again on every applyStyle call, so it must return wheels that already exist; a wheel
     * left out of the list keeps its own look.
     */
    abstract fun wheelViews(): List<WheelView>

    fun setStyle(styleRes: Int) {
        val a = context.obtainStyledAttributes(styleRes, R.styleable.BaseWheelLayout)
        applyStyle(a)
        // Recycled after applyStyle because the array can't be read once it is released.
        a.recycle()
    }

    /**
     * Each read falls back to the wheel's current value, so a style that sets only
     * wheel_itemTextColor leaves sizes, indicator and curtain as they were.
     */
    protected fun applyStyle(a: TypedArray) {
        for (wheel in wheelViews()) {
            wheel.setVisibleItemCount(a.getInt(R.styleable.BaseWheelLayout_wheel_visibleItemCount, wheel.visibleItemCount))
            wheel.textColor = a.getColor(R.styleable.BaseWheelLayout_wheel_itemTextColor, wheel.textColor)
            wheel.selectedTextColor = a.getColor(R.styleable.BaseWheelLayout_wheel_itemTextColorSelected, wheel.selectedTextColor)
            wheel.textSize = a.getDimension(R.styleable.BaseWheelLayout_wheel_itemTextSize, wheel.textSize)
            wheel.selectedTextSize = a.getDimension(R.styleable.BaseWheelLayout_wheel_itemTextSizeSelected, wheel.selectedTextSize)
            wheel.selectedTextBold = a.getBoolean(R.styleable.BaseWheelLayout_wheel_itemTextBoldSelected, wheel.selectedTextBold)
            wheel.itemSpace = a.getDimension(R.styleable.BaseWheelLayout_wheel_itemSpace, wheel.itemSpace)
            wheel.indicatorEnabled = a.getBoolean(R.styleable.BaseWheelLayout_wheel_indicatorEnabled, wheel.indicatorEnabled)
            wheel.indicatorColor = a.getColor(R.styleable.BaseWheelLayout_wheel_indicatorColor, wheel.indicatorColor)
            wheel.indicatorSize = a.getDimension(R.styleable.BaseWheelLayout_wheel_indicatorSize, wheel.indicatorSize)
            wheel.curtainEnabled = a.getBoolean(R.styleable.BaseWheelLayout_wheel_curtainEnabled, wheel.curtainEnabled)
            wheel.curtainColor = a.getColor(R.styleable.BaseWheelLayout_wheel_curtainColor, wheel.curtainColor)
            // requestLayout is needed because item count, text size and item space change the
            // wheel's measured size; invalidate redraws the colours.
            wheel.requestLayout()
            wheel.invalidate()
        }
    }
}
