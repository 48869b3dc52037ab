/*
 * Polls the treasure-box overview for one room and folds each result, the room's mic info and the
 * leading user into one immutable ViewState, plus two event streams for the UI.
 * startBoxEntryPolling runs a flow loop on IO and hands each response back on Main to
 * onBoxEntryReceived. That method stores the entry, feeds updateTopUser and emits the entry on
 * entryFlow. updateTopUser and handleMicInfoChanged both end in triggerCrownUpdate, which needs
 * roomInfo and topUser both set before it writes crownData. The collector started in init turns
 * each crownData into Hide or UPDATE on topUserFlow.
 */
package os.social.android.task.treasure_box

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionDispatcher
import app.treasurebox.TreasureBoxApi
import app.treasurebox.TreasureBoxApiHolder
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLog
import os.social.android.account.AccountCenter
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.error.ApiException
import java.util.concurrent.CancellationException

class TreasureBoxViewModel : ViewModel() {

    /**
     * Every writer replaces the whole state through copy, so collectors see complete snapshots.
     */
    val viewState = MutableStateFlow(ViewState())
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted with no collector is lost.
     */
    private val entryEvents = MutableSharedFlow<TreasureBoxEntryBean>()
    private var pollJob: Job? = null
    val entryFlow = entryEvents.asSharedFlow()
    private val topUserEvents = MutableSharedFlow<CrownAction>()
    val topUserFlow = topUserEvents.asSharedFlow()
    private val crownData = MutableStateFlow<CrownData?>(null)
    private val boxEntryApi: TreasureBoxApi by lazy {
        TreasureBoxApiHolder.api
    }

    /**
     * This collection lives as long as viewModelScope; filterNotNull skips the initial null, so no
     * crown action is emitted before the first triggerCrownUpdate.
     */
    init {
        viewModelScope.launch {
            crownData
                .filterNotNull()
                .collect { crown ->
                    updateCrownState(crown.roomInfo, crown.topUser)
                }
        }

    }

    /**
     * 处理获取到的箱子入口信息
     */
    private suspend fun onBoxEntryReceived(
        bean: TreasureBoxEntryBean,
        retryCount: Int
    ) {
        // A positive retryCount means earlier attempts in this cycle failed, so this logs the
        // recovery.
        if (retryCount > 0) {
            AppLog.warn(
                "tag_treasure",
                "TreasureBoxViewModel: retry succeed retryCount = $retryCount"
            )
        }
        // The state is updated before entryEvents.emit, so collectors that read getViewState see
        // the new entry.
        viewState.value = viewState.value.copy(entryBean = bean)
        val topUser = TreasureTopUserBean(
            bean.getValidUserId(),
            bean.grade,
            bean.valid == 1,
            false
        )
        val currentRoom = viewState.value.roomInfo
        // When no room is known yet, localJustHideEntry keeps the value it arrived with.
        if (currentRoom != null) {
            bean.localJustHideEntry = currentRoom.profile.isGame
        }
        updateTopUser(topUser)
        entryEvents.emit(bean)
    }

    private fun logPollError(e: Throwable) {
        // Cancellation from stopBoxEntryPolling or onCleared is expected, so it is not logged.
        if (e is CancellationException) return
        AppLog.warn("tag_treasure", "TreasureBoxViewModel: polling error ${e.message}")
    }




    /**
     * Emits Hide when the top user's id matches no mic's userId. Otherwise the animation flag is
     * raised at most once while currentUserIsPlayedAnimation stays false. It is raised when the
     * top user is the signed-in account, or another user while firstEnterTopUserIsOnMic is true.
     * Once set, later updates emit UPDATE without animation.
     */
    private suspend fun updateCrownState(roomInfo: CylaRaInfo, topUser: TreasureTopUserBean) {
        // 检查topUser是否坐在麦位上
        val isOnMic = roomInfo.mics.values.any { it.userId == topUser.getValidUserId() }
        if (!isOnMic) {
            topUserEvents.emit(CrownAction.Hide)
            return
        }
        // 检查是否是当前用户
        val shouldPlayAnimation =
            (AccountCenter.userId == topUser.getValidUserId() &&
                    !viewState.value.currentUserIsPlayedAnimation) ||
                    (topUser.getValidUserId() != AccountCenter.userId &&
                            !viewState.value.currentUserIsPlayedAnimation &&
                            viewState.value.firstEnterTopUserIsOnMic)

        if (shouldPlayAnimation) {
            viewState.value = viewState.value.copy(currentUserIsPlayedAnimation = true)
        }

        topUser.localIsNeedPlayAnimation = shouldPlayAnimation
        topUserEvents.emit(CrownAction.UPDATE(topUser.copy()))
    }

    private fun triggerCrownUpdate() {
        val currentState = getViewState()
        val roomInfo = currentState.roomInfo
        val topUser = currentState.topUser

        // Nothing is published until both the room and the top user are known.
        if (roomInfo == null || topUser == null) return


        // Runs only while firstState still holds its default of -1. The whole state is replaced by
        // the result of ActionDispatcher, cast to ViewState.
        if (currentState.firstState == -1) {
            viewState.value =  ActionDispatcher(
                24,
                roomInfo,
                topUser
            ).invoke(viewState.value) as ViewState
        }


        // The timestamp normally makes each CrownData unequal to the last, so StateFlow does not
        // drop a repeat with the same room and user. Two writes with equal contents in the same
        // millisecond are still merged into one.
        crownData.value = CrownData(roomInfo, topUser)
    }

    fun getViewState(): ViewState {
        return viewState.value
    }

    fun handleMicInfoChanged(roomInfo: CylaRaInfo) {
        // A room without an id changes nothing.
        if (roomInfo.profile.roomId.isEmpty()) {
            return
        }
        viewState.value = viewState.value.copy(
            roomInfo = roomInfo
        )
        val currentState = getViewState()
        // These beans are changed in place rather than copied, so viewState does not emit for this
        // change. The explicit re-emission below pushes the entry to entryFlow collectors.
        currentState.roomInfo?.let { currentRoom ->
            currentState.entryBean?.localJustHideEntry = currentRoom.profile.isGame
            currentState.topUser?.localIsGameMode = currentRoom.profile.isGame
        }
        // Launched because SharedFlow.emit suspends and this method is not a suspend function.
        viewModelScope.launch {
            getViewState().entryBean?.let {
                entryEvents.emit(it)
            }
        }
        triggerCrownUpdate()
    }


    override fun onCleared() {
        super.onCleared()
        stopBoxEntryPolling()
        // The state goes back to defaults after the poll job is cancelled.
        viewState.value = ViewState()
    }

    /**
     * 处理TopUser信息更新
     */
    fun updateTopUser(bean: TreasureTopUserBean) {
        val currentState = getViewState()
        val oldUser = currentState.topUser

        // 避免重复更新
        if (oldUser != null &&
            oldUser.isValidUserId() &&
            bean.getValidUserId() == oldUser.getValidUserId() &&
            bean.localIsHaveBoxEntry == oldUser.localIsHaveBoxEntry &&
            bean.grade == oldUser.grade
        ) {
            // The incoming bean's localIsHaveBoxEntry is compared before it is recomputed below
            // from the stored entry.
            return
        }

        // 更新localIsHaveBoxEntry
        currentState.entryBean?.let { entry ->
            bean.localIsHaveBoxEntry = entry.valid == 1
        }

        // 更新localIsGameMode
        currentState.roomInfo?.let { room ->
            bean.localIsGameMode = room.profile.isGame
        }

        viewState.value = viewState.value.copy(topUser = bean)

        triggerCrownUpdate()
    }


    fun startBoxEntryPolling(roomId: String, cylaRaInfo: CylaRaInfo) {
        // 避免重复启动
        if (roomId == getViewState().roomId && pollJob?.isActive == true) {
            return
        }
        stopBoxEntryPolling()
        // The first positional argument of copy is roomInfo. isPolling must be true before launch
        // because the loop condition reads it.
        viewState.value = viewState.value.copy(cylaRaInfo, isPolling = true, roomId = roomId)
        // 启动轮询
        pollJob = viewModelScope.launch {
            try {
                pollBoxEntry(roomId)
                    .flowOn(Dispatchers.IO)
                    .catch { logPollError(it) }
                    .collect { }
            } catch (e: Exception) {
                logPollError(e)
            }
        }
    }

    private fun pollBoxEntry(
        roomId: String
    ): Flow<Unit> = flow {
        var retryCount = 0
        // If no Job is present in the context, the loop counts as active. Clearing isPolling ends
        // the loop at its next check.
        while ((currentCoroutineContext()[Job]?.isActive ?: true) && viewState.value.isPolling) {
            try {
                val response = boxEntryApi.getTreasureBoxOverview(JsonObject().apply { addProperty("room_id", roomId) })
                // A failed response becomes an ApiException so it takes the same retry path as
                // network errors.
                if (!response.isSuccess()) {
                    throw ApiException(
                        code = response.code,
                        errorMsg = response.msg
                    )
                }
                val bean = response.data

                // State and SharedFlow writes are done on Main, off the IO dispatcher used by
                // flowOn.
                withContext(Dispatchers.Main) { onBoxEntryReceived(bean, retryCount) }

                if (bean.valid == 1) {
                    // request_cycle is in seconds; for example, 30 waits 30000 ms before the next
                    // request.
                    delay((bean.request_cycle) * 1000L)
                    retryCount = 0
                    emit(Unit)
                } else {
                    AppLog.warn("tag_treasure", "TreasureBoxViewModel: stop poll valid = ${bean.valid}")
                    withContext(Dispatchers.Main) { viewState.value = viewState.value.copy(isPolling = false) }
                    break
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so stopBoxEntryPolling really ends the loop instead of
                // starting a retry.
                throw e
            } catch (e: Exception) {
                retryCount++
                AppLog.errorWithThrowable("tag_treasure", "TreasureBoxViewModel: Poll attempt $retryCount failed", e)
                // The first failure waits 5000 ms and the second waits 10000 ms. The third stops
                // polling and rethrows; the catch operator in startBoxEntryPolling then logs it.
                if (retryCount < 3) {
                    delay(retryCount * 5000L)
                    continue
                }
                // 重试完成，停止轮询
                withContext(Dispatchers.Main) { viewState.value = viewState.value.copy(isPolling = false) }
                AppLog.warn("tag_treasure", "TreasureBoxViewModel: Max retry count reached, stopping poll")
                throw e
            }
        }
    }

    fun stopBoxEntryPolling() {
        try {
            // cancel only requests cancellation; the loop stops at its next suspension point, such
            // as delay or withContext.
            pollJob?.cancel()
            pollJob = null
        } catch (e: Throwable) {
            AppLog.warn("tag_treasure", "TreasureBoxViewModel: stopBoxEntryPolling ${e.message}")
        }
    }

    /**
     * 皇冠数据封装
     */
    data class CrownData(
        val roomInfo: CylaRaInfo,
        val topUser: TreasureTopUserBean,
        val timestamp: Long = System.currentTimeMillis()
    )

    /**
     * 皇冠动画操作
     */
    sealed class CrownAction {
        data object Hide : CrownAction()
        data class UPDATE(val treasureTopUserBean: TreasureTopUserBean) : CrownAction()
    }

    data class ViewState(
        val roomInfo: CylaRaInfo? = null,
        val topUser: TreasureTopUserBean? = null,
        val entryBean: TreasureBoxEntryBean? = null,
        val isPolling: Boolean = true,
        val roomId: String? = null,
        val firstEnterTopUserIsOnMic: Boolean = false,
        val firstState: Int = -1,
        val currentUserIsPlayedAnimation: Boolean = false
    )

}
