/*
 * Process-wide singleton holding a list of activities, whose last entry is reported as the top
 * activity.
 */
package app.identity;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker {
    public static final ActivityTracker instance;

    static {
        ActivityTracker tracker = new ActivityTracker();
        // A copy-on-write list lets readers such as getTopActivity iterate or read while other
        // code adds or removes entries.
        tracker.activities = new CopyOnWriteArrayList();
        instance = tracker;
    }

    public CopyOnWriteArrayList activities;

    public final Activity getTopActivity() {
        CopyOnWriteArrayList activitiesList = this.activities;
        // A null or empty list yields null rather than an exception.
        if (activitiesList != null && activitiesList.size() != 0) {
            int lastIndex = activitiesList.size() - 1;
            return (Activity)activitiesList.get(lastIndex);
        } else {
            return null;
        }
    }
}
