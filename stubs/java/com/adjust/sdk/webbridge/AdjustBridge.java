// Stand-in for adjust-android-webbridge's com.adjust.sdk.webbridge.AdjustBridge (not served): keeps the
// application context and the web view a page's Adjust calls would come from; unregister lets them go. The page's
// JavaScript Adjust calls are not bridged.
package com.adjust.sdk.webbridge;

import android.content.Context;
import android.webkit.WebView;

public class AdjustBridge {
    private static Context context;
    private static WebView webView;

    public static void setApplicationContext(Context applicationContext) { context = applicationContext; }

    public static void setWebView(WebView view) { webView = view; }

    public static void unregister() {
        context = null;
        webView = null;
    }
}
