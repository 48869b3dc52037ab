/*
 * Holds one process-wide HashMap, created the first time Holder.instance is read, since the JVM
 * runs Holder's static initializer only once.
 */
package identity;

import java.util.HashMap;

public final class SharedStore {
    public static final class Holder {
        public static final SharedStore instance;
        static {
            SharedStore store = new SharedStore();
            store.entries = new HashMap<>();
            instance = store;
        }
    }

    public HashMap entries;
}
