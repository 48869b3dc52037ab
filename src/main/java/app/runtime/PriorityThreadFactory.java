/*
 * ThreadFactory that wraps every runnable in an f4.d_2 built with the value 5, then lets the
 * delegate factory create the thread around that wrapper.
 */
package app.runtime;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;

    public PriorityThreadFactory(ThreadFactory factory) {
        this.delegate = factory;
    }


    @Override
    public final Thread newThread(Runnable runnable) {
        f4.d_2 safeRunnable = new f4.d_2(runnable, 5);
        return this.delegate.newThread(safeRunnable);
    }
}
