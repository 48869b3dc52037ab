package app.langid;

import java.util.Comparator;

/**
 * Orders delegate creators; every creator currently ranks the same.
 */
public final class DelegateComparator
		implements Comparator {

	public static final DelegateComparator INSTANCE = new DelegateComparator();

	@Override
	public int compare(Object lhs, Object rhs) {
		// The getClass calls throw on null arguments; every non-null pair compares equal.
		IdentifierFactory lCreator = (IdentifierFactory) lhs;
		((IdentifierFactory) rhs).getClass();
		lCreator.getClass();
		return 0;
	}
}
