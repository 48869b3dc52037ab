/*
 * Reads the title, imageUrl, query and imageUrlId keys of a share-card call with opt reads, so any
 * of them may be absent without an error.
 */
package app.share.params;

import org.json.JSONObject;

import bridge.ApiHandler;

public final class ShareCardParams extends ApiHandler {
    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    public final void parseArgs(JSONObject params) {
        params.optString("title");
        params.optString("imageUrl");
        params.optString("query");
        params.optString("imageUrlId");
    }
}
