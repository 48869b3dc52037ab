/*
 * Forwards a stored id, key and untyped target to one ActivityLifecycleBridge dispatch method.
 * Type 0 calls dispatchStarted, type 1 calls dispatchDestroyed, and any other value calls
 * dispatchCreated.
 */
package app.lifecycle;

import android.os.Handler;

public final class ClientCallTask
		implements Runnable {

	public final int type;
	public final int id;
	public final String key;
	public final Object target;

	public ClientCallTask(int id, String key, Object target, int type) {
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

		// Type 2, or any value besides 0 and 1 such as -1, reaches dispatchCreated through the
		// default branch.
		switch (type) {
			case 0: {
				Handler handler = ActivityLifecycleBridge.mainHandler;
				ActivityLifecycleBridge.dispatchStarted(id, key, app);
				return;
			}
			case 1: {
				Handler handler = ActivityLifecycleBridge.mainHandler;
				ActivityLifecycleBridge.dispatchDestroyed(id, key, app);
				return;
			}
			default: {
				Handler handler = ActivityLifecycleBridge.mainHandler;
				ActivityLifecycleBridge.dispatchCreated(id, key, app);
			}
		}
	}
}
