/*
 * Turns callback payloads into view model actions, and the variant picks the view model and
 * action. Variant 0 reports an ApiException as a list history failure on the UI scope. Variant 1
 * passes the raw payload, uncast, to the result view model's rebate step on an IO scope. Every
 * other variant reads a nullable send config response and emits it on configFlow; loadSendConfig
 * uses variant 2 as its success callback.
 */
package os.social.android.cylara.redpacket.viewmodel

import androidx.lifecycle.ViewModel
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendConfigResponse
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

// Shared callback; variant picks the view model and the action.
class SendConfigHandler(
    private val viewModel: ViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val exception = p1 as ApiException
                val listViewModel =
                    viewModel as CylaRaRedPacketListViewModel
                listViewModel.launchUIWithLifecycle {
                    listReceiveHistoryFailure(
                        listViewModel,
                        exception
                    )
                }
            }

            1 -> {
                val resultViewModel =
                    viewModel as CylaRaRedPacketResultViewModel
                // This is the one branch that launches on the IO scope instead of the UI scope.
                resultViewModel.launchIOWithLifecycle {
                    resultRebateGiftAfterReceive(
                        resultViewModel,
                        p1
                    )
                }
            }

            else -> {
                // The nullable cast accepts a null payload and skips it with no emission, but a
                // non-null value of another type still throws.
                val response = p1 as CylaRaRedPacketSendConfigResponse?
                response?.let {
                    val sendViewModel =
                        viewModel as CylaRaRedPacketSendViewModel
                    sendViewModel.launchUIWithLifecycle {
                        sendViewModel.configFlow.emit(
                            it
                        )
                    }
                }
            }
        }
    }
}
