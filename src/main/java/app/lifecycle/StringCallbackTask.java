/*
 * Posts one LifecycleBinder event with the stored binder, key and value, without an id. Type 0
 * calls postPausedRemote, type 1 calls postResumed, and any other type calls postDestroyedRemote.
 */
package app.lifecycle;

public final class StringCallbackTask
		implements Runnable {

	public final int type;
	public final ActivityLifecycleBridge.LifecycleBinder binder;
	public final String key;
	public final String value;

	/**
	 * Type is the second parameter here, unlike the sibling tasks where it comes last.
	 */
	public StringCallbackTask(ActivityLifecycleBridge.LifecycleBinder lifecycleBinder, int type, String key, String value) {
		this.type = type;
		this.binder = lifecycleBinder;
		this.key = key;
		this.value = value;
	}

	@Override
	public void run() {
		switch (this.type) {
			case 0:
				ActivityLifecycleBridge.LifecycleBinder.postPausedRemote(this.binder, this.key, this.value);
				return;
			case 1:
				ActivityLifecycleBridge.LifecycleBinder.postResumed(this.binder, this.key, this.value);
				return;
			default:
				ActivityLifecycleBridge.LifecycleBinder.postDestroyedRemote(this.binder, this.key, this.value);
		}
	}
}
