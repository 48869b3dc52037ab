/*
 * Posts one LifecycleBinder event built from the stored binder, id, key and value. Type 0 calls
 * postDestroyed and any other type calls postCreatedFiltered.
 */
package app.lifecycle;

public final class PairCallbackTask
		implements Runnable {

	public final int type;

	public final ActivityLifecycleBridge.LifecycleBinder binder;

	public final int id;

	public final String key;

	public final String value;

	public PairCallbackTask(ActivityLifecycleBridge.LifecycleBinder lifecycleBinder, int id, String key, String value, int type) {
		this.type = type;
		this.binder = lifecycleBinder;
		this.id = id;
		this.key = key;
		this.value = value;
	}

	@Override
	public void run() {
		// Only 0 selects the destroyed post, so types 1 and 7 both reach postCreatedFiltered.
		switch (this.type) {
			case 0:
				ActivityLifecycleBridge.LifecycleBinder.postDestroyed(this.binder, this.id, this.key, this.value);
				return;
			default:
				ActivityLifecycleBridge.LifecycleBinder.postCreatedFiltered(this.binder, this.id, this.key, this.value);
		}
	}
}
