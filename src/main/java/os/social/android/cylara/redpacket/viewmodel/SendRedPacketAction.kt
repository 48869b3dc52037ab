/*
 * Success callback of sendRedPacket; it ignores the server payload and emits Result.success with
 * the parameters it was built with.
 */
package os.social.android.cylara.redpacket.viewmodel

import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam
import os.social.android.ext.launchUIWithLifecycle

class SendRedPacketAction(
    private val viewModel: CylaRaRedPacketSendViewModel,
    private val param: CylaRaRedPacketSendParam
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Emits on the UI scope, the same as the failure path.
        viewModel.launchUIWithLifecycle {
            viewModel.resultFlow.emit(
                kotlin.Result.success(param)
            )
        }
    }
}
