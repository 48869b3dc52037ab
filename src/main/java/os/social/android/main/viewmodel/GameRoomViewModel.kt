/*
 * Fetches the game room list through FeedApi using the shared request helper and turns each
 * outcome into a Result emitted on resultFlow for collectors to observe. Every emit runs in a
 * coroutine launched on viewModelScope, because emit suspends while the success and error
 * callbacks do not.
 */
package os.social.android.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import os.social.android.common.request
import os.social.android.main.data.GameList
import os.social.android.request.error.ApiException
import feed.FeedApi
import feed.FeedPager

class GameRoomViewModel : ViewModel() {
    val repository = FeedPager()
    /**
     * Created with no replay or buffer, so a result emitted while nothing is collecting is
     * dropped.
     */
    val resultFlow = MutableSharedFlow<Result<GameList>>()

    fun getGameRoomList() {
        request(
            {
                FeedApi.getApi().getGameList()
            },
            onSuccess = { list: GameList? ->
                viewModelScope.launch {
                    if (list != null) {
                        resultFlow.emit(Result.success(list))
                    } else {
                        // A successful call that returns a null body is reported as a failure with
                        // code -1.
                        resultFlow.emit(Result.failure(ApiException(-1, "list empty")))
                    }
                }
            },
            onError = { error: ApiException ->
                viewModelScope.launch {
                    resultFlow.emit(Result.failure(error))
                }
            }
        )
    }
}

/** Reports a failed game room list load to the collectors of resultFlow. */
suspend fun handleGameRoomListError(viewModel: GameRoomViewModel, error: ApiException) = viewModel.resultFlow.emit(Result.failure(error))
