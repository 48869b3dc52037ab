package os.social.android.family.view

import kotlinx.coroutines.flow.FlowCollector
import os.social.android.family.data.FamilyApplyInfo

internal class ApplyInfoCollector(private val view: FamilyChatView) : FlowCollector<FamilyApplyInfo> {
    override suspend fun emit(value: FamilyApplyInfo) {
        // The count is assigned directly as text, without formatting.
        view.mDatabind.tvPendingReviewCount.text = value.pendingReviewCount
    }
}
