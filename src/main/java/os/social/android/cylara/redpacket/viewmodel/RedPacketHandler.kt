/*
 * Runs actions for CylaRaRedPacketViewModel on its UI scope. Variant 0 treats the payload as an
 * ApiException and reports an open failure. Every other variant ignores the payload and checks the
 * send state.
 */
package os.social.android.cylara.redpacket.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

// Shared callback; variant picks the action.
class RedPacketHandler(
    private val viewModel: CylaRaRedPacketViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val exception = p1 as ApiException
                viewModel.launchUIWithLifecycle {
                    openRedPacketFailure(
                        viewModel,
                        exception
                    )
                }
            }

            else -> {
                // p1 is not read here, so any payload, null included, leads to the same check.
                viewModel.launchUIWithLifecycle {
                    checkRedPacketSendStateFor(
                        viewModel
                    )
                }
            }
        }
    }
}
