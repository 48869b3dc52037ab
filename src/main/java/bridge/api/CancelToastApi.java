/*
 * Cancels any toast kept on the shared loading view and reports success; without a loading view
 * the base execute runs instead.
 */
package bridge.api;

import android.widget.Toast;

import app.dialog.LoadingView;

import bridge.ApiHandler;

public final class CancelToastApi extends ApiHandler {

    @Override
    public final void execute() {
        LoadingView loadingView = host.loadingView;
        if (loadingView != null) {
            Toast toast = loadingView.toast;
            if (toast != null) {
                toast.cancel();
                // Clearing the reference makes a repeat call skip the cancel but still report
                // success.
                loadingView.toast = null;
            }
            respond("success", null);
        } else super.execute();
    }
}
