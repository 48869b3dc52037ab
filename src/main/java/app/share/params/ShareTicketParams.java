/*
 * Checks share-ticket arguments. shareTicket is required and throws JSONException when missing;
 * timeout is optional and reads as 0 when absent.
 */
package app.share.params;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.ApiHandler;

public final class ShareTicketParams extends ApiHandler {
    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    public final void parseArgs(JSONObject params) throws JSONException {
        params.getString("shareTicket");
        params.optInt("timeout");
    }
}
