/*
 * Builds the mic-mode binding from an inflated root. The two-argument constructor passes the root,
 * a slot count of 6 and the id table to BindingAccess.mapBindings, and the private constructor
 * casts slots 1, 5 and 4 into vLine, the list and aLine. It then clears the tag on slot 0,
 * registers the root through BindingAccess and calls invalidateAll. dirtyFlags is the rebind state
 * used by the overridden methods, always accessed under the instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class DialogCylaRaMicModeBindingImpl extends DialogCylaRaMicModeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Another name for viewIdMap; both refer to one table.
     */
    public static final SparseIntArray sViewsWithIds = viewIdMap;
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public DialogCylaRaMicModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 6 covers indices 0 to 5, one past the highest id index.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private DialogCylaRaMicModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: rvRoomModel is 5 in the table, so bindings[5] becomes the RecyclerView, and
        // a_line is 4, so bindings[4] becomes aLine; slots 2 and 3 (s_line, tvTitle) are not
        // stored.
        this(bindingComponent, root, (View) bindings[1], (RecyclerView) bindings[5], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Called after the views are stored and the root is registered, so the first pass sees a
        // complete binding.
        invalidateAll();
    }

    /**
     * Takes views that are already built; this path skips mapping, root tagging and invalidateAll.
     */
    public DialogCylaRaMicModeBindingImpl(DataBindingComponent component, View view, View view2, RecyclerView list, View view3) {
        super(component, view, view2, list, view3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind, so it only resets the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the queued pass finds a nonzero flag.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Any variable id is accepted and the object is discarded.
        return true;
    }

    static {
        viewIdMap.put(R.id.v_line, 1);
        viewIdMap.put(R.id.s_line, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.a_line, 4);
        viewIdMap.put(R.id.rvRoomModel, 5);
    }
}
