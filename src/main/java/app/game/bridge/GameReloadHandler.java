/*
 * Handles game bridge calls chosen by the kind number. Kind 0 reloads the game in place, 1 returns
 * a stored state JSON, 2 registers a task callback and passes the task on, and any other kind
 * passes a code expiry to the state handler. The reload rebuilds the proxy app's loading view and
 * restarts loading with the game info and extra the proxy already holds.
 */
package app.game.bridge;

import api.PendingTask;
import app.main.tabs.GamePkgPreloadTask;
import bridge.BridgeHandler;
import bridge.RealFSTAPP;
import callback.BridgeCallback;
import loading.LoadingViewHolder;
import proxy.ProxySudFSTAPPImpl;
import proxy.ProxyTaskCallback;
import realimpl.SudRealFSTAPPImpl;
import stage.LoadStage;

import java.util.ArrayList;

import org.json.JSONObject;

import os.social.android.utils.JsonUtils;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.SudMGP;
import tech.sud.mgp.logger.SudLogger;

public final class GameReloadHandler implements BridgeHandler {
    public final int kind;
    public final SessionListManager host;

    public GameReloadHandler(SessionListManager host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void handle(String source, String action, String extra, String data, BridgeCallback callback) {
        String response;
        switch (this.kind) {
            case 0:
                SessionListManager sessionListManager = this.host;
                GamePkgPreloadTask gamePkgPreloadTask = sessionListManager.preloadTask;
                // the reload is handled here unless the advanced config blocks it
                if (gamePkgPreloadTask != null && !"true".equals(SudMGP.getCfg().getAdvancedConfigMap().get("block_common_game_reload"))) {
                    // Once this branch is taken the callback is not answered here, whether or not
                    // the real implementation is a SudRealFSTAPPImpl.
                    ProxySudFSTAPPImpl proxy = (ProxySudFSTAPPImpl) gamePkgPreloadTask.target;
                    RealFSTAPP realFSTAPP = proxy.realImpl;
                    SudRealFSTAPPImpl realImpl = realFSTAPP instanceof SudRealFSTAPPImpl ? (SudRealFSTAPPImpl) realFSTAPP : null;
                    if (realImpl != null) {
                        // The old view is removed and both load flags are cleared, so the new load
                        // starts at the package stage with a fresh loading view wired to the same
                        // listener.
                        proxy.removeLoadingView();
                        proxy.loadCompleted = false;
                        proxy.loadStarted = false;
                        proxy.loadingView = new LoadingViewHolder(proxy.context);
                        proxy.loadingViewRoot = proxy.loadingView.root;
                        proxy.loadingView.listener = proxy.loadingListener;
                        // The new root is added to the container, and loadingViewRoot is kept in
                        // step with the holder's root.
                        proxy.container.addView(proxy.loadingViewRoot);
                        proxy.loadingView.setBackgroundPic(proxy.loadParams.bigLoadingPic);
                        proxy.loadingView.setStage(LoadStage.LoadPackage, null);
                        GameInfo gameInfo = proxy.gameInfo;
                        String gameExtra = proxy.gameExtra;
                        // A released implementation gets the new loading view but is not reloaded.
                        if (!realImpl.released) {
                            LogUtils.file("SUDRealSudFSTAPPImpl", "exeCommonGameReload");
                            PendingTask pendingTask = realImpl.pendingTask;
                            // Any pending task left from the earlier load is cancelled and cleared
                            // before loadGame starts over.
                            if (pendingTask != null) {
                                pendingTask.cancel();
                                realImpl.pendingTask = null;
                            }
                            realImpl.loadGame(gameInfo, gameExtra);
                        }
                        return;
                    }
                    return;
                }
                // With no preload task, or with reload blocked by config, the call goes unchanged
                // to the host's default handling, callback included.
                sessionListManager.handleDefault(source, action, extra, data, callback);
                return;
            case 1:
                try {
                    JSONObject json = new JSONObject(data);
                    // A missing "state" key or bad JSON gives the failure reply; a state with
                    // nothing stored gives "{}".
                    String state = json.getString("state");
                    String stateJson = (String) this.host.stateMap.get(state);
                    callback.success(stateJson == null ? "{}" : stateJson);
                    return;
                } catch (Exception e) {
                    callback.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
            case 2:
                GamePkgPreloadTask gamePkgPreloadTask2 = this.host.preloadTask;
                if (gamePkgPreloadTask2 != null) {
                    // Follows the request pattern: the task callback joins the proxy's listener
                    // list, created on first use, before JsonUtils.handleTask gets it, and success
                    // is answered at once.
                    ProxyTaskCallback taskCallback = new ProxyTaskCallback(gamePkgPreloadTask2);
                    ProxySudFSTAPPImpl taskProxy = (ProxySudFSTAPPImpl) gamePkgPreloadTask2.target;
                    if (taskProxy.listeners == null) {
                        taskProxy.listeners = new ArrayList<>();
                    }
                    taskProxy.listeners.add(taskCallback);
                    JsonUtils.handleTask(data, taskCallback);
                }
                response = "{\"ret_code\":0, \"ret_msg\":\"success\"}";
                callback.success(response);
                return;
            default:
                ISudFSMMG fsmmg = this.host.fsmmgRef.get();
                // The callback goes to onExpireCode. When the reference is empty, nothing answers
                // it.
                if (fsmmg != null) {
                    SudLogger.i(SessionListManager.TAG, "onExpireCode");
                    LogUtils.file("SudFSMMGStateHandlerImpl", "onExpireCode");
                    fsmmg.onExpireCode(callback, data);
                    return;
                }
                return;
        }
    }
}
