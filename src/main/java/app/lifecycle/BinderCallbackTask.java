/*
 * Runs one deferred lifecycle dispatch selected by type. The four-argument constructor fixes type
 * 3 and stores an IBinder, which run passes with the target to
 * ActivityLifecycleBridge.dispatchFocused. The five-argument constructor stores a LifecycleBinder
 * target and a String extra for the filtered resumed, paused or filtered started posts.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.IBinder;

public final class BinderCallbackTask
		implements Runnable {
	public final int type;

	public final int id;

	public final String key;

	public final Object target;

	public final Object extra;

	/**
	 * Always type 3, so run takes the default branch and casts extra back to IBinder.
	 */
	public BinderCallbackTask(int id, String key, Object target, IBinder binder) {
		this.type = 3;
		this.id = id;
		this.key = key;
		this.target = target;
		this.extra = binder;
	}

	/**
	 * Callers pass type 0, 1 or 2 here, because any other value reaches the default branch, which
	 * casts the String extra to IBinder.
	 */
	public BinderCallbackTask(ActivityLifecycleBridge.LifecycleBinder lifecycleBinder, int id, String key, String value, int type) {
		this.type = type;
		this.target = lifecycleBinder;
		this.id = id;
		this.key = key;
		this.extra = value;
	}

	@Override
	public void run() {
		String key = this.key;
		int id = this.id;
		Object extra = this.extra;
		Object target = this.target;
		// The cases cast target and extra back to the types the matching constructor stored.
		switch (this.type) {
			case 0:
				ActivityLifecycleBridge.LifecycleBinder.postResumedFiltered((ActivityLifecycleBridge.LifecycleBinder) target, id, key, (String) extra);
				return;
			case 1:
				ActivityLifecycleBridge.LifecycleBinder.postPaused((ActivityLifecycleBridge.LifecycleBinder) target, id, key, (String) extra);
				return;
			case 2:
				ActivityLifecycleBridge.LifecycleBinder.postStartedFiltered((ActivityLifecycleBridge.LifecycleBinder) target, id, key, (String) extra);
				return;
			default: {
				Handler handler = ActivityLifecycleBridge.mainHandler;
				ActivityLifecycleBridge.dispatchFocused(id, key, target, (IBinder) extra);
			}
		}
	}
}
