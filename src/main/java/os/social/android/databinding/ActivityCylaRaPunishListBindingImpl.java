/*
 * Binds the punishment list layout to its four view fields. The two-argument constructor maps the
 * view tree into 5 slots. The private constructor casts them into fields, marks every flag dirty,
 * registers the binding on the root and invalidates it. Later invalidateAll calls set the single
 * bit 0x1 and request a rebind, and executeBindings just clears it, since nothing in the layout is
 * bound to data.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class ActivityCylaRaPunishListBindingImpl extends ActivityCylaRaPunishListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold statusBar, appBar, the refresh layout and the list; appBar has no
        // field, and slot 0 is the root.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.srlPunish, 3);
        sViewsWithIds.put(R.id.rvPunish, 4);
    }

    public ActivityCylaRaPunishListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityCylaRaPunishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass: root (0), list (4), refresh layout (3), status bar
        // (1).
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (View) bindings[1]);
        mDirtyFlags = -1L;
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    /**
     * Takes the views already resolved, and the private constructor delegates to it after casting
     * the slots.
     */
    public ActivityCylaRaPunishListBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, RecyclerView punishList, SmartRefreshLayout punishRefresh, View statusBar) {
        super(bindingComponent, root, rootLayout, punishList, punishRefresh, statusBar);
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
