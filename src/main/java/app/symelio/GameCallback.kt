package app.symelio

import os.social.android.cylara.viewmodel.CylaRaGameViewModel
import os.social.android.request.data.game.GameCode

// type 0 forwards a received game code, any other type reports a failed request
class GameCallback(
    private val callback: CylaRaGameViewModel.GameCallback,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> {
                // Type 0 must only ever receive a GameCode, or the cast throws.
                val code = p0 as GameCode
                callback.onDataReceived(code.appId, code.appKey, code.code)
            }
            else -> callback.onCompleted()
        }
        // Both branches return Unit, so callers get no result back.
        return Unit
    }
}
