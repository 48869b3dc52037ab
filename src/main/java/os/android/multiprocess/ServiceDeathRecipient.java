/*
 * When the watched binder dies, removes the entry under its key from OSService's bindersByName map
 * and logs a warning; the removal locks that map first.
 */
package os.android.multiprocess;

import android.os.IBinder;

import app.log.AppLog;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {

	public final String key;

	public ServiceDeathRecipient(final String key) {

		this.key = key;
	}

	// Drops the dead binder from the service's registry.
	@Override
	public final void
	binderDied() {
		final String key = this.key;

		AppLog.INSTANCE.warn("FService", "binder " + key + " died");

		synchronized (OSService.Companion.getBindersByName()) {

			OSService.Companion.getBindersByName().remove(key);
		}
	}
}
