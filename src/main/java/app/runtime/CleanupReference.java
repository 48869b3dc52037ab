/*
 * Phantom reference to a ChatBubbleCache that is put on the given queue once the cache is only
 * phantom reachable, carrying a set and a cleanup runnable for whoever drains the queue.
 */
package app.runtime;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {

    public final Set references;
    public final NoOpRunnable cleanup;

    public CleanupReference(ChatBubbleCache referent, ReferenceQueue referenceQueue,
                            Set references, NoOpRunnable cleanup) {
        super(referent, referenceQueue);
        this.references = references;
        this.cleanup = cleanup;
    }
}
