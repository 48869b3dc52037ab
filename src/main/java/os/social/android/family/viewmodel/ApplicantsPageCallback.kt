/*
 * Success handler for an applicants page request: it moves the view model's page counter forward,
 * then emits the response paired with its request offset on the result flow.
 */
package os.social.android.family.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyApplicantsResponse

class ApplicantsPageCallback(
    private val viewModel: FamilyApplicantsListViewModel,
    private val offset: Int
): (Any) -> Unit {

    override fun invoke(it: Any) {
        val result = it as FamilyApplicantsResponse
        // advance to the next page of applicants
        viewModel.page += 20
        viewModel.launchUIWithLifecycle {
            viewModel.resultFlow.emit(Result.success(result to offset))
        }
    }
}
