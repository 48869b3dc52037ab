/*
 * Shows a gift count as a row of images: the x image followed by one image per decimal digit. The
 * FrameLayout holds a single horizontal LinearLayout centered in it. Each assignment to number
 * throws away the old images and builds new ones in that container, so the number setter is the
 * only way the row changes.
 */
package os.social.android.family.gift.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import os.social.android.R

class FamilyGiftBroadcastNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val container = LinearLayout(context)

    init {
        // The row wraps its width and is centered, so the digits stay in the middle of this view
        // however wide it is.
        addView(container, LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER))
        // 设置底层LinearLayout属性为水平方向，自适应
        container.orientation = LinearLayout.HORIZONTAL
    }

    // 礼物数量，一位显示一个ImageView
    var number: Int? = null
        set(value) {
            field = value
            // Old images are removed first, so setting null leaves the row empty, and setting the
            // same value again rebuilds it from scratch.
            container.removeAllViews()
            value?.let { num ->
                // 添加x
                container.addView(
                    ImageView(context).apply {
                        setImageResource(R.drawable.gift_broadcast_ic_number_x)
                    },
                    LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        MATCH_PARENT
                    )
                )
                // 添加各个数字
                val numberList = num.toString().map { it.toString().toInt() }
                numberList.forEach { n ->
                    container.addView(
                        ImageView(context).apply {
                            setImageResource(
                                when (n) {
                                    // Only 1 to 9 are listed, so 0 falls to the else branch and
                                    // uses the zero image.
                                    1 -> R.drawable.gift_broadcast_ic_number_1
                                    2 -> R.drawable.gift_broadcast_ic_number_2
                                    3 -> R.drawable.gift_broadcast_ic_number_3
                                    4 -> R.drawable.gift_broadcast_ic_number_4
                                    5 -> R.drawable.gift_broadcast_ic_number_5
                                    6 -> R.drawable.gift_broadcast_ic_number_6
                                    7 -> R.drawable.gift_broadcast_ic_number_7
                                    8 -> R.drawable.gift_broadcast_ic_number_8
                                    9 -> R.drawable.gift_broadcast_ic_number_9
                                    else -> R.drawable.gift_broadcast_ic_number_0
                                }
                            )
                        },
                        LinearLayout.LayoutParams(
                            WRAP_CONTENT,
                            MATCH_PARENT
                        )
                    )
                }
            }
        }
}
