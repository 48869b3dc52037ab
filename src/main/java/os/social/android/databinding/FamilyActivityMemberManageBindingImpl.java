/*
 * Binds the member manage layout without any expressions: the public constructor maps four slots,
 * keeps the list and the divider, tags the root and sets the dirty bit. executeBindings then only
 * clears that bit, so hasPendingBindings returns to false without any view being touched.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class FamilyActivityMemberManageBindingImpl extends FamilyActivityMemberManageBinding  {

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyActivityMemberManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four slots, 0 to 3; the id map fills 1 to 3, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FamilyActivityMemberManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 3 (the rv id) becomes memberRecyclerView and slot 1 (the statusBar id) becomes
        // dividerView; slot 2, the app bar, is not kept.
        this(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.view.View) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    // view ids mapped to their binding indexes
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public FamilyActivityMemberManageBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView memberRecyclerView, View dividerView) {
        super(bindingComponent, root, memberRecyclerView, dividerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 and calling requestRebind schedules executeBindings, which is
                // where the bit is cleared.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
