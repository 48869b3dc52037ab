/*
 * Lazily creates one value per key through the subclass's create and returns that same value on
 * later calls.
 */
package app.runtime;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

@KeepForSdk
public abstract class InstanceCache<K, V> {
    @GuardedBy("instances")
    private final Map cache = new HashMap();

    @KeepForSdk
    @NonNull
    public V get(@NonNull K key) {
        // Check, create and put run under the map's lock, so create runs once per key and other
        // callers wait; containsKey also keeps a null result cached.
        synchronized (this.cache) {
            if (!this.cache.containsKey(key)) {
                V value = create(key);
                this.cache.put(key, value);
                return value;
            } else {
                return (V) this.cache.get(key);
            }
        }
    }

    @KeepForSdk
    @NonNull
    public abstract V create(@NonNull K key);
}
