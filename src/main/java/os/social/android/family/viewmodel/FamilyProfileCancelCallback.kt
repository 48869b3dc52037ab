package os.social.android.family.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

class FamilyProfileCancelCallback(val viewModel: FamilyProfileOperationViewModel, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                viewModel.launchUIWithLifecycle {
                    kickOutUserFailure(p1 as ApiException)
                }
            }
            1 -> {
                viewModel.launchUIWithLifecycle {
                    cancelMuteUserSuccess()
                }
            }
            else -> {
                viewModel.launchUIWithLifecycle {
                    cancelKickOutUserFailure(p1 as ApiException)
                }
            }
        }
    }

}
