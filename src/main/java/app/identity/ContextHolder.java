/*
 * Singleton storing an application context, created when the nested holder class is first
 * initialized.
 */
package app.identity;

import android.content.Context;

public final class ContextHolder {
    public Context appContext;

    public static final class InstanceHolder {
        public static final ContextHolder INSTANCE = new ContextHolder();
    }
}
