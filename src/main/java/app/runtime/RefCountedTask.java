/*
 * Base class giving each subclass instance an atomic counter starting at 0, an atomic flag
 * starting false, and its own SerialExecutor.
 */
package app.runtime;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForSdk
public abstract class RefCountedTask {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);

    @NonNull
    @KeepForSdk
    public final SerialExecutor executor = new SerialExecutor();
}
