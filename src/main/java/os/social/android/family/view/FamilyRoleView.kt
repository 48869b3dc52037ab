package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util5.DrawableFactory
import imaging.load
import os.social.android.R
import os.social.android.databinding.FamilyViewRoleBinding
import os.social.android.family.data.FamilyRole
import os.social.android.family.data.FamilyUserInfo
import os.social.android.utils.DisplayUtils

class FamilyRoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding =
        LayoutInflater.from(context).inflate(R.layout.family_view_role, this, true)
            .let { FamilyViewRoleBinding.bind(it) }

    /**
     * Hidden for plain members or when roleConfig is null. Otherwise the badge colours, name and
     * icon come from roleConfig.
     */
    fun setData(userInfo: FamilyUserInfo) {
        if (userInfo.role == FamilyRole.MEMBER || userInfo.roleConfig == null) {
            visibility = GONE
            return
        }
        // Set back to VISIBLE because an earlier setData call may have left this view GONE.
        visibility = VISIBLE
        binding.bg.background = DrawableFactory.createFromColors(
            userInfo.roleConfig?.background,
            DisplayUtils.dpToPx(20f).toFloat()
        )
        binding.roleTv.text = userInfo.roleName
        binding.iconIv.load(userInfo.roleConfig?.icon, null)
    }
}
