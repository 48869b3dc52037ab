package os.social.android.family.view

import kotlinx.coroutines.flow.FlowCollector
import os.social.android.family.data.FamilyApplyInfo

internal class ApplyInfoCollector(private val view: FamilyChatView) : FlowCollector<FamilyApplyInfo> {
    override suspend fun emit(value: FamilyApplyInfo) {
        // The bar shows the pending count and hides itself when there are none.
        view.mDatabind.topToastView.setText(value.pendingReviewCount)
    }
}
