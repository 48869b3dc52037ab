/*
 * Hosts a game view. Its view model prepares the game from a numeric id and a flag saying whether
 * the room is a game room. initView works out both values and calls loadGame. onSaveInstanceState
 * stores them under the same keys that initView reads back. Pause, resume and destroy drive the
 * game's playback and reset. Four view-model live data streams feed callbacks that hold this
 * fragment.
 */
package os.social.android.cylara.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import actions.DispatchingCallback
import actions.GameFragmentCallback
import actions.GameStateCallback
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.cylara.viewmodel.CylaRaGameViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentCylaRaGameBinding
import os.social.android.utils.ResourceUtils
import unnamed.MultiActionFunction

class CylaRaGameFragment : BaseFragment<CylaRaGameViewModel, FragmentCylaRaGameBinding>() {

    var isGameRoom = false
    var onGameIdChange: (String) -> Unit = { MultiActionFunction(8)(it) }
    var gameId = ""

    override fun getLayoutId(): Int = R.layout.fragment_audio_room_game

    fun loadGame(gameID: String) {
        gameId = gameID
        // The game config is adjusted before prepareGame. If there is no view model, each step is
        // skipped and nothing is prepared.
        viewModelOrNull?.gameConfig?.autoScale = 1
        viewModelOrNull?.gameConfig?.ui?.ping?.hide = false
        viewModelOrNull?.prepareGame(activity, ResourceUtils.parseLongSafe(gameId), isGameRoom)
    }

    override fun initListeners() {
        viewModelOrNull?.run {
            gameViewLiveData.observe(this@CylaRaGameFragment, Observer(GameStateCallback(this@CylaRaGameFragment, 0)))
            moneyNotEnoughLiveData.observe(this@CylaRaGameFragment) { GameFragmentCallback(this@CylaRaGameFragment, 1)(it) }
            destroyedLiveData.observe(this@CylaRaGameFragment) { DispatchingCallback(this@CylaRaGameFragment, 1)(it) }
            retryFailedLiveData.observe(this@CylaRaGameFragment, Observer(GameStateCallback(this@CylaRaGameFragment, 1)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelOrNull?.resetGame()
    }

    override fun onPause() {
        super.onPause()
        viewModelOrNull?.tappDecorator?.pauseMG()
    }

    override fun onResume() {
        super.onResume()
        viewModelOrNull?.tappDecorator?.playMG()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in initView, or the game is lost when the fragment
        // is recreated.
        outState.putString("game_id", gameId)
        outState.putBoolean("is_game_room", isGameRoom)
    }

    override fun initData() {
        dataBindingOrNull?.gameText?.let {
            it.setThrottledClickListener { v -> GameFragmentCallback(this, 0)(v) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An id set earlier, for example by loadGame before the view exists, is kept. Otherwise
        // the saved state is used, then the arguments, and failing those the id stays "".
        if (gameId.isEmpty()) gameId = savedInstanceState?.getString("game_id") ?: arguments?.getString("game_id") ?: gameId
        // Bundle.getBoolean returns false for a missing key. So once a saved state exists, its
        // value wins and the arguments are never read. Without a saved state, the arguments are
        // used, then the current value.
        isGameRoom = savedInstanceState?.getBoolean("is_game_room") ?: arguments?.getBoolean("is_game_room") ?: isGameRoom
        loadGame(gameId)
    }

}
