/*
 * Applies one page of family-hall results to the view model, then emits its items on
 * familyListFlow from a UI coroutine.
 */
package os.social.android.family.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyHallResponse

class FamilyHallResponseCallback(val viewModel: FamilyHallViewModel, val page: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as FamilyHallResponse
        viewModel.nextPageCursor = response.nextPageCursor
        // Dedupes across pages: any family whose id is already in mutableFid is dropped, so a
        // repeat never reaches the list.
        response.list = response.list.filterNot { viewModel.mutableFid.contains(it.familyId) }.toMutableList()
        viewModel.mutableFid.addAll(response.list.map { it.familyId })
        viewModel.launchUIWithLifecycle {
            viewModel.familyListFlow.emit(Result.success(with(viewModel) { response.toItems(page) }))
        }
    }
}
