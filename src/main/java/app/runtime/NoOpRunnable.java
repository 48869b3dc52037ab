/*
 * Runnable that does nothing, for spots needing a callback with no action.
 */
package app.runtime;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
        // NoOP
    }
}
