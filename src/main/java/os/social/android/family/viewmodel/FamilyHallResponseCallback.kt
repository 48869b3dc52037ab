package os.social.android.family.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyHallResponse

class FamilyHallResponseCallback(val viewModel: FamilyHallViewModel, val page: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as FamilyHallResponse
        viewModel.nextPageCursor = response.nextPageCursor
        response.list = response.list.filterNot { viewModel.loadedFamilies.contains(it.familyId) }
        viewModel.loadedFamilies.addAll(response.list.map { it.familyId })
        viewModel.launchUIWithLifecycle {
            getFamilyListResponse(response, page)
        }
    }
}
