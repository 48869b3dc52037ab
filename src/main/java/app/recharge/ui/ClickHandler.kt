package app.recharge.ui

import app.line.ui.ApplyReviewCallback
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.family.adapter.FamilyApplicantsAdapter
import os.social.android.family.data.FamilyUserInfo

/** Click handlers chosen by [id]: 8, a manager agrees to a join request ([target] the list, [arg] the request). */
class ClickHandler(private val target: Any?, private val arg: Any?, private val id: Int, private val extra: Any? = null) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            8 -> {
                val adapter = target as FamilyApplicantsAdapter
                val userInfo = arg as FamilyUserInfo
                adapter.viewModel.familyReview(userInfo.applyId, 1, ApplyReviewCallback(userInfo, adapter, 0, extra as BaseDataBindingHolder<*>))
            }
        }
    }
}
