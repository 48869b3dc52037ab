/*
 * A white ConstraintLayout with two event actions: a "my event" text view and a create-event group
 * whose background view takes the clicks. Callers use the setters to toggle the visibility of
 * either part, restyle the my-event view and attach click listeners. The view keeps no state of
 * its own beyond the inflated binding.
 */
package os.social.android.cylara.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import ui.util2.setVisibleIf
import os.social.android.databinding.CylaRaViewCustomEventActionBinding

class CylaRaCustomEventActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this view.
     */
    val binding: CylaRaViewCustomEventActionBinding =
        CylaRaViewCustomEventActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(Color.WHITE)
    }

    fun setCreateViewVisible(visible: Boolean) {
        binding.createEventGroup.setVisibleIf(visible)
    }

    fun setonOnMyEventClickListener(listener: View.OnClickListener) {
        binding.myEventTv.setOnClickListener(listener)
    }

    fun setOnEventCreateClickListener(listener: View.OnClickListener) {
        // Clicks are taken by createEventBg, not by the whole createEventGroup.
        binding.createEventBg.setOnClickListener(listener)
    }

    fun setMyEventViewBg(drawable: Drawable?) {
        binding.myEventTv.background = drawable
    }

    fun setMyEventViewVisible(visible: Boolean) = binding.myEventTv.setVisibleIf(visible)
    fun setMyEventViewTextColor(@ColorInt color: Int) = binding.myEventTv.setTextColor(color)
}
