/*
 * Reacts to game SDK initialization. On failure it schedules a retry. On success it builds load
 * parameters from the view model, the account and the saved locale, then loads the game. The game
 * view is published through the view model and its LiveData. A failed load shows a toast and also
 * schedules a retry.
 */
package app.symelio

import android.app.Activity
import android.widget.Toast
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.cylara.viewmodel.CylaRaGameViewModel
import os.social.android.utils.LocaleUtils
import tech.sud.mgp.core.ISudListenerInitSDK
import tech.sud.mgp.core.SudLoadMGParamModel
import tech.sud.mgp.core.SudMGP

class GameLoadListener(
    private val viewModel: CylaRaGameViewModel,
    private val activity: Activity,
    private val code: String,
    private val gameId: Long
) : ISudListenerInitSDK {
    override fun onFailure(errorCode: Int, errMsg: String) {
        viewModel.scheduleRetry(activity, gameId)
    }

    override fun onSuccess() {
        // Skips loading when the activity is destroyed or the view model has moved on to another
        // game id, so a stale initialization loads nothing.
        if (activity.isDestroyed || gameId != viewModel.gameId) return
        val sudFSMMGDecorator = viewModel.mgDecorator
        sudFSMMGDecorator.setSudFSMMGListener(viewModel)
        val model = SudLoadMGParamModel()
        model.activity = activity
        model.userId = AccountCenter.userId
        model.roomId = viewModel.roomId
        model.code = code
        model.mgId = gameId

        // Maps the saved language to a game locale: for example "in" or "id" gives "id-ID", "pt"
        // gives "pt-BR", and anything else gives "en-US".
        model.language = when (LocaleUtils.getSavedLocale(MainApplication.getInstance()).getLanguage()) {
            "in", "id" -> {
                "id-ID"
            }
            "pt" -> {
                "pt-BR"
            }
            else -> {
                "en-US"
            }
        }
        val tapp = SudMGP.loadMG(model, sudFSMMGDecorator)
        if (tapp == null) {
            Toast.makeText(activity, "loadMG params error", Toast.LENGTH_LONG).show()
            viewModel.scheduleRetry(activity, gameId)
            return
        }
        viewModel.tappDecorator.setISudFSTAPP(tapp)
        val tappView = tapp.getGameView()
        viewModel.gameView = tappView
        viewModel.gameViewLiveData.setValue(tappView)
    }
}
