package app.line.ui

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.family.adapter.FamilyApplicantsAdapter
import os.social.android.family.data.FamilyUserInfo
import os.social.android.request.error.ApiException

/**
 * The answer to a manager's review of a join request ([kind] 0 agreed, 1 rejected): the request's row shows the state
 * the server gives back; a failed review leaves it as it was.
 */
class ApplyReviewCallback(
    private val userInfo: FamilyUserInfo,
    private val adapter: FamilyApplicantsAdapter,
    private val kind: Int,
    private val holder: BaseDataBindingHolder<*>
) : (ApiException?, FamilyUserInfo?) -> Unit {
    override fun invoke(error: ApiException?, result: FamilyUserInfo?) {
        if (result == null) return
        userInfo.status = result.status
        val position = holder.bindingAdapterPosition
        if (position >= 0) adapter.notifyItemChanged(position)
    }
}
