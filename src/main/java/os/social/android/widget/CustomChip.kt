package os.social.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import b2.c_2
import c2.d_2
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip

class CustomChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Chip(context, attrs, defStyleAttr) {

    companion object {
        /**
         * As an ARGB color int, 0 is fully transparent.
         */
        private val defaultColor = 0
    }

    /**
     * The loaded drawable is not used. Both callbacks set the flat defaultColor, except that g
     * clears the color when given no drawable.
     */
    fun setChipBackgroundFromUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(object : c_2<Drawable>() {
                override fun g(placeholder: Drawable?) {
                    chipBackgroundColor = placeholder?.let { ColorStateList.valueOf(defaultColor) }
                }

                override fun i(result: Drawable, changed: d_2<in Drawable>?) {
                    chipBackgroundColor = ColorStateList.valueOf(defaultColor)
                }
            })
    }

    /**
     * The icon follows whichever drawable arrives, so a null from g removes it.
     */
    fun setChipIconFromUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(object : c_2<Drawable>() {
                override fun i(result: Drawable, changed: d_2<in Drawable>?) {
                    chipIcon = result
                }

                override fun g(placeholder: Drawable?) {
                    chipIcon = placeholder
                }
            })
    }
}
