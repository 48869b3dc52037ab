/*
 * Reads the optional withShareTicket flag of a share call; a missing or non-boolean value reads as
 * false without an error.
 */
package app.share.params;

import org.json.JSONObject;

import bridge.ApiHandler;

public final class ShareWithTicketParams extends ApiHandler {
    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    public final void parseArgs(JSONObject params) {
        params.optBoolean("withShareTicket");
    }
}
