/*
 * Lets DelegatingIdentifier obtain its ThickLanguageIdentifier without knowing how it is built;
 * DelegateComponentFactory picks one registered implementation.
 */
package app.langid;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import model.ModelOptions;

/**
 * Creates the {@link ThickLanguageIdentifier} that {@link DelegatingIdentifier} delegates to.
 */
@KeepForSdk
public interface IdentifierFactory {

	/**
	 * Called on the worker thread while the identifier's delegate is still null, with its stored
	 * context and options.
	 */
	@KeepForSdk
	@NonNull
	ThickLanguageIdentifier create(@NonNull Context context, @NonNull ModelOptions options);
}
