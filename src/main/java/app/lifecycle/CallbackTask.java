/*
 * Forwards a stored id, key and untyped target to ActivityLifecycleBridge. Type 0 calls
 * dispatchStopped and any other type calls dispatchPaused.
 */
package app.lifecycle;

import android.os.Handler;

public final class CallbackTask
		implements Runnable {

	public final int type;
	public final int id;
	public final String key;
	public final Object target;

	public CallbackTask(int id, String key, Object target, int type) {
		this.type = type;
		this.id = id;
		this.key = key;
		this.target = target;
	}

	@Override
	public void run() {
		int id = this.id;
		Object app = this.target;
		String key = this.key;

		// Every non-zero type, including negative ones, selects the paused dispatch.
		switch (type) {
			case 0: {
				Handler handler = ActivityLifecycleBridge.mainHandler;
				ActivityLifecycleBridge.dispatchStopped(id, key, app);
				return;
			}
			default: {
				Handler handler = ActivityLifecycleBridge.mainHandler;
				ActivityLifecycleBridge.dispatchPaused(id, key, app);
			}
		}
	}
}
