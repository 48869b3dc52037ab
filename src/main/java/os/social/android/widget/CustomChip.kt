package os.social.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip

class CustomChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.chipStyle
) : Chip(context, attrs, defStyleAttr) {

    companion object {
        /**
         * As an ARGB color int, 0 is fully transparent.
         */
        private val defaultColor = 0
    }

    /**
     * The loaded drawable is not used. Both callbacks set the flat defaultColor, except that onLoadCleared
     * clears the color when given no drawable.
     */
    fun setChipBackgroundFromUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    chipBackgroundColor = placeholder?.let { ColorStateList.valueOf(defaultColor) }
                }

                override fun onResourceReady(result: Drawable, changed: Transition<in Drawable>?) {
                    chipBackgroundColor = ColorStateList.valueOf(defaultColor)
                }
            })
    }

    /**
     * The icon follows whichever drawable arrives, so a null from onLoadCleared removes it.
     */
    fun setChipIconFromUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(result: Drawable, changed: Transition<in Drawable>?) {
                    chipIcon = result
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    chipIcon = placeholder
                }
            })
    }
}
