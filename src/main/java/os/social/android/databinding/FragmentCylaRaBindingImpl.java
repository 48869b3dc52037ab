/*
 * Concrete data binding for the room-list fragment layout. The public constructor builds a
 * three-slot array with mapBindings; the private one casts slots 1 and 2 into the fields, clears
 * slot 0's tag and invalidates. invalidateAll sets one dirty bit and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports that bit.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentCylaRaBindingImpl extends FragmentCylaRaBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // View ids mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.srlRoom, 1);
        sViewsWithIds.put(R.id.rvRoom, 2);
    }

    public FragmentCylaRaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 plus srlRoom at 1 and rvRoom at 2 from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCylaRaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the constructor takes rvRoom before srlRoom, the reverse
        // of their index order.
        this(bindingComponent, root, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        // Replaced by 1 when invalidateAll runs two statements later.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public FragmentCylaRaBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView rvRoom, SmartRefreshLayout srlRoom) {
        super(bindingComponent, root, rvRoom, srlRoom);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With only one flag bit, repeated invalidations leave the value at 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and reports success without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
        ) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
