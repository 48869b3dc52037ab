/*
 * Drives one Sud mini-game inside a CylaRa room and answers the game SDK's state callbacks.
 * prepareGame reads the current room id, tears down any previous game through resetGame, and
 * fetches a game code whose result goes to CylaRaGameInitListener; onExpireCode repeats the same
 * fetch when the SDK asks for a fresh code. During loading, onGameLoadingProgress times the load,
 * sets gameReady on success, and on failure re-runs prepareGame through scheduleRetry, five
 * seconds apart and at most three times. The SDK's layout and config queries are answered from
 * gameView, isLandscape and gameConfig, while join, leave, start and end events for the local seat
 * are sent to the server through repository. Outcomes for the UI are published on four LiveData
 * fields.
 */
package os.social.android.cylara.viewmodel

import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.RoomRequests
import app.callbacks.AccountProfileCallback
import app.callbacks.AccountResultCallback
import app.callbacks.ResultSinkCallback
import game.code.GameCodeApiHolder
import app.symelio.LayoutListener
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.account.AccountCenter
import os.social.android.account.isMatched
import os.social.android.common.request
import request.put
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ToastUtils
import com.google.gson.JsonObject
import app.stats.StatsReporter
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils
import tech.sud.mgp.core.ISudFSMStateHandle

/**
 * Centralized CylaRa ViewModel: prepares game state and forwards SudMGPWrapper SDK callbacks.
 */
class CylaRaGameViewModel : ViewModel(), SudFSMMGListener {

    /**
     * Number of automatic reloads already scheduled after failed loads. onGameLoadingProgress
     * stops retrying once it reaches 3 and resets it to 0 after a successful load.
     */
    var retryCount = 0
    /**
     * Wall-clock millis recorded when loading starts (state 1). A value of 0 means no load is
     * being timed. A completed load is reported only when this is nonzero, and it returns to 0
     * afterwards.
     */
    var loadStartTime = 0L
    /**
     * True only after a load finishes with errorCode 0 following a timed start. prepareGame
     * reloads whenever this is false, even for the same game and room, so the retry path clears it
     * first to force a fresh attempt. resetGame does not touch it.
     */
    var gameReady = false
    /**
     * Source of the enterOrLeaveGame and startOrEndGame requests issued for the local seat.
     */
    val repository = RoomRequests()
    /**
     * Both decorators are destroyed together in resetGame. tappDecorator is also handed to the
     * listener created in onExpireCode.
     */
    val tappDecorator = SudFSTAPPDecorator()
    val mgDecorator = SudFSMMGDecorator()
    /**
     * Bound to the main looper, so retries posted by scheduleRetry run on the UI thread, where
     * prepareGame's toast and activity checks belong.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Serialized as it stands in onGetGameCfg, so any change to it must be made before the SDK
     * asks for the config.
     */
    val gameConfig = GameConfigModel()
    /**
     * Room and session of the game currently prepared. In prepareGame both take the room profile's
     * room id, and both are read back when building code requests, including in onExpireCode.
     * resetGame clears roomId but not sessionId.
     */
    var roomId: String? = null
    var sessionId:String?=null
    /**
     * Id of the prepared game; 0 means none. resetGame does nothing while it is 0 or below.
     */
    var gameId: Long = 0
    /**
     * Must be non-null before the SDK calls onGetGameViewInfo, which dereferences it with !!. No
     * method in this class assigns it a view; resetGame only clears it.
     */
    var gameView: View? = null
    /**
     * Selects the landscape branch of sendGameViewInfo. It is kept so that scheduleRetry can
     * repeat the orientation of the last prepareGame call.
     */
    var isLandscape = false

    /**
     * Signals for the UI. Each is written with value =, which LiveData allows only on the main
     * thread. resetGame sets gameViewLiveData to null; the other three are only ever set to true
     * in this class.
     */
    val gameViewLiveData = MutableLiveData<View?>()
    val moneyNotEnoughLiveData = MutableLiveData<Boolean>()
    val destroyedLiveData = MutableLiveData<Boolean>()
    val retryFailedLiveData = MutableLiveData<Boolean>()

    /**
     * Tears down the running game before another is prepared. The gameId guard makes repeated
     * calls cheap: after one reset gameId is 0, so a second call returns without destroying the
     * decorators again. gameReady, retryCount and sessionId are left as they are.
     */
    fun resetGame() {
        if (gameId <= 0)return
        tappDecorator.destroyMG()
        mgDecorator.destroyMG()
        roomId = null
        gameId = 0
        gameView = null
        // Observers receive null as the old view reference is dropped.
        gameViewLiveData.value = null
    }

    /**
     * Starts a game for the current room unless the same game in the same room is already loaded
     * and ready. Example: when called twice with gameId 5 in room R, the second call does nothing
     * once gameReady is true. It reloads if the first load failed or has not yet completed.
     */
    fun prepareGame(activity: Activity?,gameId: Long, isLandscape: Boolean) {
        if (null ==activity) {
            ToastUtils.show("activity can not be empty")
            return
        }
        val roomId = CylaRaCenter.roomInfo.profile.roomId
        // The room id is also sent as the sid of the code request.
        val sessionId = CylaRaCenter.roomInfo.profile.roomId
        // An empty room id aborts before any state changes, which leaves the previous game in
        // place.
        if (roomId.isEmpty())return
        // Reload condition: a different game id, a different room, or a game that has not finished
        // loading successfully.
        if (this.gameId != gameId||roomId!=this.roomId||!gameReady) {
            // The old game is destroyed before the new ids are stored, because resetGame keys off
            // the previous gameId.
            resetGame()
            this@CylaRaGameViewModel.roomId = roomId
            this@CylaRaGameViewModel.sessionId=sessionId
            this@CylaRaGameViewModel.gameId = gameId
            this@CylaRaGameViewModel.isLandscape = isLandscape
            // The new ids are stored before this check. A destroyed activity or a non-positive id
            // therefore leaves the fields updated with no request sent, and a later call with
            // these same ids reloads only if gameReady is false.
            if (activity.isDestroyed||gameId<=0)return
            // The fetched app id, app key and code are passed to this listener, which also holds
            // the activity. On a failed request only its onCompleted is called.
            val gameInitResponseListener= CylaRaGameInitListener(gameId,this@CylaRaGameViewModel,activity)
            request(
                onRequest = { GameCodeApiHolder.api.fetchSudCode(JsonObject().apply {
                    // The body takes roomId and sessionId from the fields assigned above, not from
                    // the locals.
                    put("room_id",this@CylaRaGameViewModel.roomId)
                    put("sid",this@CylaRaGameViewModel.sessionId)
                }) },
                onSuccess = { gameInitResponseListener.onDataReceived(it.appId, it.appKey, it.code) },
                onError = { gameInitResponseListener.onCompleted() }
            )
        }
    }

    /**
     * Re-runs prepareGame after 5000 ms on the main thread. The retry passes the isLandscape value
     * stored by the first call. prepareGame checks again whether the activity was
     * destroyed before requesting.
     */
    fun scheduleRetry(act: Activity, gameId: Long) {
        // The posted runnable captures the activity and the gameId argument. The argument, not the
        // field, decides which game is reloaded.
        mainHandler.postDelayed({
            prepareGame(act,gameId, isLandscape)
        }, 5000L)
    }

    /**
     * Answers the SDK's request for view geometry. When the view is already measured, the reply is
     * sent at once. Otherwise nothing is sent here; the handle is passed to a LayoutListener
     * registered on the view's tree observer, which Android invokes after a later layout pass.
     */
    override fun onGetGameViewInfo(
        handle: ISudFSMStateHandle,
        jsonData: String?
    ) {
        val view  = gameView !!
        val w = view.measuredWidth
        val h = view.measuredHeight
        // Both dimensions must be positive; a view that has not been laid out yet reports 0 x 0.
        if (w > 0 && h > 0) {
            sendGameViewInfo(handle, w, h)
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(view,this@CylaRaGameViewModel,handle))
    }

    /**
     * Builds the GameViewInfoModel reply with ret_code 0 and the full view size. In portrait only
     * the size is set, so view_game_rect keeps the model's defaults. The JSON is logged and then
     * passed to handle.success.
     */
    fun sendGameViewInfo(handle: ISudFSMStateHandle, w:Int,h:Int){
        val model = GameViewInfoModel().apply {
            ret_code = 0
            view_size.width = w
            view_size.height = h

            if (isLandscape) {
                // Landscape example: a 1080 x 2340 view gives actualHeight 1260. If dpToPx(86f)
                // returns 258, adjustedHeight is 1260 - 516 = 744, and with a 72 px status bar the
                // bottom value is 672 while top is 258.
                val actualHeight = h - w
                val controllerGap = DisplayUtils.dpToPx(86f)
                val adjustedHeight = actualHeight - controllerGap * 2

                // Reads the platform's status_bar_height dimension from the system resources, not
                // from the activity's.
                val statusHeight = Resources.getSystem().run {
                    getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android"))
                }
                // Insets of the game area from the top and bottom of the view.
                view_game_rect.top = controllerGap
                view_game_rect.bottom = adjustedHeight - statusHeight
            }
        }
        val dataJson = SudJsonUtils.toJson(model)
        Log.d("SudBaseGameViewModel","notifyGameViewInfo:$dataJson")
        // Only the success path of the handle is used; this method never sends a failure reply.
        handle.success(dataJson)
    }


    /**
     * Replies with the current gameConfig serialized to JSON. The jsonData sent by the SDK is
     * ignored.
     */
    override fun onGetGameCfg(
        handle: ISudFSMStateHandle,
        jsonData: String?
    ) {
        handle.success(SudJsonUtils.toJson(gameConfig))
    }


    /**
     * Emits game_begin only while the local player is recorded as in the game, that is, after the
     * join branch of onPlayerMGCommonPlayerIn stored a model with isIn true. It also requires the
     * state to report isPlaying true. It fires on every such callback, and the default handling
     * runs afterwards.
     */
    override fun onGameMGCommonGameState(handle: ISudFSMStateHandle?, dataModel: SudMGPMGState.MGCommonGameState?) {
        if (null!=playerIn&&playerIn!!.isIn&&dataModel?.isPlaying==true){
            StatsReporter.reportEvent("game_begin", mapOf("room_id" to CylaRaCenter.roomInfo.profile.roomId,
            "game_type" to CylaRaCenter.roomInfo.profile.roomSubType))
        }
        super.onGameMGCommonGameState(handle, dataModel)
    }
    /**
     * Assigned by the join branch of onPlayerMGCommonPlayerIn and cleared by its leave branch.
     */
    var playerIn: SudMGPMGState.MGCommonPlayerIn?=null
  /**
   * Reports the local player joining or leaving to the server. Only seats for which
   * AccountCenter.isMatched holds and whose id is nonempty are handled; other seats go straight to
   * the default handling.
   */
  override  fun onPlayerMGCommonPlayerIn(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        dataModel: SudMGPMGState.MGCommonPlayerIn?
    ) {
        if (AccountCenter.isMatched(seatId)&&seatId?.length!! >0) {
            // Join sends enterOrLeaveGame with 1. It records the model in playerIn in the same
            // call, without waiting for the server's answer.
            if (dataModel?.isIn == true) {
                val sessionId = CylaRaCenter.roomInfo.profile.sessionId
                val roomId = CylaRaCenter.roomInfo.profile.roomId
                val roomSubType = CylaRaCenter.roomInfo.profile.roomSubType
                // Join and leave use separate sink ids, 22 and 23. The same ids are reused for
                // start and end in onPlayerMGCommonPlayerPlaying.
                val callback=ResultSinkCallback(22)
                request(
                    onRequest = {repository.enterOrLeaveGame(sessionId,
                        roomId,1,roomSubType) },
                    onSuccess = AccountResultCallback(7,callback),
                    onError = AccountProfileCallback(8,callback)
                )
                playerIn=dataModel
            } else if (dataModel?.reason==0||dataModel?.reason==1){
                val sessionId = CylaRaCenter.roomInfo.profile.sessionId
                val roomId = CylaRaCenter.roomInfo.profile.roomId
                val roomSubType = CylaRaCenter.roomInfo.profile.roomSubType
                val callback=ResultSinkCallback(23)
                request(
                    onRequest = {repository.enterOrLeaveGame(sessionId,
                        roomId,2,roomSubType) },
                    onSuccess = AccountResultCallback(7,callback),
                    onError = AccountResultCallback(8,callback)
                )
                // Clearing playerIn stops onGameMGCommonGameState from emitting game_begin for
                // this player.
                playerIn=null
            }
        }
        // The default handling runs after the server request has been issued.
        super.onPlayerMGCommonPlayerIn(handle, seatId, dataModel)
    }

  /**
   * Reports when the local player starts and ends play. Unlike onPlayerMGCommonPlayerIn, the
   * default handling runs first and playerIn is left untouched.
   */
  override  fun onPlayerMGCommonPlayerPlaying(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        dataModel: SudMGPMGState.MGCommonPlayerPlaying?
    ) {
        super.onPlayerMGCommonPlayerPlaying(handle, seatId, dataModel)
        if (AccountCenter.isMatched(seatId)&&seatId?.length!! >0) {
            // Start is sent with 1 when isPlaying is true. Reason -1 sends nothing. Every other
            // case, including a null model, sends end with 2.
            if (dataModel?.isPlaying==true) {
                val sessionId = CylaRaCenter.roomInfo.profile.sessionId
                val roomId = CylaRaCenter.roomInfo.profile.roomId
                val roomSubType = CylaRaCenter.roomInfo.profile.roomSubType
                val callback=ResultSinkCallback(22)
                request(
                    onRequest = {repository.startOrEndGame(sessionId,
                        roomId,1,roomSubType) },
                    onSuccess = AccountProfileCallback(7,callback),
                    onError = AccountProfileCallback(8,callback)
                )
            } else if (dataModel?.reason==-1){
            }else {
                val sessionId = CylaRaCenter.roomInfo.profile.sessionId
                val roomId = CylaRaCenter.roomInfo.profile.roomId
                val roomSubType = CylaRaCenter.roomInfo.profile.roomSubType
                val callback=ResultSinkCallback(23)
                request(
                    onRequest = {repository.startOrEndGame(sessionId,
                        roomId,2,roomSubType) },
                    onSuccess = AccountProfileCallback(9,callback),
                    onError = AccountResultCallback(6,callback)
                )
            }
        }
    }

   /**
    * Pass-through: the sound state reaches only the default implementation.
    */
   override fun onGameMGCommonGameSoundState(
        handle: ISudFSMStateHandle?,
        dataModel: SudMGPMGState.MGCommonGameSoundState?
    ) {
        super.onGameMGCommonGameSoundState(handle, dataModel)
    }

    override fun onGameStateChange(
        handle: ISudFSMStateHandle?,
        state: String?,
        data: String?
    ): Boolean {
        // Returns whatever the default implementation decides for the raw state string.
        return super.onGameStateChange(handle, state, data)
    }

    /**
     * Tells the UI through moneyNotEnoughLiveData after the default handling. The value written is
     * always true, and LiveData notifies observers on every write, so each event reaches them.
     */
    override fun onGameMGCommonGameMoneyNotEnough(
        handle: ISudFSMStateHandle?,
        dataModel: SudMGPMGState.MGCommonGameMoneyNotEnough?
    ) {
        super.onGameMGCommonGameMoneyNotEnough(handle, dataModel)
        moneyNotEnoughLiveData.value = true
    }

    /**
     * Called when the SDK needs a new code. It sends the same room_id and sid body as prepareGame,
     * built from the stored fields. The result goes to a CylaRaGameStateListener that also holds
     * tappDecorator and this handle; a failed request calls only its onCompleted.
     */
    override fun onExpireCode(
        handle: ISudFSMStateHandle,
        currentCode: String?
    ) {
        val gameInitResponseListener= CylaRaGameStateListener(this@CylaRaGameViewModel,tappDecorator,handle)
        request(
            onRequest = { GameCodeApiHolder.api.fetchSudCode(JsonObject().apply {
                put("room_id",this@CylaRaGameViewModel.roomId)
                put("sid",sessionId)
            }) },
            onSuccess = { gameInitResponseListener.onDataReceived(it.appId, it.appKey, it.code) },
            onError = { gameInitResponseListener.onCompleted() },
        )
    }




    /**
     * Tracks load timing and drives retries. State 1 starts the timer and reports
     * play_page_loading. State 3 with errorCode 0 after a timed start reports the duration in
     * whole seconds and marks the game ready.
     */
    override fun onGameLoadingProgress(
        state: Int,
        errorCode: Int,
        percent: Int
    ) {
        super.onGameLoadingProgress(state, errorCode, percent)
        if (state == 1) {
            // The timer restarts on every state 1, so a reload measures only its own attempt.
            loadStartTime = System.currentTimeMillis()
            StatsReporter.reportEvent("play_page_loading", mapOf(
                "room_id" to CylaRaCenter.roomInfo.profile.roomId,
                "exposure_id" to AccountCenter.userId,
                "game_id" to gameId
            ))
        } else if (state == 3){
            // Requires a recorded start: a completion without a preceding state 1 is neither
            // reported nor marks the game ready. Example: a start at 10000 ms and a completion at
            // 13700 ms give a loading_time of 3.
            if(loadStartTime!=0L&&errorCode==0){
                StatsReporter.reportEvent("play_page_loading_completed", mapOf(
                    "room_id" to CylaRaCenter.roomInfo.profile.roomId,
                    "exposure_id" to AccountCenter.userId,
                    "loading_time" to ((System.currentTimeMillis() - loadStartTime) / 1000),
                    "game_id" to gameId
                ))
                // Resetting the timer means a repeated state 3 without a new start is not reported
                // again.
                loadStartTime = 0L
                // A successful load restores the full budget of three retries.
                retryCount = 0
                gameReady=true
            }
        }
        // A failed completion retries through the top activity. With no top activity, nothing
        // happens and retryCount is unchanged. Trace: failures one to three raise retryCount to 1,
        // 2 and 3, and each schedules a reload five seconds later. The fourth failure finds 3 and
        // publishes retryFailedLiveData instead.
        if (errorCode != 0 && state == 3) {
            ActivityLifecycleBridge.topActivity?.let {
                    if (retryCount >= 3) {
                        retryFailedLiveData.value = true
                        // Because let is inlined, this return exits onGameLoadingProgress itself.
                        return
                    }
                    // Clearing gameReady makes the delayed prepareGame reload even though gameId
                    // and roomId are unchanged.
                    gameReady=false
                    // Incremented before the retry is posted, so the count reflects attempts
                    // already scheduled.
                    retryCount++
                    scheduleRetry(it, gameId)
            }
        }

    }
    // --------------------------------------------------------------------------------------
    // Below, callbacks that the ViewModel does not handle itself defer to the
    // default implementations of SudFSMMGListener.
    // --------------------------------------------------------------------------------------

    interface GameCallback {
        /**
         * Takes no data. The code-fetch error paths in this class call an onCompleted of the same
         * name on their listeners.
         */
        fun onCompleted()
        /**
         * Receives three strings. The code-fetch success paths in this class call a method of the
         * same name with appId, appKey and code, in that order.
         */
        fun onDataReceived(key: String, state: String, data: String)
    }

    // -----------------------------
    // SudMGPWrapper callbacks forwarding
    // -----------------------------
    override fun onPlayerStateChange(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        state: String?,
        jsonData: String?
    ): Boolean {
        // Returns the default implementation's decision for the raw player state.
        return super.onPlayerStateChange(handle, seatId, state, jsonData)
    }

    /**
     * Empty body: the default implementation is not called for this event.
     */
    override fun onGameStarted() {}

    override fun onGameLog(message: String?) {
        // Game log messages get only the default handling.
        super.onGameLog(message)
    }

    /**
     * Empty body with no call to super. The UI learns of a destroyed game from
     * onGameMGCommonDestroyGameScene instead.
     */
    override fun onGameDestroyed() {
    }

    /**
     * From here on, most overrides only delegate to super. Adding behaviour to one event means
     * editing its override and keeping the super call, unless the default handling should be
     * skipped.
     */
    override fun onGameMGBaseballDefaultState(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballDefaultState?
    ) {
        super.onGameMGBaseballDefaultState(handle, model)
    }

    override fun onGameMGBaseballHideGameScene(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballHideGameScene?
    ) {
        super.onGameMGBaseballHideGameScene(handle, model)
    }

    override fun onGameMGBaseballMyRanking(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballMyRanking?
    ) {
        super.onGameMGBaseballMyRanking(handle, model)
    }

    override fun onGameMGBaseballPrepareFinish(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballPrepareFinish?
    ) {
        super.onGameMGBaseballPrepareFinish(handle, model)
    }

    override fun onGameMGBaseballRangeInfo(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballRangeInfo?
    ) {
        super.onGameMGBaseballRangeInfo(handle, model)
    }

    override fun onGameMGBaseballRanking(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballRanking?
    ) {
        super.onGameMGBaseballRanking(handle, model)
    }

    override fun onGameMGBaseballSendDistance(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballSendDistance?
    ) {
        super.onGameMGBaseballSendDistance(handle, model)
    }

    override fun onGameMGBaseballSetClickRect(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballSetClickRect?
    ) {
        super.onGameMGBaseballSetClickRect(handle, model)
    }

    override fun onGameMGBaseballShowGameScene(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballShowGameScene?
    ) {
        super.onGameMGBaseballShowGameScene(handle, model)
    }

    override fun onGameMGBaseballTextConfig(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGBaseballTextConfig?
    ) {
        super.onGameMGBaseballTextConfig(handle, model)
    }

    override fun onGameMGCommonAPPCommonSelfXResp(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonAPPCommonSelfXResp?
    ) {
        super.onGameMGCommonAPPCommonSelfXResp(handle, model)
    }

    override fun onGameMGCommonAlert(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonAlert?
    ) {
        super.onGameMGCommonAlert(handle, model)
    }

    override fun onGameMGCommonDestroyGameScene(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonDestroyGameScene?
    ) {
        super.onGameMGCommonDestroyGameScene(handle, model)
        // Observers are notified after the default handling has run, and always with true.
        destroyedLiveData.value = true
    }

    override fun onGameMGCommonGameASR(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameASR?
    ) {
        super.onGameMGCommonGameASR(handle, model)
    }

    override fun onGameMGCommonGameAddAIPlayers(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameAddAIPlayers?
    ) {
        super.onGameMGCommonGameAddAIPlayers(handle, model)
    }

    override fun onGameMGCommonGameBgMusicState(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameBgMusicState?
    ) {
        super.onGameMGCommonGameBgMusicState(handle, model)
    }

    override fun onGameMGCommonGameBilliardsHitState(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameBilliardsHitState?
    ) {
        super.onGameMGCommonGameBilliardsHitState(handle, model)
    }

    /**
     * Order creation requests from the game reach only the default implementation; this method
     * creates no order of its own.
     */
    override fun onGameMGCommonGameCreateOrder(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameCreateOrder?
    ) {
        super.onGameMGCommonGameCreateOrder(handle, model)
    }

    override fun onGameMGCommonGameDiscoAction(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameDiscoAction?
    ) {
        super.onGameMGCommonGameDiscoAction(handle, model)
    }

    override fun onGameMGCommonGameDiscoActionEnd(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameDiscoActionEnd?
    ) {
        super.onGameMGCommonGameDiscoActionEnd(handle, model)
    }

    override fun onGameMGCommonGameFps(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameFps?
    ) {
        super.onGameMGCommonGameFps(handle, model)
    }

    override fun onGameMGCommonGameGetScore(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameGetScore?
    ) {
        super.onGameMGCommonGameGetScore(handle, model)
    }

    override fun onGameMGCommonGameInfoX(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameInfoX?
    ) {
        super.onGameMGCommonGameInfoX(handle, model)
    }

    override fun onGameMGCommonGameIsAppChip(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameIsAppChip?
    ) {
        super.onGameMGCommonGameIsAppChip(handle, model)
    }

    /**
     * Network state changes are not acted on here and pass straight to the default implementation.
     */
    override fun onGameMGCommonGameNetworkState(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameNetworkState?
    ) {
        super.onGameMGCommonGameNetworkState(handle, model)
    }

    override fun onGameMGCommonGameOverTip(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameOverTip?
    ) {
        super.onGameMGCommonGameOverTip(handle, model)
    }

    override fun onGameMGCommonGamePieceArriveEnd(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePieceArriveEnd?
    ) {
        super.onGameMGCommonGamePieceArriveEnd(handle, model)
    }

    override fun onGameMGCommonGamePlayerColor(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerColor?
    ) {
        super.onGameMGCommonGamePlayerColor(handle, model)
    }

    override fun onGameMGCommonGamePlayerIconPosition(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerIconPosition?
    ) {
        super.onGameMGCommonGamePlayerIconPosition(handle, model)
    }

    override fun onGameMGCommonGamePlayerManagedState(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerManagedState?
    ) {
        super.onGameMGCommonGamePlayerManagedState(handle, model)
    }

    override fun onGameMGCommonGamePlayerMonopolyCards(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerMonopolyCards?
    ) {
        super.onGameMGCommonGamePlayerMonopolyCards(handle, model)
    }

    override fun onGameMGCommonGamePlayerPairSingular(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerPairSingular?
    ) {
        super.onGameMGCommonGamePlayerPairSingular(handle, model)
    }

    override fun onGameMGCommonGamePlayerPropsCards(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerPropsCards?
    ) {
        super.onGameMGCommonGamePlayerPropsCards(handle, model)
    }

    override fun onGameMGCommonGamePlayerRanks(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerRanks?
    ) {
        super.onGameMGCommonGamePlayerRanks(handle, model)
    }

    override fun onGameMGCommonGamePlayerScores(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePlayerScores?
    ) {
        super.onGameMGCommonGamePlayerScores(handle, model)
    }

    /**
     * Prepare-finish events pass through unchanged; readiness is tracked only by
     * onGameLoadingProgress.
     */
    override fun onGameMGCommonGamePrepareFinish(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGamePrepareFinish?
    ) {
        super.onGameMGCommonGamePrepareFinish(handle, model)
    }

    override fun onGameMGCommonGameRule(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameRule?
    ) {
        super.onGameMGCommonGameRule(handle, model)
    }

    override fun onGameMGCommonGameSendBurstWord(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameSendBurstWord?
    ) {
        super.onGameMGCommonGameSendBurstWord(handle, model)
    }

    override fun onGameMGCommonGameSetScore(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameSetScore?
    ) {
        super.onGameMGCommonGameSetScore(handle, model)
    }

    override fun onGameMGCommonGameSettings(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameSettings?
    ) {
        super.onGameMGCommonGameSettings(handle, model)
    }

    /**
     * Settlement results are not sent to the server here. Only the start and end of play are, in
     * onPlayerMGCommonPlayerPlaying.
     */
    override fun onGameMGCommonGameSettle(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameSettle?
    ) {
        super.onGameMGCommonGameSettle(handle, model)
    }

    override fun onGameMGCommonGameSound(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameSound?
    ) {
        super.onGameMGCommonGameSound(handle, model)
    }

    override fun onGameMGCommonGameSoundList(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameSoundList?
    ) {
        super.onGameMGCommonGameSoundList(handle, model)
    }

    override fun onGameMGCommonGameUiCustomConfig(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonGameUiCustomConfig?
    ) {
        super.onGameMGCommonGameUiCustomConfig(handle, model)
    }

    override fun onGameMGCommonHideGameScene(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonHideGameScene?
    ) {
        super.onGameMGCommonHideGameScene(handle, model)
    }

    override fun onGameMGCommonKeyWordToHit(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonKeyWordToHit?
    ) {
        super.onGameMGCommonKeyWordToHit(handle, model)
    }

    override fun onGameMGCommonPlayerRoleId(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonPlayerRoleId?
    ) {
        super.onGameMGCommonPlayerRoleId(handle, model)
    }

    override fun onGameMGCommonPublicMessage(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonPublicMessage?
    ) {
        super.onGameMGCommonPublicMessage(handle, model)
    }

    override fun onGameMGCommonSelfClickCancelJoinBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickCancelJoinBtn?
    ) {
        super.onGameMGCommonSelfClickCancelJoinBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickCancelReadyBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickCancelReadyBtn?
    ) {
        super.onGameMGCommonSelfClickCancelReadyBtn(handle, model)
    }

    /**
     * Clicking the exit button does not reset the game in this method. Teardown happens only
     * through resetGame, which prepareGame also calls.
     */
    override fun onGameMGCommonSelfClickExitGameBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickExitGameBtn?
    ) {
        super.onGameMGCommonSelfClickExitGameBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickGameSettleAgainBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn?
    ) {
        super.onGameMGCommonSelfClickGameSettleAgainBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickGameSettleCloseBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickGameSettleCloseBtn?
    ) {
        super.onGameMGCommonSelfClickGameSettleCloseBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickGoldBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickGoldBtn?
    ) {
        super.onGameMGCommonSelfClickGoldBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickGood(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickGood?
    ) {
        super.onGameMGCommonSelfClickGood(handle, model)
    }

    override fun onGameMGCommonSelfClickJoinBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickJoinBtn?
    ) {
        super.onGameMGCommonSelfClickJoinBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickPoop(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickPoop?
    ) {
        super.onGameMGCommonSelfClickPoop(handle, model)
    }

    override fun onGameMGCommonSelfClickReadyBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickReadyBtn?
    ) {
        super.onGameMGCommonSelfClickReadyBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickShareBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickShareBtn?
    ) {
        super.onGameMGCommonSelfClickShareBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickStartBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickStartBtn?
    ) {
        super.onGameMGCommonSelfClickStartBtn(handle, model)
    }

    override fun onGameMGCommonSelfHeadphone(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfHeadphone?
    ) {
        super.onGameMGCommonSelfHeadphone(handle, model)
    }

    override fun onGameMGCommonSelfMicrophone(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfMicrophone?
    ) {
        super.onGameMGCommonSelfMicrophone(handle, model)
    }

    override fun onGameMGCommonSetClickRect(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSetClickRect?
    ) {
        super.onGameMGCommonSetClickRect(handle, model)
    }

    override fun onGameMGCommonShowGameScene(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonShowGameScene?
    ) {
        super.onGameMGCommonShowGameScene(handle, model)
    }

    override fun onGameMGCommonUsersInfo(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonUsersInfo?
    ) {
        super.onGameMGCommonUsersInfo(handle, model)
    }

    override fun onGameMGCommonWorstTeammate(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonWorstTeammate?
    ) {
        super.onGameMGCommonWorstTeammate(handle, model)
    }

    override fun onGameMGCustomCrClickSeat(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomCrClickSeat?
    ) {
        super.onGameMGCustomCrClickSeat(handle, model)
    }

    override fun onGameMGCustomCrRoomInitData(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomCrRoomInitData?
    ) {
        super.onGameMGCustomCrRoomInitData(handle, model)
    }

    /**
     * The rocket callbacks that follow all delegate to super unchanged.
     */
    override fun onGameMGCustomRocketBuyComponent(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketBuyComponent?
    ) {
        super.onGameMGCustomRocketBuyComponent(handle, model)
    }

    override fun onGameMGCustomRocketClickLockComponent(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketClickLockComponent?
    ) {
        super.onGameMGCustomRocketClickLockComponent(handle, model)
    }

    override fun onGameMGCustomRocketComponentList(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketComponentList?
    ) {
        super.onGameMGCustomRocketComponentList(handle, model)
    }

    override fun onGameMGCustomRocketConfig(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketConfig?
    ) {
        super.onGameMGCustomRocketConfig(handle, model)
    }

    override fun onGameMGCustomRocketCreateModel(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketCreateModel?
    ) {
        super.onGameMGCustomRocketCreateModel(handle, model)
    }

    override fun onGameMGCustomRocketDynamicFirePrice(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketDynamicFirePrice?
    ) {
        super.onGameMGCustomRocketDynamicFirePrice(handle, model)
    }

    override fun onGameMGCustomRocketFireModel(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketFireModel?
    ) {
        super.onGameMGCustomRocketFireModel(handle, model)
    }

    override fun onGameMGCustomRocketFlyClick(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketFlyClick?
    ) {
        super.onGameMGCustomRocketFlyClick(handle, model)
    }

    override fun onGameMGCustomRocketFlyEnd(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketFlyEnd?
    ) {
        super.onGameMGCustomRocketFlyEnd(handle, model)
    }

    override fun onGameMGCustomRocketHideGameScene(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketHideGameScene?
    ) {
        super.onGameMGCustomRocketHideGameScene(handle, model)
    }

    override fun onGameMGCustomRocketModelList(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketModelList?
    ) {
        super.onGameMGCustomRocketModelList(handle, model)
    }

    override fun onGameMGCustomRocketOrderRecordList(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketOrderRecordList?
    ) {
        super.onGameMGCustomRocketOrderRecordList(handle, model)
    }

    override fun onGameMGCustomRocketPlayEffectFinish(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketPlayEffectFinish?
    ) {
        super.onGameMGCustomRocketPlayEffectFinish(handle, model)
    }

    override fun onGameMGCustomRocketPlayEffectStart(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketPlayEffectStart?
    ) {
        super.onGameMGCustomRocketPlayEffectStart(handle, model)
    }

    override fun onGameMGCustomRocketPrepareFinish(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketPrepareFinish?
    ) {
        super.onGameMGCustomRocketPrepareFinish(handle, model)
    }

    override fun onGameMGCustomRocketReplaceComponent(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketReplaceComponent?
    ) {
        super.onGameMGCustomRocketReplaceComponent(handle, model)
    }

    override fun onGameMGCustomRocketRoomRecordList(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketRoomRecordList?
    ) {
        super.onGameMGCustomRocketRoomRecordList(handle, model)
    }

    override fun onGameMGCustomRocketSaveSignColor(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketSaveSignColor?
    ) {
        super.onGameMGCustomRocketSaveSignColor(handle, model)
    }

    override fun onGameMGCustomRocketSetClickRect(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketSetClickRect?
    ) {
        super.onGameMGCustomRocketSetClickRect(handle, model)
    }

    override fun onGameMGCustomRocketSetDefaultModel(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketSetDefaultModel?
    ) {
        super.onGameMGCustomRocketSetDefaultModel(handle, model)
    }

    override fun onGameMGCustomRocketShowGameScene(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketShowGameScene?
    ) {
        super.onGameMGCustomRocketShowGameScene(handle, model)
    }

    override fun onGameMGCustomRocketUploadModelIcon(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketUploadModelIcon?
    ) {
        super.onGameMGCustomRocketUploadModelIcon(handle, model)
    }

    override fun onGameMGCustomRocketUserInfo(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketUserInfo?
    ) {
        super.onGameMGCustomRocketUserInfo(handle, model)
    }

    override fun onGameMGCustomRocketUserRecordList(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketUserRecordList?
    ) {
        super.onGameMGCustomRocketUserRecordList(handle, model)
    }

    override fun onGameMGCustomRocketVerifySign(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCustomRocketVerifySign?
    ) {
        super.onGameMGCustomRocketVerifySign(handle, model)
    }

    /**
     * The seat-scoped callbacks that follow receive a seatId. Unlike the join and play handlers,
     * they do not check it against AccountCenter; each only delegates.
     */
    override fun onPlayerMGCommonGameCountdownTime(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonGameCountdownTime?
    ) {
        super.onPlayerMGCommonGameCountdownTime(handle, seatId, model)
    }

    override fun onPlayerMGCommonPlayerCaptain(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonPlayerCaptain?
    ) {
        super.onPlayerMGCommonPlayerCaptain(handle, seatId, model)
    }

    override fun onPlayerMGCommonPlayerChangeSeat(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonPlayerChangeSeat?
    ) {
        super.onPlayerMGCommonPlayerChangeSeat(handle, seatId, model)
    }

    override fun onPlayerMGCommonPlayerOnline(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonPlayerOnline?
    ) {
        super.onPlayerMGCommonPlayerOnline(handle, seatId, model)
    }

    override fun onPlayerMGCommonPlayerReady(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonPlayerReady?
    ) {
        super.onPlayerMGCommonPlayerReady(handle, seatId, model)
    }

    override fun onPlayerMGCommonSelfClickGamePlayerIcon(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonSelfClickGamePlayerIcon?
    ) {
        super.onPlayerMGCommonSelfClickGamePlayerIcon(handle, seatId, model)
    }

    override fun onPlayerMGCommonSelfDieStatus(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonSelfDieStatus?
    ) {
        super.onPlayerMGCommonSelfDieStatus(handle, seatId, model)
    }

    override fun onPlayerMGCommonSelfObStatus(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonSelfObStatus?
    ) {
        super.onPlayerMGCommonSelfObStatus(handle, seatId, model)
    }

    override fun onPlayerMGCommonSelfSelectStatus(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonSelfSelectStatus?
    ) {
        super.onPlayerMGCommonSelfSelectStatus(handle, seatId, model)
    }

    override fun onPlayerMGCommonSelfTurnStatus(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGCommonSelfTurnStatus?
    ) {
        super.onPlayerMGCommonSelfTurnStatus(handle, seatId, model)
    }

    /**
     * The drawing-game callbacks likewise pass through without inspecting seatId or the model.
     */
    override fun onPlayerMGDGErroranswer(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGDGErroranswer?
    ) {
        super.onPlayerMGDGErroranswer(handle, seatId, model)
    }

    override fun onPlayerMGDGPainting(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGDGPainting?
    ) {
        super.onPlayerMGDGPainting(handle, seatId, model)
    }

    override fun onPlayerMGDGScore(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGDGScore?
    ) {
        super.onPlayerMGDGScore(handle, seatId, model)
    }

    override fun onPlayerMGDGSelecting(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGDGSelecting?
    ) {
        super.onPlayerMGDGSelecting(handle, seatId, model)
    }

    /**
     * Like the rest, this final override only delegates to the default implementation.
     */
    override fun onPlayerMGDGTotalscore(
        handle: ISudFSMStateHandle?,
        seatId: String?,
        model: SudMGPMGState.MGDGTotalscore?
    ) {
        super.onPlayerMGDGTotalscore(handle, seatId, model)
    }


}
