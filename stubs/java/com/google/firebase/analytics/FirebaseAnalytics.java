// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not served; it reports usage to
// Google): nothing is measured here, so there is no app instance id and asking for one fails.
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return instance; }

    public Task<String> getAppInstanceId() {
        return Tasks.forException(new IllegalStateException("analytics is not available"));
    }
}
