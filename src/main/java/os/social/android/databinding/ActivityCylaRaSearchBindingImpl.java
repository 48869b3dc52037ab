/*
 * Binds the search layout to the seven view fields of ActivityCylaRaSearchBinding. The public
 * constructor maps 11 slots from the view tree. The private constructor casts the needed slots
 * into fields, clears the root's tag, registers on the root and calls invalidateAll, which sets
 * bit 0x1 and requests a rebind. executeBindings only clears the flags, because the layout binds
 * no values.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.widget.ClearEditText;
import os.social.widget.refresh.SmartRefreshLayout;

public class ActivityCylaRaSearchBindingImpl extends ActivityCylaRaSearchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 5 and 6 (ivBG, space, tvHistory) are mapped but kept in no field; with the root
        // at 0, the highest slot of 10 makes 11 entries.
        sViewsWithIds.put(R.id.ivBG, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.tvHistory, 6);
        sViewsWithIds.put(R.id.groupHistory, 7);
        sViewsWithIds.put(R.id.ivClear, 8);
        sViewsWithIds.put(R.id.srlSearch, 9);
        sViewsWithIds.put(R.id.rvSearch, 10);
    }

    public ActivityCylaRaSearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityCylaRaSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes searchEdit (3), historyGroup (7), clearIcon (8), searchList (10),
        // searchRefresh (9), statusBar (2) and cancelText (4), so the slot numbers here must track
        // the table above.
        super(bindingComponent, root
            , (ClearEditText) bindings[3]
            , (Group) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[9]
            , (View) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when they
        // write them.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
