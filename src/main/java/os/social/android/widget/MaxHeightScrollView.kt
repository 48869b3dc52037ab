/*
 * Scroll view whose height can be capped by the mhsv_maxHeight attribute or the public maxHeight
 * field.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import os.social.android.R

/**
 * 给一个最大高度 设置控件的最大能展示的高度
 */
class MaxHeightScrollView : ScrollView {
    var maxHeight = 0

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_mhsv_maxHeight, maxHeight)
        a.recycle()
    }

    /**
     * A positive maxHeight replaces the parent's height spec with AT_MOST maxHeight. With 300 px,
     * 500 px of content measures 300 and scrolls, and 200 px measures 200. A value of 0, or the
     * negative match_parent/wrap_content constants from getLayoutDimension, keeps the parent's
     * spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val _heightMeasureSpec = if (maxHeight > 0)
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, _heightMeasureSpec)
    }
}
