/*
 * Routes one untyped result to a view model chosen by kind. Kind 0 passes apply info to the chat
 * view model's refresh. Kind 1 emits an error on the hall list flow, and kind 2 emits a user card.
 * Every other value emits an error on the transfer result flow. Both the payload type and the view
 * model type are fixed by kind, so a mismatched pair makes a cast throw ClassCastException.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyApplyInfo
import os.social.android.family.data.FamilyUserCardInfo
import os.social.android.request.error.ApiException

class FamilyActionCallback(private val viewModel: ViewModel, private val kind: Int) : (Any) -> Unit {

    // kind selects which view model and result type this callback handles
    override fun invoke(it: Any) {
        when(kind) {
            0 -> {
                // The bare cast smart-casts it to FamilyApplyInfo for the lambda below, so no new
                // name is needed.
                it as FamilyApplyInfo
                (viewModel as FamilyChatViewModel).launchUIWithLifecycle {
                    viewModel.refreshApplyInfoResult(viewModel, it)
                }
            }

            1 -> {
                it as ApiException
                (viewModel as FamilyHallViewModel).launchUIWithLifecycle {
                    viewModel.familyListFlow.emit(Result.failure(it))
                }
            }

            2 -> {
                it as FamilyUserCardInfo
                val family = it.userInfo

                // A card whose userInfo is null emits nothing.
                if (family != null) {
                    val user = viewModel as FamilyProfileViewModel
                    user.launchUIWithLifecycle {
                        user.cardFlow.emit(it)
                    }
                    launchGlobalIO {
                        family.countryName
                    }
                }
            }

            else -> {
                it as ApiException
                (viewModel as FamilyTransferViewModel).launchUIWithLifecycle {
                    viewModel.transferResultFlow.emit(Result.failure(it))
                }
            }
        }
    }
}
