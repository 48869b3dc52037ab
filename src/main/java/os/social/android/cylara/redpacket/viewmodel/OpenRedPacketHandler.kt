/*
 * Turns an open red packet request's callback into a UI-scope action, and the constructor's
 * variant picks which view model and action apply. Variant 0 takes an ApiException and reports an
 * open failure on the list view model. Any other variant takes an open response, moves the result
 * view model's offset on and shows it as receive history.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

// Shared callback; variant picks the view model and the action.
class OpenRedPacketHandler(
    private val viewModel: ViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    /**
     * The payload and view model casts are unchecked, so a variant paired with the wrong view
     * model or payload type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val exception = p1 as ApiException
                val listViewModel =
                    viewModel as CylaRaRedPacketListViewModel
                listViewModel.launchUIWithLifecycle {
                    listOpenRedPacketFailure(
                        listViewModel,
                        exception
                    )
                }
            }

            else -> {
                val response = p1 as CylaRaRedPacketOpenResponse
                val resultViewModel =
                    viewModel as CylaRaRedPacketResultViewModel
                // The offset is moved before the coroutine is launched, so it is already updated
                // when invoke returns; for example 0 becomes 10.
                resultViewModel.offset += 10
                resultViewModel.launchUIWithLifecycle {
                    resultReceiveHistorySuccess(
                        resultViewModel,
                        response
                    )
                }
            }
        }
    }
}
