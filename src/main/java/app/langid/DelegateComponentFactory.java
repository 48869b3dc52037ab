/*
 * Builds the DelegatingIdentifier component. It copies every IdentifierFactory registered in the
 * container into a list and requires at least one. It then sorts the list with DelegateComparator
 * and wraps the first entry together with the container's Context.
 */
package app.langid;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Provides the language id implementation bridge {@link DelegatingIdentifier}.
 */
public final class DelegateComponentFactory
		implements ComponentFactory {

	public static final DelegateComponentFactory INSTANCE = new DelegateComponentFactory();

	@Override
	public Object create(ComponentContainer container) {
		ArrayList creators = new ArrayList<>(container.setOf(IdentifierFactory.class));
		// An empty set fails here with an IllegalStateException carrying this message, instead of
		// an index error at get(0).
		Preconditions.checkState(!creators.isEmpty(), "No delegate creator registered.");
		// DelegateComparator returns 0 for every pair and Collections.sort is stable, so the order
		// is unchanged and get(0) is the set's first element.
		Collections.sort(creators, DelegateComparator.INSTANCE);
		return new DelegatingIdentifier(container.get(Context.class), (IdentifierFactory) creators.get(0));
	}
}
