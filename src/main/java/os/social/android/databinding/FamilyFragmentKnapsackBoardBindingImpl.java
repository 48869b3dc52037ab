/*
 * Binding for the knapsack board fragment layout with no views held as fields. The two-argument
 * constructor registers zero local fields, tags the root and sets the single dirty bit. Each later
 * pass only clears that bit, since there is nothing to apply.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class FamilyFragmentKnapsackBoardBindingImpl extends FamilyFragmentKnapsackBoardBinding {

    /** The data-binding mapper's constructor (the board's views have no fields; the fragment finds them by id). */
    public FamilyFragmentKnapsackBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so no field is observed. The component is passed as the Object
        // parameter.
        this(bindingComponent, root, 0);
        // Tags the root so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(os.social.android.R.id.giftBN, 1);
        sViewsWithIds.put(os.social.android.R.id.emptyIV, 2);
        sViewsWithIds.put(os.social.android.R.id.emptyTV, 3);
        sViewsWithIds.put(os.social.android.R.id.operationCL, 4);
        sViewsWithIds.put(os.social.android.R.id.sendTV, 5);
    }

    /**
     * Only forwards to the parent. Tagging and the first rebind request come from the two-argument
     * constructor.
     */
    public FamilyFragmentKnapsackBoardBindingImpl(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, set under the lock that executeBindings clears it under.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so pending means only a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared. Any id returns true and the value is ignored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass clears the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
