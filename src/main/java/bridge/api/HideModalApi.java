/*
 * Calls hideAll on the shared loading view and reports success; with no loading view the base
 * execute runs instead.
 */
package bridge.api;

import app.dialog.LoadingView;

import bridge.ApiHandler;

public final class HideModalApi extends ApiHandler {

    @Override
    public final void execute() {
        LoadingView loadingView = host.loadingView;
        if (loadingView != null) {
            loadingView.hideAll();
            respond("success", null);
        } else super.execute();
    }
}
