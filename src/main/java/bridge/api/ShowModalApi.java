/*
 * Shows a two-button alert built from the parsed title and content; the buttons report through the
 * confirm and deny listeners, each given this handler. execute sends no response itself, and a
 * cancel reports confirm false and cancel true through sendConfirm.
 */
package bridge.api;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.dialog.ConfirmClickListener;
import app.dialog.DenyClickListener;
import app.dialog.LoadingView;

import bridge.ApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowModalApi extends ApiHandler {

    public String title;

    public String content;

    public String confirmText;

    public String cancelText;

    public boolean showCancel;

    @Override
    public final void execute() {
        LoadingView loadingView = host.loadingView;
        if (loadingView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(loadingView.activity);
            builder.setTitle(title);
            builder.setMessage(content);
            // The dialog can be dismissed by back press or outside touch only when showCancel is
            // false; with showCancel true, the default, it stays open until a button is pressed.
            builder.setCancelable(showCancel ? false : true);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    sendConfirm(false, true);
                }
            });
            builder.setPositiveButton(confirmText, new ConfirmClickListener(this));
            builder.setNegativeButton(cancelText, new DenyClickListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else super.execute();
    }

    @Override
    public final void parseArgs(JSONObject json) throws JSONException {
        title = json.getString("title");
        content = json.optString("content");
        // showCancel defaults to true, while missing texts become empty strings through optString.
        showCancel = json.optBoolean("showCancel", true);
        cancelText = json.optString("cancelText");
        String cancelColor = json.optString("cancelColor");
        confirmText = json.optString("confirmText");
        String confirmColor = json.optString("confirmColor");
    }

    /**
     * Builds {"confirm": confirm, "cancel": cancel} and sends it with the success status; if
     * building it throws, the trace is printed and no response goes out.
     */
    public final void sendConfirm(boolean confirm, boolean cancel) {
        try {
            JSONObject result = new JSONObject();
            result.put("confirm", confirm);
            result.put("cancel", cancel);
            respond("success", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
