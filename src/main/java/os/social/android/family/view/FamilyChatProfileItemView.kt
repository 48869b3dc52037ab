/*
 * Shows a family member's header: name with role badge, a gender-and-age pill, an optional
 * new-user pill with gradient text and a gradient border, and a wealth level. setData fills all of
 * these from one FamilyUserInfo; the role and wealth views get the same object through their own
 * setData. A null user makes setData return early, so the views keep whatever they showed before.
 */
package os.social.android.family.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import os.social.android.R
import os.social.android.databinding.FamilyViewChatProfileItemBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.utils.ColorHelper
import os.social.android.utils.dpToPx
import os.social.android.utils.setStartDrawable
import os.social.android.widget.GradientBorderDrawable
import ui.util2.setVisibleIf
import app.util5.DrawableFactory

class FamilyChatProfileItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(
        context, attrs, defStyleAttr
    ) {

    val binding: FamilyViewChatProfileItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.family_view_chat_profile_item, this)
        binding = FamilyViewChatProfileItemBinding.bind(this)
    }

    /**
     * The border is a left-to-right gradient of three colors, each with alpha 0x40 (about 25%
     * opacity), 1dp wide with a 20dp corner radius.
     */
    private fun setGradientStroke(textView: TextView) {
        val width = 1.dpToPx().toFloat()
        val drawable = GradientBorderDrawable.Builder().apply {
            this.borderColors = intArrayOf(
                "#408963FF".toColorInt(), "#40FF6BB7".toColorInt(), "#40FC46A1".toColorInt(),
            )
            this.borderWidth = width
            this.cornerRadius = 20.dpToPx().toFloat()
            this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }.build()
        textView.background = drawable
    }

    fun setData(userInfo: FamilyUserInfo?) {
        if (userInfo == null) {
            return
        }
        // The role badge is set inside the name block, so name and role always update together.
        with(binding.nameTv) {
            text = userInfo.nickname
            binding.roleView.setData(userInfo)
        }
        with(binding.genderAgeTv) {
            // Shows a middle dot before the age, so age 24 gives "·24"; the gender icon sits to
            // its left.
            this@with.text = "\u00b7${userInfo.age}"
            this.setStartDrawable(if (userInfo.isFemale) R.drawable.family_ic_gender_female else R.drawable.family_ic_gender_male)
            this.background = DrawableFactory.createSolidWithStroke(
                Color.WHITE,
                20.dpToPx().toFloat(),
                ColorHelper.parseColorOrDefault(0, "#FFF0F2F5"),
                1.dpToPx()
            )
        }
        with(binding.newUserTv) {
            // The gradient text and border are applied only when the pill is visible. They use the
            // same three hues as the border, but fully opaque.
            setVisibleIf(userInfo.isNewUser)
            if (userInfo.isNewUser) {
                setGradientColors(
                    "#FF8963FF".toColorInt(),
                    "#FFFC46A1".toColorInt(),
                    "#FFFF6BB7".toColorInt()
                )
                setGradientStroke(this)
            }
        }
        binding.wealthLevelView.setData(userInfo)
    }
}
