/*
 * Bridge handler that sets the global debug flag from a JSON payload and replies with a fixed
 * success or failure JSON.
 */
package app.game.bridge;

import org.json.JSONObject;

import bridge.BridgeHandler;
import bridge.DebugState;
import callback.BridgeCallback;

public final class DebugModeHandler implements BridgeHandler {
    public DebugModeHandler() {
    }

    @Override
    public final void handle(String source, String action, String extra, String data, BridgeCallback callback) {
        try {
            // getBoolean requires the "debug" key. Malformed JSON, a missing key or a non-boolean
            // value throws, produces the ret_code -1 reply and leaves DebugState unchanged.
            boolean debug = new JSONObject(data).getBoolean("debug");
            DebugState.debug = debug;
            callback.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
        } catch (Exception e) {
            callback.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
        }
    }
}
