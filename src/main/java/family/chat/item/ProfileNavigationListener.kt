package family.chat.item

import app.function.OneArgFunction
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.FamilyItemApplicantsBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.profile.activity.ProfileActivity

/**
 * 名片点击监听器
 */
class ProfileNavigationListener(
    val holder: BaseDataBindingHolder<FamilyItemApplicantsBinding>,
    val userInfo: FamilyUserInfo
) : OneArgFunction<Any?, Unit> {
    /**
     * The user opened is fixed when this listener is made. A holder rebound to another user needs
     * a new listener.
     */
    override fun invoke(view: Any?) {
        ProfileActivity.launchWithSource(
            holder.itemView.context,
            userInfo.userId,
            ""
        )
    }
}
