/*
 * Inflates an empty-music layout into a FrameLayout and lets a caller attach a click action to its
 * empty image.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import os.social.android.databinding.LayoutMusicEmptyBinding

class EmptyMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view.
     */
    private val binding: LayoutMusicEmptyBinding = LayoutMusicEmptyBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setEmptyButton(callback: () -> Unit) {
        // Each call replaces the previous click listener rather than adding another.
        binding.ivEmpty.setOnClickListener { callback() }
    }
}
