package os.social.android.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.family.callbacks.ClickAction
import app.util5.DrawableFactory
import os.social.android.R
import os.social.android.databinding.FamilyDetailTitleBarBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

/**
 * Shows a title bar with a back button, a title, an end icon and a manage-centre icon with a
 * badge. init inflates and binds the layout, then styles the badge and wires the back button. The
 * public setters then change the title text and colour, tint the icons, toggle visibility and
 * attach throttled click listeners. The manage-centre icon and its badge are shown or hidden
 * independently, so callers must set each one.
 */
class FamilyDetailTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: FamilyDetailTitleBarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.family_detail_title_bar, this)
        binding = FamilyDetailTitleBarBinding.bind(this)
        // The badge background uses a Red600 fill with a white stroke, and its 10 dp and 1 dp
        // values are converted to pixels first.
        binding.manageCenterBadgeIv.background = DrawableFactory.createSolidWithStroke(
            ColorHelper.getColor(R.color.Red600),
            DisplayUtils.dpToPx(10f).toFloat(),
            Color.WHITE,
            DisplayUtils.dpToPx(1f)
        )

        // The safe cast yields null for any context that is not an AppCompatActivity, and in that
        // case the back button gets no click listener from init.
        val activity: AppCompatActivity? = context as? AppCompatActivity
        if (activity != null) {
            binding.backIV.setThrottledClickListener(
                ClickAction(
                    19,
                    activity,
                    context
                )
            )
        }
    }

    fun setTitle(title: String?) {
        binding.titleTV.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.titleTV.setTextColor(color)
    }

    /**
     * The tint applies to the back, end and manage-centre icon images only. The badge's background
     * drawable is left untouched.
     */
    fun setImageColor(@ColorInt color: Int) {
        binding.backIV.setColorFilter(color)
        binding.endIV.setColorFilter(color)
        binding.manageCenterIv.setColorFilter(color)
    }

    fun setEndIconVisible(visible: Boolean) {
        binding.endIV.setVisibleIf(visible)
    }

    /**
     * This toggles the icon alone. The badge keeps its own visibility, so hiding the icon can
     * leave the badge showing unless setManageCenterBadgeVisible(false) is also called.
     */
    fun setManageCenterVisible(visible: Boolean) {
        binding.manageCenterIv.setVisibleIf(visible)
    }

    fun setManageCenterBadgeVisible(visible: Boolean) {
        binding.manageCenterBadgeIv.setVisibleIf(visible)
    }

    fun setOnEndIconClickListener(listener: (View) -> Unit) {
        binding.endIV.setThrottledClickListener(listener)
    }

    fun setOnManageCenterClickListener(listener: (View) -> Unit) {
        binding.manageCenterIv.setThrottledClickListener(listener)
    }
}
