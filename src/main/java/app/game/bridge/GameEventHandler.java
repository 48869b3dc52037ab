/*
 * Answers several game bridge calls, choosing the call by the kind number fixed at construction.
 * Kind 0 handles speech-recognition messages, 1 forwards game logs, 2 logs a load start, 3
 * vibrates the device, and any other kind replies with the session's identity fields. State comes
 * from the shared SessionListManager host: its preload task holds the proxy app on which the ASR
 * proxy is cached, and its weak reference to the game state handler is checked before each
 * forward. Replies use a fixed JSON shape, with ret_code 0 for success and -1 for failure.
 */
package app.game.bridge;

import android.os.Vibrator;

import app.converters.BundleConverter;
import app.main.tabs.GamePkgPreloadTask;
import app.sud.AsrStateRequest;
import app.sud.SudMatchAsrState;
import asr.ProxyASRImpl;
import bridge.BridgeHandler;
import callback.BridgeCallback;
import config.SdkConfig;
import proxy.ProxySudFSTAPPImpl;
import sdk.SudSdkState;
import txasr.TxRealSudASRImpl;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.asr.base.BaseRealSudASRImpl;
import tech.sud.mgp.asr.base.model.InitASRParamModel;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.TccRtssCfg;
import tech.sud.mgp.logger.SudLogger;

public final class GameEventHandler implements BridgeHandler {
    /**
     * Selects the branch of handle; every value other than 0 to 3 takes the default branch.
     */
    public final int kind;
    /**
     * Shared session owner that supplies the preload task, the state handler reference, the
     * context and the identity fields.
     */
    public final SessionListManager host;

    public GameEventHandler(SessionListManager host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void handle(String source, String action, String extra, String data, BridgeCallback callback) {
        switch (this.kind) {
            case 0:
                String response;
                SessionListManager sessionListManager = this.host;
                GamePkgPreloadTask gamePkgPreloadTask = sessionListManager.preloadTask;
                // Without a preload task no ASR proxy is built or used, but the message still goes
                // on to the state handler below.
                if (gamePkgPreloadTask != null) {
                    AsrStateRequest asrRequest = AsrStateRequest.parse(data);
                    ProxySudFSTAPPImpl proxy = (ProxySudFSTAPPImpl) gamePkgPreloadTask.target;
                    // A proxy is created only when a request parses with enabled set to true. Once
                    // it exists, every later ASR message reaches it, including messages that
                    // disable recognition or fail to parse.
                    if ((asrRequest != null && asrRequest.enabled) || proxy.asrImpl != null) {
                        if (proxy.asrImpl == null) {
                            InitASRParamModel model = new InitASRParamModel();
                            // The model holds the app only weakly, through the preload task's arg.
                            model.iSudFSTAPP = new WeakReference<>((ProxySudFSTAPPImpl) gamePkgPreloadTask.arg);
                            ProxyASRImpl proxyAsr = new ProxyASRImpl();
                            SudMatchAsrState sudMatchAsrState = new SudMatchAsrState();
                            model.supportTextLanguageList = ProxyASRImpl.supportTextLanguages();
                            model.supportNumberLanguageList = ProxyASRImpl.supportNumberLanguages();
                            // The type chooses the backend below: 1 tries Azure first, 3 goes
                            // straight to the TccRtssCfg branch, and any other value leaves
                            // realAsr null, so the proxy is installed with no real implementation.
                            int asrType = ProxyASRImpl.asrType();
                            String typeMessage = BundleConverter.prefixed(asrType, "asrType:");
                            String tag = ProxyASRImpl.TAG;
                            SudLogger.d(tag, typeMessage);
                            SudLogger.d(tag, "asrLoadList:" + SudSdkState.asrLoadList());
                            LogUtils.file("ProxyASRImpl", "asrType:" + asrType);
                            LogUtils.file("ProxyASRImpl", "asrLoadList:" + SudSdkState.asrLoadList());
                            sudMatchAsrState.asrType = asrType;
                            // Stays null unless a backend is created; the labelled block lets a
                            // successful branch skip the rest with break.
                            BaseRealSudASRImpl realAsr = null;
                            // type 1 tries the Azure implementation first; it and type 3 fall back to the TccRtssCfg one
                            selectImpl:
                            {
                                if (asrType != 1) {
                                    if (asrType != 3) {
                                        break selectImpl;
                                    }
                                } else {
                                    SdkConfig config = SudSdkState.config;
                                    SdkConfig.Settings settings;
                                    SdkConfig.AsrConfig asrConfig;
                                    // Any link in the config chain may be null; a missing link
                                    // gives a null asrConfig instead of an exception.
                                    if (config != null && (settings = config.settings) != null) {
                                        asrConfig = settings.asrConfig;
                                    } else {
                                        asrConfig = null;
                                    }
                                    SdkConfig.AsrConfig.AzureConfig azure;
                                    if (asrConfig != null && (azure = asrConfig.azure) != null) {
                                        try {
                                            // The class is loaded by name through reflection. If
                                            // it is absent or its constructor throws, the
                                            // exception is logged and control drops to the
                                            // TccRtssCfg branch.
                                            BaseRealSudASRImpl azureImpl = (BaseRealSudASRImpl) Class.forName("tech.sud.mgp.asr.azure.AzureRealSudASRImpl")
                                                    .getDeclaredConstructor(String.class, String.class, InitASRParamModel.class)
                                                    .newInstance(azure.key, azure.region, model);
                                            azureImpl.setMatchASREvent(sudMatchAsrState);
                                            realAsr = azureImpl;
                                            break selectImpl;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.file("ProxyASRImpl", "not found azure asr impl");
                                        }
                                    } else {
                                        // A missing Azure config also drops through to the
                                        // TccRtssCfg branch.
                                        SudLogger.w(tag, "asr ms cfg empty");
                                    }
                                }
                                // The config is read again here because type 3 reaches this point
                                // without passing the lookup above.
                                SdkConfig config = SudSdkState.config;
                                SdkConfig.Settings settings;
                                SdkConfig.AsrConfig asrConfig;
                                if (config != null && (settings = config.settings) != null) {
                                    asrConfig = settings.asrConfig;
                                } else {
                                    asrConfig = null;
                                }
                                TccRtssCfg rtssCfg;
                                // Without this config realAsr stays null, both for type 3 and for
                                // a type 1 whose Azure attempt failed.
                                if (asrConfig != null && (rtssCfg = asrConfig.tencent) != null) {
                                    realAsr = new TxRealSudASRImpl(model, rtssCfg);
                                    realAsr.setMatchASREvent(sudMatchAsrState);
                                } else {
                                    LogUtils.file("ProxyASRImpl", "asr tx cfg empty");
                                    SudLogger.w(tag, "asr tx cfg empty");
                                }
                            }
                            proxyAsr.realImpl = realAsr;
                            // Installed on the proxy so later messages reuse it and skip the setup
                            // above.
                            proxy.asrImpl = proxyAsr;
                        }
                        proxy.asrImpl.handleGameASR(data);
                    }
                }
                // The weak reference may have been cleared. This case hands the callback to the
                // state handler and does not answer it itself, so when no handler remains the call
                // gets no reply.
                ISudFSMMG fsmmg = sessionListManager.fsmmgRef.get();
                if (fsmmg != null) {
                    fsmmg.onGameStateChange(callback, "mg_common_game_asr", data);
                }
                return;
            case 1:
                try {
                    // A game log is acknowledged with success even when the handler is gone.
                    ISudFSMMG logFsmmg = this.host.fsmmgRef.get();
                    if (logFsmmg != null) {
                        logFsmmg.onGameLog(data);
                    }
                    response = "{\"ret_code\":0, \"ret_msg\":\"success\"}";
                    callback.success(response);
                    return;
                } catch (Exception e) {
                    callback.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
            case 2:
                // Only the log depends on the preload task; the reply is success either way.
                if (this.host.preloadTask != null) {
                    LogUtils.file("ProxySudFSTAPPImpl", "onGameLoadStarted");
                    SudLogger.d(ProxySudFSTAPPImpl.TAG, "onGameLoadStarted");
                }
                callback.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            case 3:
                try {
                    // Requires a numeric "milliseconds" field. Parse errors, a missing key or a
                    // failure to get the vibrator all end in the ret_code -1 reply.
                    long milliseconds = new JSONObject(data).getLong("milliseconds");
                    ((Vibrator) this.host.context.getSystemService("vibrator")).vibrate(milliseconds);
                    response = "{\"ret_code\":0, \"ret_msg\":\"success\"}";
                    callback.success(response);
                    return;
                } catch (Exception e) {
                    callback.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
            // Any other kind replies with the session identity. mg_id is sent both as stored and
            // as a string, and platform is always the fixed value 2.
            default:
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret_code", 0);
                    json.put("ret_msg", "success");
                    json.put("user_id", this.host.userId);
                    json.put("room_id", this.host.roomId);
                    json.put("mg_id", this.host.mgId);
                    json.put("mg_id_str", String.valueOf(this.host.mgId));
                    json.put("code", this.host.code);
                    json.put("app_id", SudSdkState.appId);
                    json.put("platform", 2);
                    json.put("bundle_id", SudSdkState.bundleId());
                    json.put("sud_sdk_trace_id", SudSdkState.traceId);
                    response = json.toString();
                    callback.success(response);
                    return;
                } catch (Exception e) {
                    callback.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
        }
    }
}
