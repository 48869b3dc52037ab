/*
 * Dispatches one untyped result by kind to a specific view model's flow. Kind 0 turns an error
 * into a failure for the applicants list, kind 1 delivers manage-center data, kind 2 the banner
 * list, and every other value a user card. Each emission runs on that view model's UI lifecycle
 * scope. The casts assume the caller pairs kind with the matching view model and payload;
 * otherwise a ClassCastException is thrown.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyManageCenterResponse
import os.social.android.family.data.FamilyUserCardInfo
import os.social.android.request.data.home.BannerInfoList
import os.social.android.request.error.ApiException

class FamilyResultCallback(
    private val viewModel: ViewModel,
    private val kind: Int
): (Any) -> Unit {

    // kind selects which view model and result type this callback handles
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val ex = it as ApiException
                (viewModel as FamilyApplicantsListViewModel).launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.failure(ex))
                }
            }

            1 -> {
                val result = it as FamilyManageCenterResponse
                (viewModel as FamilyDetailViewModel).launchUIWithLifecycle {
                    // The local name only holds the smart-cast view model inside the coroutine.
                    val detailViewModel = viewModel
                    detailViewModel.manageCenterFlow.emit(result)
                }
            }

            2 -> {
                val banner = it as BannerInfoList
                (viewModel as FamilyHallViewModel).launchUIWithLifecycle {
                    val hallViewModel = viewModel
                    hallViewModel.bannerFlow.emit(banner)
                }
            }

            else -> {
                val result = it as FamilyUserCardInfo
                val user = result.userInfo
                // A card whose userInfo is null is dropped without any emission.
                if (user != null) {
                    val family = viewModel as FamilyProfileViewModel
                    family.launchUIWithLifecycle {
                        family.cardFlow.emit(result)
                    }
                    launchGlobalIO {
                        user.countryName
                    }
                }
            }
        }
    }
}
