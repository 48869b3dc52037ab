/*
 * Reports success whenever a loading view exists, without changing any view; otherwise the base
 * execute runs.
 */
package bridge.api;

import bridge.ApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class HideToastApi extends ApiHandler {

    @Override
    public final void execute() {
        if (host.loadingView != null) respond("success", null); else super.execute();
    }

    @Override
    public final void parseArgs(JSONObject json) throws JSONException {
        // getString throws JSONException when "style" is missing.
        String style = json.getString("style");
    }
}
