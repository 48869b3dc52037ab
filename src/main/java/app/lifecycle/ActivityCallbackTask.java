/*
 * Runs one deferred LifecycleBinder notification for an activity. Type 0 calls postStartedRemote
 * and any other type calls postStoppedRemote, each with the stored binder, key, value and
 * activity.
 */
package app.lifecycle;

import android.app.Activity;

public final class ActivityCallbackTask
		implements Runnable {
	public final int type;

	public final ActivityLifecycleBridge.LifecycleBinder binder;

	public final String key;

	public final String value;

	public final Activity activity;

	public ActivityCallbackTask(ActivityLifecycleBridge.LifecycleBinder lifecycleBinder, String key, String value, Activity activity, int type) {
		this.type = type;
		this.binder = lifecycleBinder;
		this.key = key;
		this.value = value;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Any type other than 0, for example 1 or 5, takes the stopped branch.
		switch (this.type) {
			case 0:
				ActivityLifecycleBridge.LifecycleBinder.postStartedRemote(this.binder, this.key, this.value, this.activity);
				return;
			default:
				ActivityLifecycleBridge.LifecycleBinder.postStoppedRemote(this.binder, this.key, this.value, this.activity);
		}
	}
}
