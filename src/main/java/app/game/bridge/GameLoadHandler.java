/*
 * Handles game-loading bridge calls chosen by the kind number. Kind 0 applies the game's load
 * percent to the loading view and stats, 1 reports the network type, 2 registers a request
 * callback and passes the request on, 3 finishes loading, and any other kind tells the state
 * handler the game started. The load branches reach the proxy app and its LoadGameStatsManager
 * through the preload task's target on the shared host. Every reply except the network-type error
 * is the fixed success JSON.
 */
package app.game.bridge;

import java.util.ArrayList;

import org.json.JSONObject;

import app.main.tabs.GamePkgPreloadTask;
import bridge.BridgeHandler;
import callback.BridgeCallback;
import loading.LoadingViewHolder;
import net.NetworkUtils;
import proxy.ProxyRequestCallback;
import proxy.ProxySudFSTAPPImpl;
import report.LoadReport;
import stats.LoadGameStatsManager;
import os.social.android.utils.JsonUtils;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.logger.SudLogger;

public final class GameLoadHandler implements BridgeHandler {
    public final int kind;
    public final SessionListManager host;

    public GameLoadHandler(SessionListManager host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void handle(String source, String action, String extra, String data, BridgeCallback callback) {
        String response;
        String errorJson;
        switch (this.kind) {
            case 0:
                // Without a preload task the percent is ignored and success is still returned.
                GamePkgPreloadTask gamePkgPreloadTask = this.host.preloadTask;
                if (gamePkgPreloadTask != null) {
                    JSONObject json;
                    // percent is the game's own 0 to 100 value. For example, 40 gives 85 +
                    // 40*15/100 = 91 overall; 0 gives 85 with the stage name loadGameRuntime
                    // instead of loadGamePercent.
                    int percent;
                    try {
                        json = new JSONObject(data);
                        percent = json.getInt("percent");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Bad JSON or JSON without a percent is logged and still answered with
                        // success, not failure.
                        callback.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                        return;
                    }
                    ProxySudFSTAPPImpl proxy = (ProxySudFSTAPPImpl) gamePkgPreloadTask.target;
                    LoadingViewHolder loadingView = proxy.loadingView;
                    LoadGameStatsManager stats = proxy.loadStats;
                    // The view and the stats flags change only while a loading view exists; the
                    // stage report after this block runs either way.
                    if (loadingView != null) {
                        // The label shows the game's percent alone, not the combined overall
                        // value.
                        loadingView.progressText.setText(percent + "/100");
                        loadingView.baseProgress = 85;
                        loadingView.updateProgress(percent, 100L, 15, 100);
                        proxy.loadPercentShown = true;
                        LogUtils.file("LoadGameStatsManager", "onGameLoadPercent");
                        stats.percentStarted = true;
                        stats.loadingGame = true;
                        stats.stalled = false;
                        stats.setLoading(true);
                    }
                    // the game's own percent fills the last 15 points of the overall progress
                    stats.reportStage(85 + Long.valueOf(percent * 15L / 100L).intValue(), percent == 0 ? "loadGameRuntime" : "loadGamePercent", json);
                }
                callback.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            case 1:
                // This read happens before the try, so a failure here is not caught by the error
                // reply below.
                int networkType = NetworkUtils.networkType(this.host.context);
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret_code", 0);
                    json.put("ret_msg", "success");
                    json.put("net_type", networkType);
                    callback.success(json.toString());
                    return;
                } catch (Exception ex) {
                    String exc = ex.toString();
                    try {
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("retCode", -1);
                        errorObject.put("retMsg", exc);
                        errorJson = errorObject.toString();
                    } catch (Exception e2) {
                        errorJson = e2.toString();
                    }
                    callback.failure(errorJson);
                    return;
                }
            case 2:
                GamePkgPreloadTask gamePkgPreloadTask2 = this.host.preloadTask;
                if (gamePkgPreloadTask2 != null) {
                    // The callback is added to the proxy's listener list, which is created on
                    // first use, before JsonUtils.handleRequest receives it. Success is answered
                    // at once, without waiting for the request.
                    ProxyRequestCallback requestCallback = new ProxyRequestCallback(gamePkgPreloadTask2);
                    ProxySudFSTAPPImpl proxy = (ProxySudFSTAPPImpl) gamePkgPreloadTask2.target;
                    if (proxy.listeners == null) {
                        proxy.listeners = new ArrayList<>();
                    }
                    proxy.listeners.add(requestCallback);
                    JsonUtils.handleRequest(data, requestCallback);
                }
                response = "{\"ret_code\":0, \"ret_msg\":\"success\"}";
                callback.success(response);
                return;
            case 3:
                GamePkgPreloadTask gamePkgPreloadTask3 = this.host.preloadTask;
                if (gamePkgPreloadTask3 != null) {
                    LogUtils.file("ProxySudFSTAPPImpl", "onGameLoadCompleted");
                    SudLogger.d(ProxySudFSTAPPImpl.TAG, "onGameLoadCompleted");
                    ProxySudFSTAPPImpl completedProxy = (ProxySudFSTAPPImpl) gamePkgPreloadTask3.target;
                    LoadGameStatsManager completedStats = completedProxy.loadStats;
                    // Marks completion on the stats and stops its three timers and pending checks
                    // before the report is filled in and submitted.
                    completedStats.loadCompleted = true;
                    completedStats.percentTimer.cancel();
                    completedStats.stallTimer.cancel();
                    completedStats.timeoutTimer.cancel();
                    completedStats.cancelChecks();
                    LoadReport report = completedStats.report;
                    // A null report is skipped, but submit still runs.
                    if (report != null) {
                        report.code = 0;
                    }
                    if (report != null) {
                        report.message = "success";
                    }
                    completedStats.submit();
                    completedProxy.removeLoadingView();
                    // The proxy flag makes the state notification fire once. A repeated completion
                    // call still resubmits the stats and removes the view, but does not notify
                    // again.
                    if (!completedProxy.loadCompleted) {
                        completedProxy.loadCompleted = true;
                        completedProxy.notifyLoadState(3, 0, 100, false);
                    }
                }
                response = "{\"ret_code\":0, \"ret_msg\":\"success\"}";
                callback.success(response);
                return;
            default:
                // Success is returned even when the handler reference is empty and onGameStarted
                // is never called.
                ISudFSMMG fsmmg = this.host.fsmmgRef.get();
                if (fsmmg != null) {
                    LogUtils.file("SudFSMMGStateHandlerImpl", "onGameStarted");
                    SudLogger.i(SessionListManager.TAG, "onGameStarted");
                    fsmmg.onGameStarted();
                }
                callback.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
        }
    }
}
