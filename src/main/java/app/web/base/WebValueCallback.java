package app.web.base;

import android.graphics.Bitmap;
import android.webkit.ValueCallback;

import os.android.web.android.AndroidWebView;

/**
 * {@link ValueCallback} receiving a string result from a WebView.
 */
public final class WebValueCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
        // Takes the shared bitmap from the static AndroidWebView field when a value arrives.
        final Bitmap icon = AndroidWebView.bitmap;

    }
}
