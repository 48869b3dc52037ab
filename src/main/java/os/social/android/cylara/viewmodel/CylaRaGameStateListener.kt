/*
 * Answers a game state request from the SDK's state machine when the view model's credential
 * request ends. onDataReceived hands the new code to the decorator and reports success with
 * ret_code 0. onCompleted reports failure with ret_code -1.
 */
package os.social.android.cylara.viewmodel

import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator
import tech.sud.mgp.SudMGPWrapper.state.MGStateResponse
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils
import tech.sud.mgp.core.ISudFSMStateHandle

class CylaRaGameStateListener(
    private val viewModel: CylaRaGameViewModel,
    private val decorator: SudFSTAPPDecorator,
    private val handler: ISudFSMStateHandle
) : CylaRaGameViewModel.GameCallback {
    override fun onCompleted() {
        val stateResponse = MGStateResponse()
        stateResponse.ret_code = -1
        handler.failure(SudJsonUtils.toJson(stateResponse))
    }

    override fun onDataReceived(appId: String, appKey: String, code: String) {
        // A gameId of zero or less means no game is selected, so the handler gets neither success
        // nor failure from this path.
        if (viewModel.gameId <= 0L) {
            return
        }
        val stateResponse = MGStateResponse()
        stateResponse.ret_code = 0
        decorator.updateCode(code, null)
        handler.success(SudJsonUtils.toJson(stateResponse))
    }
}
