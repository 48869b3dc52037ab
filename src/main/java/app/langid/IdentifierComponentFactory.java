/*
 * Builds the LanguageIdentifierImpl.a_2 component by fetching the DelegatingIdentifier and
 * ProviderHolder from the container and passing both to its constructor.
 */
package app.langid;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import app.runtime.ProviderHolder;

/**
 * Creates the {@code LanguageIdentifierImpl.a_2} component from the delegating identifier and the provider holder.
 */
public final class IdentifierComponentFactory
		implements ComponentFactory {

	/**
	 * One shared instance is enough because the factory keeps no state between calls.
	 */
	public static final IdentifierComponentFactory INSTANCE = new IdentifierComponentFactory();

	@Override
	public Object create(ComponentContainer container) {
		return new LanguageIdentifierImpl.a_2(container.get(DelegatingIdentifier.class),
				container.get(ProviderHolder.class));
	}
}
