/*
 * Shows a loading overlay inside the loading view's container: a spinner always, a caption when
 * the title is non-empty, and a transparent touch-blocking mask when asked. The spinner, caption
 * and mask views are created on first need, stored on the shared loading view and reused, so later
 * calls only toggle visibility and set text. hideAll runs first, so a piece this call does not
 * request stays as that method left it.
 */
package bridge.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.LoadingView;

import bridge.ApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowLoadingApi extends ApiHandler {

    public String title;

    public boolean mask;

    @Override
    public final void execute() {
        LoadingView loadingView = host.loadingView;
        if (loadingView != null) {
            loadingView.hideAll();
            FrameLayout container = loadingView.container;
            // Raising the container keeps the overlay drawn above its sibling views.
            container.bringToFront();
            int width = container.getWidth();
            int height = container.getHeight();
            ProgressBar progressBar = loadingView.progressBar;
            Activity activity = loadingView.activity;
            // The spinner is created once and reused, so its size is fixed from the container at
            // first use (or wraps its content if the container has no size yet); a 1080x1920
            // container gives 108x192.
            if (progressBar == null) {
                // spinner sized to a tenth of the container, centered
                boolean laidOut = width > 0 && height > 0;
                FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(laidOut ? width / 10 : -2, laidOut ? height / 10 : -2, 17);
                loadingView.progressBar = new ProgressBar(activity);
                container.addView(loadingView.progressBar, progressParams);
            }
            loadingView.progressBar.setVisibility(View.VISIBLE);
            // title is never null here, since parseArgs reads it with getString, which throws when
            // the key is absent.
            if (!title.isEmpty()) {
                if (loadingView.statusText == null) {
                    loadingView.statusText = new TextView(activity);
                    FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, -2);
                    textParams.gravity = 1;
                    // place the text just below the centered spinner
                    textParams.topMargin = ((height * 55) / 100);
                    container.addView(loadingView.statusText, textParams);
                }
                loadingView.statusText.setText(title);
                loadingView.statusText.setVisibility(View.VISIBLE);
            }
            if (mask) {
                if (loadingView.button == null) {
                    // transparent full-size button that swallows touches
                    loadingView.button = new Button(activity);
                    FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(-1, -1);
                    // Index -1 appends the mask as the last child, so it sits above the spinner
                    // and caption and intercepts touches on the container.
                    container.addView(loadingView.button, -1, maskParams);
                    loadingView.button.setBackgroundColor(Color.TRANSPARENT);
                }
                loadingView.button.setVisibility(View.VISIBLE);
            }
            container.setVisibility(View.VISIBLE);
            respond("success", null);
        } else super.execute();
    }

    @Override
    public final void parseArgs(JSONObject json) throws JSONException {
        title = json.getString("title");
        // mask defaults to false when the key is absent.
        mask = json.optBoolean("mask");
    }
}
