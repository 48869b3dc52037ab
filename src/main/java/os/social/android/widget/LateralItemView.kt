/*
 * Row widget with a label on the start side and an optional arrow text, end icon and prefix image,
 * inflated from view_part_text and bound once. Construction reads the styled attributes into the
 * fields, then applies only the values that differ from their sentinel defaults. The arrow text is
 * hidden unless an arrow icon or arrow text was given. The public setters later change the same
 * bound views and can make hidden views visible again.
 */
package os.social.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R
import os.social.android.databinding.ViewPartTextBinding
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.setEndDrawable
import os.social.android.utils.setStartDrawable
import ui.util2.setThrottledClickListener

class LateralItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPartTextBinding
    private var partText: String = ""
    /**
     * -99 marks an unset label color, so the layout's own color is kept.
     */
    private var textColor: Int = -99
    private var arrowText: String = ""
    private var arrowHint: String = ""
    private var arrowTextColor: Int = Color.WHITE
    /**
     * Starts at Color.WHITE, whose int value is -1, the same "no resource" default that
     * getResourceId is given below.
     */
    private var arrowId: Int = Color.WHITE
    private var textDrawableStart: Int = -1
    private var hasArrow: Boolean = false
    private var textBold: Boolean = true
    private var arrowTextBold: Boolean = false
    /**
     * Applied as end padding, not margin, and only when it is above 0.
     */
    private var arrowMarginEnd: Int = -1

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_part_text, this, false)
        addView(view)
        binding = ViewPartTextBinding.bind(view)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.LateralItemView, defStyleAttr, DEFAULT_STYLE
            )
            ta.apply {
                partText = getString(R.styleable.LateralItemView_part_text) ?: ""
                getDimensionPixelSize(R.styleable.LateralItemView_part_text_size, -1).let {
                    if (it >= 0) binding.tvPart.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                }
                arrowMarginEnd = getDimensionPixelSize(
                    R.styleable.LateralItemView_part_arrow_margin_end, -1
                )
                textColor = getColor(R.styleable.LateralItemView_part_text_color, -99)

                textDrawableStart = getResourceId(R.styleable.LateralItemView_part_text_drawable_start, -1)

                arrowText = getString(R.styleable.LateralItemView_part_arrow_text) ?: ""
                arrowHint = getString(R.styleable.LateralItemView_part_arrow_hint) ?: ""
                arrowId = getResourceId(R.styleable.LateralItemView_part_arrow_id, -1)
                arrowTextColor = getColor(R.styleable.LateralItemView_part_arrow_text_color, Color.WHITE)

                // The arrow text is shown when an end icon resource or arrow text was provided;
                // otherwise tvPartArrow is GONE.
                hasArrow = arrowId > 0 || arrowText.isNotEmpty()
                textBold = getBoolean(R.styleable.LateralItemView_part_text_bold, true)
                arrowTextBold =
                    getBoolean(R.styleable.LateralItemView_part_arrow_text_bold, false)
            }
            ta.recycle()
        }
        // The label is bold by default; defaultFromStyle replaces any font the layout set on it.
        if (textBold) binding.tvPart.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        if (arrowTextBold) binding.tvPartArrow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        if (arrowHint.isNotEmpty()) binding.tvPartArrow.hint = arrowHint
        if (partText.isNotEmpty()) binding.tvPart.text = partText
        if (textColor != -99) binding.tvPart.setTextColor(
            textColor
        )
        if (textDrawableStart > 0) binding.tvPart.setStartDrawable(textDrawableStart)

        if (arrowId > 0) binding.tvPartArrow.setEndDrawable(arrowId)
        if (arrowText.isNotEmpty()) binding.tvPartArrow.text = arrowText
        // Color.WHITE is -1 as an int, so a white or absent arrow color is skipped and the
        // layout's color is kept.
        if (arrowTextColor != -1) binding.tvPartArrow.setTextColor(arrowTextColor)
        if (arrowMarginEnd > 0) binding.tvPartArrow.setPaddingRelative(0, 0, arrowMarginEnd, 0)

        binding.tvPartArrow.visibility = if (hasArrow) VISIBLE else GONE
    }

    /**
     * 设置左侧文字
     */
    fun setText(txt: String) {
        // Empty text is ignored and the previous label stays; unlike the resource overload, this
        // does not touch visibility.
        if (txt.isEmpty()) return
        binding.tvPart.text = txt
    }

    fun setText(@StringRes resId: Int) {
        binding.tvPart.setText(resId)
        binding.tvPart.visibility = VISIBLE
    }

    fun setArrowText(@StringRes resId: Int) {
        binding.tvPartArrow.setText(resId)
        binding.tvPartArrow.visibility = VISIBLE
    }
    
    /**
     * Null or empty text is ignored, so a hidden arrow stays hidden; any other text is trimmed and
     * shown.
     */
    fun setArrowText(txt: String?) {
        if (txt == null || txt.isEmpty()) return
        binding.tvPartArrow.text = txt.trim()
        binding.tvPartArrow.visibility = VISIBLE
    }

    fun setArrowPrefixImage(prefix: String?) {
        GlideImageUtils.loadCenterCropImage(binding.ivArrowPrefix, prefix)
        // The load is requested even for null, but the image is visible only for a non-empty
        // prefix.
        binding.ivArrowPrefix.visibility = if (prefix != null && prefix.isNotEmpty()) VISIBLE else GONE
    }

    fun setArrowBoldText(txt: String?) {
        if (txt == null || txt.isEmpty()) return
        // Bold stays on the arrow text for later calls too; the null/empty check comes first, so
        // empty input changes nothing.
        binding.tvPartArrow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setArrowText(txt)
    }

    fun setArrowBoldText(@StringRes resId: Int) {
        binding.tvPartArrow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setArrowText(resId)
    }

    fun setTextClickListener(block: () -> Unit) {
        binding.tvPart.setThrottledClickListener { block() }
    }

    companion object {
        /**
         * 0 means no default style resource is applied.
         */
        private const val DEFAULT_STYLE = 0
    }
}
