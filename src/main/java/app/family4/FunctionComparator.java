/*
 * Adapts a Kotlin two-argument function into a java.util.Comparator: the sign of the Number it
 * returns sets the order of the two arguments.
 */
package app.family4;

import java.util.Comparator;

import os.social.android.family.view.FamilyEnterRoomView;

public final class FunctionComparator implements Comparator {
    public final kotlin.jvm.functions.Function2 function;

    public FunctionComparator(kotlin.jvm.functions.Function2 function) {
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = FamilyEnterRoomView.INITIAL_STATE;
        // The function must return a Number; intValue truncates, so a result of 0.5 counts as
        // equal.
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
