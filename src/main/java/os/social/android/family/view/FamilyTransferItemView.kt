/*
 * A fixed-height list row for one family member in a transfer list, showing avatar, nickname,
 * role, gender and age, a current-user badge and a status label for blocked or deleted accounts.
 * The init block styles the badges and wires avatar taps once, and setData fills the row from an
 * item and can be called again to rebind it.
 */
package os.social.android.family.view

import os.social.android.utils.setStartDrawable
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import app.util5.DrawableFactory
import app.util5.ImageLoader
import os.social.android.R
import os.social.android.databinding.FamilyItemTransferBinding
import os.social.android.family.data.FamilyTransferItem
import os.social.android.utils.ColorHelper
import os.social.android.utils.dp
import os.social.android.utils.dpF
import os.social.android.utils.dpToPx
import os.social.android.utils.ResourceUtils

class FamilyTransferItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Inflating with this row as parent attaches the layout's views directly into it.
     */
    private val binding = FamilyItemTransferBinding.inflate(LayoutInflater.from(context), this)

    var transferItem: FamilyTransferItem? = null


    init {
        // Requests full width and a fixed 72 dp height.
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, 72.dpToPx())

        // transferItem is read at tap time, so taps report the most recently bound item and do
        // nothing before setData runs.
        binding.avatarIv.setThrottledClickListener {
            transferItem?.let {
                onAvatarClickListener?.invoke(it)
            }
        }
        val radius = 20f
        binding.genderAgeTv.background = DrawableFactory.createSolidWithStroke(
            Color.WHITE, radius.dpF,
            ColorHelper.parseColorOrDefault(0, "#FFF0F2F5"), 1.dpToPx()
        )
        binding.meTv.background =
            DrawableFactory.createSolid(radius.dpF, ColorHelper.getColor(R.color.Navy110))
        binding.errorTv.background =
            DrawableFactory.createSolid(radius.dpF, ColorHelper.getColor(R.color.Red100))

    }

    var onAvatarClickListener: ((FamilyTransferItem) -> Unit)? = null

    fun setData(item: FamilyTransferItem) {
        transferItem = item
        // transferItem is stored before this check, so an item without a member still becomes the
        // tap target while the views keep their earlier content.
        val member = item.member ?: return
        // Blocked or deleted members get a grey name and a visible error label.
        val disable = member.isBlock || member.isAccountDeleted



        binding.meTv.setVisibleIf(member.isCurrentUser)

        ImageLoader.loadCircleImage(binding.avatarIv, member.avatar)

        binding.nameTv.apply {
            text = member.nickname
            setTextColor(
                if (disable) {
                    ColorHelper.getColor(R.color.Gray400)
                } else {
                    ColorHelper.getColor(R.color.Gray990)
                }
            )
        }

        binding.roleView.setData(member)

        // Gender appears only as the start icon, so the text holds just the dot and age, for
        // example ·25.
        binding.genderAgeTv.text = "·${member.age}"
        val genderIconRes = if (member.isFemale) {
            R.drawable.family_ic_gender_female
        } else {
            R.drawable.family_ic_gender_male
        }
        binding.genderAgeTv.setStartDrawable(genderIconRes)


        binding.errorTv.setVisibleIf(disable)
        // Blocked is checked first, so a member who is both blocked and deleted shows the
        // closed-account text.
        binding.errorTv.text = when {
            member.isBlock -> ResourceUtils.getString2(R.string.closed_account)
            member.isAccountDeleted -> ResourceUtils.getString2(R.string.logged_out)
            else -> ""
        }
    }

}
