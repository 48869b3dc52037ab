/*
 * Shows a long-duration toast with the parsed title and stores it on the loading view, where
 * CancelToastApi can later cancel it, then reports success.
 */
package bridge.api;

import android.widget.Toast;

import app.dialog.LoadingView;

import bridge.ApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowToastApi extends ApiHandler {

    public String title;

    @Override
    public final void execute() {
        LoadingView loadingView = host.loadingView;
        if (loadingView != null) {
            String text = title;
            // 1 is Toast.LENGTH_LONG; the new toast replaces any reference stored earlier.
            loadingView.toast = Toast.makeText(loadingView.activity, text, 1);
            loadingView.toast.show();
            respond("success", null);
        } else super.execute();
    }

    @Override
    public final void parseArgs(JSONObject json) throws JSONException {
        // Only title is kept; it is required, so a missing key throws JSONException.
        title = json.getString("title");
        String icon = json.optString("icon", "success");
        String image = json.optString("image");
        int duration = json.optInt("duration", 1500);
        boolean mask = json.optBoolean("mask", false);
    }
}
