package app.share.params;

import org.json.JSONObject;

import api.ApiHandler;

public final class ShareCardParams extends ApiHandler {
    @Override
    public final void reset() {
        super.reset();
    }

    @Override
    public final void parse(JSONObject params) {
        // All four fields are read with optString, so missing keys never throw here.
        params.optString("title");
        params.optString("imageUrl");
        params.optString("query");
        params.optString("imageUrlId");
    }
}
