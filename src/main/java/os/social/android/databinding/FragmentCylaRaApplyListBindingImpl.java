/*
 * Concrete data binding for the apply-list fragment layout. The public constructor asks
 * mapBindings for a four-slot array; the private one casts slots 1 to 3 into the button, list and
 * refresh fields and then marks the binding dirty. invalidateAll sets the single dirty bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set. No view is changed by a rebind.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentCylaRaApplyListBindingImpl extends FragmentCylaRaApplyListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // View ids mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.srlMember, 1);
        sViewsWithIds.put(R.id.rvMember, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
    }

    public FragmentCylaRaApplyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size: slot 0 plus the three ids in sViewsWithIds, which place
        // srlMember at 1, rvMember at 2 and btnConfirm at 3.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCylaRaApplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatButton) bindings[3], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        // invalidateAll overwrites this with 1 two statements later, so -1 lasts only between the
        // two.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public FragmentCylaRaApplyListBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatButton btnConfirm, RecyclerView rvMember, SmartRefreshLayout srlMember) {
        super(bindingComponent, root, btnConfirm, rvMember, srlMember);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so any number of invalidations leaves the flags at exactly
                // 1.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule executeBindings, which clears the flag
        // again.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes in invalidateAll and
            // executeBindings, so a check from another thread sees a settled value.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
        ) {
        // Returning false means no observed change ever marks this binding dirty; only
        // invalidateAll does.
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
