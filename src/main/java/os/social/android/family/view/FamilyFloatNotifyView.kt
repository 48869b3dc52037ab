/*
 * Floating notice chip whose text and right icon are chosen by the type of its data. Assigning
 * data shows the chip for types 1, 2 and 3 and hides it for any other type or null. Clicks go to
 * the inner shadow view, and init sets up that shadow with the side facing the screen edge left
 * unshadowed depending on layout direction.
 */
package os.social.android.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import os.social.android.R
import os.social.android.databinding.FamilyViewFloatNotifyBinding
import os.social.android.family.data.FamilyFloatNotifyData
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.dp

class FamilyFloatNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = FamilyViewFloatNotifyBinding.inflate(LayoutInflater.from(context), this)

    var data: FamilyFloatNotifyData? = null
        set(value) {
            field = value
            // A null value gives a null type and falls through to else, hiding the chip.
            when (value?.type) {
                1 -> {
                    isVisible = true
                    // The payload must be a Long; anything else counts as 0. A count of 5 shows
                    // "5" and 150 shows "99+".
                    val count = field?.data as? Long ?: 0L
                    val cnt = if (count <= 99) {
                        count.toString()
                    } else {
                        "99+"
                    }
                    binding.contentTv.text = ResourceUtils.getFormattedString(R.string.news, cnt)
                    binding.rightIconIv.setImageResource(R.drawable.family_ic_chat_new_message)
                }

                2 -> {
                    isVisible = true
                    binding.contentTv.text = ResourceUtils.getString2(R.string.someone)
                    binding.rightIconIv.setImageResource(R.drawable.family_ic_mention_notify)
                }

                3 -> {
                    isVisible = true
                    binding.contentTv.text = ResourceUtils.getString2(R.string.latest_news)
                    binding.rightIconIv.setImageResource(R.drawable.family_ic_chat_latest_message)
                }

                else -> isGone = true
            }
        }

    /**
     * Listeners are set on the shadow view, so the tappable area is that child rather than this
     * layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.shadowView.setOnClickListener(l)
    }

    init {
        binding.shadowView.run {
            setup()
            // Right-to-left layouts turn off the start shadow, left-to-right ones the end shadow,
            // and the two pass different padding arguments.
            if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                showStartShadow = false
                refresh()

                setShadowPadding(0, 40f.dp, 0, 40f.dp)
            } else {
                showEndShadow = false
                refresh()

                setShadowPadding(40f.dp, 0, 40f.dp, 0)
            }

            setBackgroundColor(Color.WHITE)
            setShadowColor(ColorHelper.parseColorOrZero("#40000000"))
            shadowRadius = 4f.dp

            // Refreshes again only if the shadow reports pending changes after the colour and
            // radius were set.
            if (isDirty) {
                refresh()
            }

            setShadowOffset(2f.dp)
        }
    }
}
