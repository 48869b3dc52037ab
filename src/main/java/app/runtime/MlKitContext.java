/*
 * Holds the single process-wide ML Kit component runtime. initialize must be called exactly once,
 * before getInstance. It builds a Firebase ComponentRuntime from lazily discovered registrars,
 * adding the Context and this object as components, and get then looks up components in that
 * runtime.
 */
package app.runtime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.List;
import java.util.concurrent.Executor;

@KeepForSdk
public final class MlKitContext {
    @Nullable
    public ComponentRuntime runtime;

    @Nullable
    public static MlKitContext instance;

    public static final Object LOCK = new Object();

    @NonNull
    public static MlKitContext initialize(@NonNull Context context, @NonNull Executor executor) {
        synchronized (LOCK) {
            // A second initialize throws IllegalStateException instead of replacing the instance.
            Preconditions.checkState(instance == null, "MlKitContext is already initialized");
            MlKitContext internalContext = new MlKitContext();
            instance = internalContext;
            // The application context is registered when available, otherwise the given context.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }

            // Registrars are discovered for MlKitComponentDiscoveryService and loaded lazily
            // through providers.
            List<Provider<ComponentRegistrar>> unprocessedLazyRegistrars = ComponentDiscovery.forContext(context, MlKitComponentDiscoveryService.class).discoverLazy();
            ComponentRuntime componentRuntime = ComponentRuntime.builder(executor)
                    .addLazyComponentRegistrars(unprocessedLazyRegistrars)
                    .addComponent(Component.of(context, Context.class))
                    .addComponent(Component.of(internalContext, MlKitContext.class))
                    .build();
            internalContext.runtime = componentRuntime;
            // Eager components are created now rather than on first lookup.
            componentRuntime.initializeEagerComponents(true);
            return instance;
        }
    }

    @KeepForSdk
    @NonNull
    public static MlKitContext getInstance() {
        synchronized (LOCK) {
            // Calling before initialize throws IllegalStateException.
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            return (MlKitContext) Preconditions.checkNotNull(instance);
        }
    }

    @KeepForSdk
    @NonNull
    public final <T> T get(@NonNull Class<T> anInterface) {
        // Fails once the static instance no longer refers to this object.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(runtime);
        return (T) runtime.get(anInterface);
    }
}
