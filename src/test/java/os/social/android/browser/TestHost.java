/*
 * A BrowserHost that puts an OSBrowserView into a given activity and records each host call the
 * bridge makes as a short string in calls. Tests compare that list as a whole. Title changes and
 * toasts go unrecorded, and shown toasts are read through Robolectric instead.
 */
package os.social.android.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.browser.bridge.BrowserEngine;
import app.browser.bridge.BrowserHost;
import os.android.web.android.FileChooserCallback;
import os.android.web.core.OSBrowserView;

/** A browser host over a plain activity that records what the bridge asks of it. */
class TestHost implements BrowserHost {
    final Activity activity;
    final OSBrowserView view;
    final List<String> calls = new ArrayList<>();

    TestHost(Activity activity) {
        this.activity = activity;
        this.view = new OSBrowserView(activity);
        activity.setContentView(view);
        // initBridge gets this host, so the bridge's requests land in the methods below.
        view.initBridge(this);
    }

    public void startActivityForResult(Intent intent, FileChooserCallback callback) { calls.add("chooser " + intent.getAction()); }
    public boolean onJsCallback(int callbackId, String url) { calls.add("open " + callbackId + " " + url); return true; }
    public void onUrlChanged(String url) { calls.add("title " + url); }
    public OSBrowserView getBrowserView() { return view; }
    public void setRequestedOrientation(int orientation) { calls.add("orientation " + orientation); }
    public void setUiFlags(int uiOptions) { calls.add("ui " + uiOptions); }
    public void onPageFinished(BrowserEngine engine, String url) { calls.add("finished " + url); }
    public void onTitleChanged(String title) { }
    /**
     * SetActionBar with hideActionBar also reaches this method, recorded as "bars 2 2".
     */
    public void onProgressChanged(int progress, int maxProgress) { calls.add("bars " + progress + " " + maxProgress); }
    public void tpPaySuccess() { calls.add("paid"); }
    /**
     * The window's decor view, the root that holds the activity's content.
     */
    public ViewGroup getContainerView() { return (ViewGroup) activity.getWindow().getDecorView(); }
    public void showToast(String message) { }
    public void finish() { calls.add("finish"); }
    public void onSslError(BrowserEngine view, SslError error) { calls.add("ssl"); }
}
