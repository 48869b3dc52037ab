/*
 * Turns receive history request callbacks into UI-scope actions, and the variant picks both the
 * view model type and the payload type. Variant 0 shows an open response as list history. Variants
 * 1, 2 and every other value treat the payload as an ApiException, sending it to the result view
 * model, to the send view model or to CylaRaRedPacketViewModel in turn. Every branch casts without
 * checks, so the caller must pair each variant with the matching view model and with a success or
 * failure slot.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

// Shared callback; variant picks the view model and the action.
class ReceiveHistoryHandler(
    private val viewModel: ViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val response = p1 as CylaRaRedPacketOpenResponse
                val listViewModel =
                    viewModel as CylaRaRedPacketListViewModel
                listViewModel.launchUIWithLifecycle {
                    listReceiveHistorySuccess(
                        listViewModel,
                        response
                    )
                }
            }

            1 -> {
                val exception = p1 as ApiException
                val resultViewModel =
                    viewModel as CylaRaRedPacketResultViewModel
                resultViewModel.launchUIWithLifecycle {
                    resultReceiveHistoryFailure(
                        resultViewModel,
                        exception
                    )
                }
            }

            // sendRedPacket passes this variant as its failure callback. The exception reaches
            // resultFlow as Result.failure, the counterpart of SendRedPacketAction's success.
            2 -> {
                val exception = p1 as ApiException
                val sendViewModel =
                    viewModel as CylaRaRedPacketSendViewModel
                sendViewModel.launchUIWithLifecycle {
                    sendViewModel.resultFlow.emit(
                        kotlin.Result.failure(exception)
                    )
                }
            }

            else -> {
                // Every variant above 2, and every negative one, falls here.
                val exception = p1 as ApiException
                val redPacketViewModel =
                    viewModel as CylaRaRedPacketViewModel
                redPacketViewModel.launchUIWithLifecycle {
                    redPacketReceiveHistoryFailure(
                        redPacketViewModel,
                        exception
                    )
                }
            }
        }
    }
}
