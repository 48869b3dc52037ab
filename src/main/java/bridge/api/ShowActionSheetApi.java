/*
 * Shows a list dialog of the parsed item labels over the loading view's activity; a tapped item or
 * a cancel is handled by listeners that receive this handler, and execute itself sends no
 * response.
 */
package bridge.api;

import android.app.AlertDialog;

import app.dialog.CancelListener;
import app.dialog.LoadingView;
import app.dialog.TapClickListener;

import bridge.ApiHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowActionSheetApi extends ApiHandler {

    public String[] itemList;

    @Override
    public final void execute() {
        LoadingView loadingView = host.loadingView;
        if (loadingView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(loadingView.activity, android.R.style.Theme_Holo_Light_Dialog);
            builder.setItems(itemList, new TapClickListener(this));
            builder.setOnCancelListener(new CancelListener(this));
            // Back presses and touches outside the list do not cancel the dialog.
            builder.setCancelable(false);
            builder.show();
        } else super.execute();
    }

    @Override
    public final void parseArgs(JSONObject json) throws JSONException {
        JSONArray items = json.getJSONArray("itemList");
        if (items != null) {
            itemList = new String[items.length()];
            // Each entry is read with optString, so a non-string element is turned into text
            // rather than rejected.
            for (int i = 0; i < items.length(); i++) itemList[i] = items.optString(i);
        }
        String itemColor = json.optString("itemColor");
    }
}
