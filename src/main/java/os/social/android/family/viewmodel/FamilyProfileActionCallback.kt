/*
 * Turns a profile action's outcome into a Result on resultFlow, emitted from a UI coroutine;
 * action picks the branch, and p1 is read only on failure.
 */
package os.social.android.family.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

class FamilyProfileActionCallback(val viewModel: FamilyProfileOperationViewModel, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Actions 0 and 2 emit success; 1 and every other value emit p1 cast to ApiException as a
        // failure, so p1 must be an ApiException in those cases or the cast throws.
        when (action) {
            0 -> {
                viewModel.launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.success(Unit))
                }
            }
            2 -> {
                viewModel.launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.success(Unit))
                }
            }
            1 -> {
                viewModel.launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.failure(p1 as ApiException))
                }
            }
            else ->  {
                viewModel.launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.failure(p1 as ApiException))
                }
            }
        }
    }
}
