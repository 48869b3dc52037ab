package app.scoped;

import com.google.firebase.perf.FirebasePerformance_Factory;

import inject.Provider;

/**
 * A Scoped provider will provide a singleton instance of {@code T} that is scoped to be unique per
 * instantiation of the factory.
 */
public final class ScopedProvider<T>
		implements Provider<T> {
	/**
	 * Private sentinel that no factory can return, so even a null result can be stored.
	 */
	public static final Object UNINITIALIZED = new Object();

	public volatile FirebasePerformance_Factory factory;
	public volatile Object value = UNINITIALIZED;

	@Override
	public T get() {
		T result = (T) this.value;
		// Once value stops being the sentinel, get returns it without locking.
		if (result == UNINITIALIZED) {
			synchronized (this) {
				result = (T) this.value;
				if (result == UNINITIALIZED) {
					result = (T) this.factory.get();
					// factory.get may re-enter get and store a value itself; a different value
					// there means a dependency cycle.
					Object value = this.value;
					if (value != UNINITIALIZED) {
						if (value != result) {
							throw new IllegalStateException("Scoped provider was invoked recursively returning "
									+ "different results: " + value + " & " + result + ". This is likely due to a " +
									"circular dependency.");
						} else {
							this.value = result;
							// Dropping the factory lets it be collected once the value is stored.
							this.factory = null;
						}
					} else {
						this.value = result;
						this.factory = null;
					}
				}
			}
		}
		return result;
	}
}
