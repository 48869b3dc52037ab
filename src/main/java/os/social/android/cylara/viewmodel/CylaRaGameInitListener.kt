/*
 * Starts the game SDK once credentials for a game arrive, as a callback to a game view model
 * request. On completion it schedules a retry for this game id. When data comes, it builds the SDK
 * init parameters and passes the game code on to a GameLoadListener.
 */
package os.social.android.cylara.viewmodel

import android.app.Activity
import os.social.android.account.AccountCenter
import app.symelio.GameLoadListener
import tech.sud.mgp.core.SudInitSDKParamModel
import tech.sud.mgp.core.SudMGP

class CylaRaGameInitListener(
    private val newGameId: Long,
    private val viewModel: CylaRaGameViewModel,
    private val activity: Activity
) : CylaRaGameViewModel.GameCallback {
    override fun onCompleted() {
        viewModel.scheduleRetry(activity, newGameId)
    }

    override fun onDataReceived(appId: String, appKey: String, code: String) {
        // Drops stale results: if the view model has switched to another game since this listener
        // was made, or any credential is empty, the SDK is not initialized.
        if (newGameId != viewModel.gameId || code.isEmpty() || appKey.isEmpty() || appId.isEmpty()) {
            return
        }
        val paramModel = SudInitSDKParamModel()
        paramModel.context = activity
        paramModel.appId = appId
        paramModel.appKey = appKey
        paramModel.isTestEnv = false
        paramModel.userId = AccountCenter.userId
        SudMGP.initSDK(
            paramModel,
            GameLoadListener(viewModel, activity, code, newGameId)
        )
    }
}
