package androidx.activity;

// The AppCompat half of k (its API 33 helpers): registers AppCompat's own back callback (androidx.appcompat.app.g_2,
// an internal lambda of AppCompatDelegateImpl that the real library doesn't expose); nothing in the app calls it, so
// it stays in the exclusion file.

import android.window.OnBackInvokedDispatcher;

public final class kCopies {
    public static void i(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.g_2 callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is offered back
        // events ahead of default-priority callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
