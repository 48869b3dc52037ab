/*
 * Draws a combo count as a row of images: the task_gift_combo_x image first, then one drawable per
 * decimal digit. The row is held in a horizontal LinearLayout centred in this FrameLayout. Setting
 * number rebuilds the row.
 */
package os.social.android.task.combo_gift

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.combo.ComboNumber
import os.social.android.R

class ComboNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The layout is created and added during construction, before number can be set. A
     * wrap_content width with Gravity.CENTER keeps the digit row centred however many digits it
     * holds.
     */
    private val numberLayout = LinearLayout(context).also {
        addView(it, LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER
        ))
        it.orientation = LinearLayout.HORIZONTAL
    }

    var number: ComboNumber? = null
        set(value) {
            // Each assignment clears the row and rebuilds it. Assigning null leaves the row empty.
            field = value
            numberLayout.removeAllViews()
            // Inside apply, data and width and height resolve against the ComboNumber when it
            // declares them, so every image gets the same size.
            value?.apply {
                numberLayout.addView(ImageView(context).apply {
                    setImageResource(R.drawable.task_gift_combo_x)
                }, width, height)
                // Turns data into its decimal text and maps each character to a drawable. For
                // example, 25 gives the 2 drawable followed by the 5 drawable, placed after the
                // leading image.
                data.toString().map {
                    when (it.toString().toInt()) {
                        0 -> R.drawable.task_gift_combo_0
                        1 -> R.drawable.task_gift_combo_1
                        2 -> R.drawable.task_gift_combo_2
                        3 -> R.drawable.task_gift_combo_3
                        4 -> R.drawable.task_gift_combo_4
                        5 -> R.drawable.task_gift_combo_5
                        6 -> R.drawable.task_gift_combo_6
                        7 -> R.drawable.task_gift_combo_7
                        8 -> R.drawable.task_gift_combo_8
                        9 -> R.drawable.task_gift_combo_9
                        else -> R.drawable.task_gift_combo_0
                    }
                }.forEach {
                    numberLayout.addView(ImageView(context).apply {
                        setImageResource(it)
                    }, width, height)

                }
            }
        }
}
