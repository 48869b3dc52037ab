/*
 * Draws a combo count as a row of images. A horizontal `LinearLayout`, centered inside this
 * `FrameLayout`, holds the images. Assigning `number` clears that row and rebuilds it: first a
 * leading marker image, then one digit image for each character of the count's string form.
 * Assigning null leaves the row empty.
 */
package os.social.android.giftknapsack.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.combo.ComboNumber
import os.social.android.R

class GiftBroadcastNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The row wraps its content's width, fills the height and is centered by the gravity set in
     * `init`.
     */
    private val numberContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
       addView(numberContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER })
    }


    var number: ComboNumber? = null
        set(value) {
            field = value
            numberContainer.removeAllViews()
            if (value == null) return
            // Prefix 1 uses the combo flag image at wrap width and full height. Any other prefix
            // uses the "x" image sized `value.width` by `value.height`.
            if (value.prefix == 1) {
                val image = ImageView(context).apply { setImageResource(R.drawable.task_gift_combo_flag1) }
                numberContainer.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            } else {
                val image = ImageView(context).apply { setImageResource(R.drawable.gift_broadcast_ic_number_x) }
                numberContainer.addView(image, ViewGroup.LayoutParams(value.width, value.height))
            }

            // The string form of `data` is split into characters, and each is parsed as an Int;
            // for example, 305 becomes [3, 0, 5].
            val list = value.data.toString().map { it.toString().toInt() }
            for (integer in list) {
                val image = ImageView(context)
                // Digits 1 to 9 map to their own drawables; 0 is handled by the else branch.
                when (integer) {
                    1 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_1)
                    2 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_2)
                    3 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_3)
                    4 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_4)
                    5 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_5)
                    6 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_6)
                    7 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_7)
                    8 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_8)
                    9 -> image.setImageResource(R.drawable.gift_broadcast_ic_number_9)
                    else -> image.setImageResource(R.drawable.gift_broadcast_ic_number_0)
                }
                // Every digit image is given the same `value.width` by `value.height` size as the
                // "x" marker.
                numberContainer.addView(image, ViewGroup.LayoutParams(value.width, value.height))
            }
        }
}
