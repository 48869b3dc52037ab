/*
 * Reports a cancel request's outcome on resultFlow from a UI coroutine, with action choosing
 * success or failure.
 */
package os.social.android.family.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

class FamilyProfileCancelCallback(val viewModel: FamilyProfileOperationViewModel, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only action 1 emits success; 0 and any other value cast p1 to ApiException and emit it
        // as a failure, so p1 must be one then.
        when (action) {
            0 -> {
                viewModel.launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.failure(p1 as ApiException))
                }
            }
            1 -> {
                viewModel.launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.success(Unit))
                }
            }
            else -> {
                viewModel.launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.failure(p1 as ApiException))
                }
            }
        }
    }

}
