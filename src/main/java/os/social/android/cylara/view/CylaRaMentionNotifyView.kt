/*
 * A white card with a drop shadow holding a single text label, which starts with a string
 * resource. The init block sets up the shadow, and click listeners go to the label alone.
 */
package os.social.android.cylara.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R
import os.social.android.databinding.CylaRaViewMentionNotifyBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

class CylaRaMentionNotifyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * The two-argument inflate attaches the inflated layout straight to this ConstraintLayout, so
     * no addView call is needed.
     */
    val binding = CylaRaViewMentionNotifyBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.contentTv.text = ResourceUtils.getString2(R.string.someone)

        binding.shadowView.setup()
        val padding = 40f
        // The 40 dp padding is reserved on every side of the shadow view, so the card's content
        // sits inside that margin.
        binding.shadowView.setShadowPadding(
            DisplayUtils.dpToPx(padding),
            DisplayUtils.dpToPx(padding),
            DisplayUtils.dpToPx(padding),
            DisplayUtils.dpToPx(padding),
        )
        binding.shadowView.setBackgroundColor(Color.WHITE)
        binding.shadowView.setShadowColor(ColorHelper.parseColorOrZero("#40000000"))
        binding.shadowView.shadowRadius = DisplayUtils.dpToPx(4f)
        // refresh is called only when showStartShadow is set, after the colour and radius above
        // are in place; the offset is set after it.
        if (binding.shadowView.showStartShadow) {
            binding.shadowView.refresh()
        }
        binding.shadowView.setShadowOffset(DisplayUtils.dpToPx(2f))
    }

    /**
     * Only taps on contentTv fire the listener; taps on the shadow padding or the rest of the
     * layout do nothing.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.contentTv.setOnClickListener(l)
    }
}
