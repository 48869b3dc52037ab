/*
 * Keeps one Firebase Provider given at construction; nothing is fetched from it here.
 */
package app.runtime;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.inject.Provider;

@KeepForSdk
public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(@NonNull Provider provider) {
        this.provider = provider;
    }
}
