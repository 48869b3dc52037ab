/*
 * Provides an empty-state view that inflates an image and a text into itself and lets callers set
 * the image, the text by string or resource id, and the text color.
 */
package os.social.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import os.social.android.databinding.LayoutEmptyListBinding
import os.social.android.utils.ColorHelper

class EmptyListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Inflated with this view as parent and attached at once, so the children exist as soon as
     * construction ends.
     */
    val binding: LayoutEmptyListBinding =
        LayoutEmptyListBinding.inflate(LayoutInflater.from(context), this, true)

    fun setEmptyImage(imId: Int) {
        binding.emptyImage.setImageResource(imId)
    }

    fun setEmptyText(text: String) {
        binding.emptyText.text = text
    }


    /**
     * The argument is a color resource id that ColorHelper resolves to a color value.
     */
    fun setEmptyTextColor(colorId: Int) {
        binding.emptyText.setTextColor(ColorHelper.getColor(colorId))
    }

    /**
     * Overload taking a string resource id instead of literal text.
     */
    fun setEmptyText(textId: Int) {
        binding.emptyText.setText(textId)
    }


}
