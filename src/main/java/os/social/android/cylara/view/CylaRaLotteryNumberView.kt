/*
 * Renders a numeric amount as a horizontal row of digit images centred inside a frame. Assigning
 * number clears the row and formats the float as a string. It then adds one image for each
 * character and a final suffix image. Amounts of one million or more are shown divided by a
 * million and end with an M image, while smaller amounts end with a coin image. Assigning null
 * leaves the row empty, with no suffix.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import os.social.android.R

/**
 * @describe 数字
 */
class CylaRaLotteryNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The row is only as wide as its images and sits centred in the frame, so a short amount stays
     * in the middle rather than hugging one edge.
     */
    private val numberLayout = LinearLayout(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        it.orientation = LinearLayout.HORIZONTAL
    }
    var number: Float? = null
        set(value) {
            field = value
            // Every assignment rebuilds the row from scratch, so setting the same value twice
            // still recreates all the images.
            numberLayout.removeAllViews()
            // Null stops here, after the clear, so no suffix image is added either.
            value ?: return
            // 转换为字符串（保留整数，如 123.0 -> 123）
            var valueStr = if (value >= 1_000_000) {
                (value / 1_000_000f).toString()
            } else {
                value.toString()
            }
            // Whole values lose their trailing zero, so 123.0 becomes "123" and 2,000,000 becomes
            // 2.0 and then "2". A value of 2,500,000 becomes "2.5", which is kept.
            if (valueStr.endsWith(".0"))
                valueStr = valueStr.dropLast(2)
            // 逐位处理
            for (i in valueStr.indices) {
                val c = valueStr[i]
                // Each character gets its own ImageView, which is added to the row in string
                // order, left to right.
                val iv = ImageView(context)
                val drawable: Int = when (c) {
                    '0' -> {
                        R.drawable.audio_room_ic_lottery_number_0
                    }
                    '1' -> {
                        R.drawable.audio_room_ic_lottery_number_1
                    }
                    '2' -> {
                        R.drawable.audio_room_ic_lottery_number_2
                    }
                    '3' -> {
                        R.drawable.audio_room_ic_lottery_number_3
                    }
                    '4' -> {
                        R.drawable.audio_room_ic_lottery_number_4
                    }
                    '5' -> {
                        R.drawable.audio_room_ic_lottery_number_5
                    }
                    '6' -> {
                        R.drawable.audio_room_ic_lottery_number_6
                    }
                    '7' -> {
                        R.drawable.audio_room_ic_lottery_number_7
                    }
                    '8' -> {
                        R.drawable.audio_room_ic_lottery_number_8
                    }
                    '9' -> {
                        R.drawable.audio_room_ic_lottery_number_9
                    }

                    else -> {
                        // Any character other than 0 to 9, such as the decimal point in "2.5", is
                        // drawn with the point image.
                        R.drawable.audio_room_ic_lottery_number_point
                    }
                }
                iv.setImageResource(drawable)
                numberLayout.addView(iv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
            // This uses the same threshold as the formatting step, so a divided value always gets
            // the M suffix and an undivided one gets the coin.
            if (value >= 1_000_000) {
                ImageView(context).also {
                    it.setImageResource(R.drawable.audio_room_ic_lottery_m)
                    numberLayout.addView(it, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                }
            } else {
                ImageView(context).also {
                    it.setImageResource(R.drawable.audio_room_ic_lottery_coin)
                    numberLayout.addView(it, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                }
            }
        }
}
