/*
 * Holds process-wide IM state in one lazily built object: visitor id, optional clock override,
 * connection config, message, session and contact caches, and active listeners. Both instance and
 * INSTANCE_HOLDER.getInstance() return that same object.
 */
package os.android.im.v1

import im.observer.FamilyConfig
import common.ImListener
import common.MessageCache
import im.observer.SessionConfig
import java.util.Collections
import java.util.LinkedHashSet
import os.android.im.request.data.ConnectionConfig

class ImClientState private constructor() {
    @Volatile
    var visitorId: String? = null

    /**
     * When set, TimeUtils.currentTime reads the clock from it instead of the system.
     */
    @Volatile
    var timeProvider: (() -> Long)? = null

    @Volatile
    var connectionConfig: ConnectionConfig? = null

    val messageCache = MessageCache()

    val sessionCache = SessionConfig()

    val contactCache = FamilyConfig()

    var imClient: (() -> Any?)? = null

    /**
     * The synchronized wrapper makes add and remove thread-safe and LinkedHashSet keeps insertion
     * order without duplicates, but iterating still needs a lock on the set.
     */
    val activeListeners: MutableSet<ImListener> =
        Collections.synchronizedSet(LinkedHashSet())

    class InstanceHolder {
        @Volatile
        private var instance: ImClientState? = null
        // The volatile read skips the lock once built, and the recheck inside synchronized stops
        // two racing threads from each creating an instance.
        fun getInstance(): ImClientState {
            if (instance != null) {
                return instance!!
            }

            synchronized(this) {
                if (instance != null) {
                    return instance!!
                }
                instance = ImClientState()
                return instance!!
            }
        }
    }

    companion object {
        val INSTANCE_HOLDER =
            InstanceHolder()

        @JvmStatic
        val instance: ImClientState
            get() = INSTANCE_HOLDER.getInstance()
    }
}
