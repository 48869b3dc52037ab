/*
 * Creates the room-type binding from an inflated root. BindingAccess.mapBindings gets the root, a
 * slot count of 6 and the id table, and the private constructor casts slots 1, 5 and 4 into vLine,
 * the RecyclerView and aLine. It then clears the tag on slot 0, registers the root through
 * BindingAccess and calls invalidateAll. Rebind state lives in dirtyFlags, guarded by the instance
 * lock in every override.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class DialogCylaRaTypeBindingImpl extends DialogCylaRaTypeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Shares the viewIdMap instance; it is not a separate table.
     */
    public static final SparseIntArray sViewsWithIds = viewIdMap;
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public DialogCylaRaTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots span indices 0 to 5; the table uses 1 to 5.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private DialogCylaRaTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: rvRoomType maps to 5, so bindings[5] becomes the list, and a_line maps to 4,
        // giving aLine; s_line and tvTitle in slots 2 and 3 are not kept.
        this(bindingComponent, root, (View) bindings[1], (RecyclerView) bindings[5], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Runs last so the first rebind sees the stored views and the registered root.
        invalidateAll();
    }

    /**
     * Accepts views that are already built and does no mapping, tagging or invalidation.
     */
    public DialogCylaRaTypeBindingImpl(DataBindingComponent component, View view, View view2, RecyclerView list, View view3) {
        super(component, view, view2, list, view3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; only the flag returns to 0.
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
            // Set under the lock before requestRebind, so the scheduled pass reads a nonzero
            // value.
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
        // Any variable id reads as set, and the value is not kept.
        return true;
    }

    static {
        viewIdMap.put(R.id.v_line, 1);
        viewIdMap.put(R.id.s_line, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.a_line, 4);
        viewIdMap.put(R.id.rvRoomType, 5);
    }
}
