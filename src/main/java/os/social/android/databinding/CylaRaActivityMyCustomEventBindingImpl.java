/*
 * Wires the custom event activity layout to its binding. The two-argument constructor maps the
 * layout into six slots and passes slots 1 to 5 to the parent fields. It then clears the root's
 * tag, stores this binding on the root and requests a pass. No values are bound, so
 * executeBindings only resets the dirty flags under this binding's lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;
import os.social.android.widget.AppBar;

public class CylaRaActivityMyCustomEventBindingImpl extends CylaRaActivityMyCustomEventBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.eventView, 3);
        sViewsWithIds.put(R.id.bottomView, 4);
        sViewsWithIds.put(R.id.actionView, 5);
    }

    public CylaRaActivityMyCustomEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 for the root plus the five ids in the table.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CylaRaActivityMyCustomEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (CylaRaCustomEventActionView) bindings[5], (AppBar) bindings[2], (CylaRaCustomEventTabPagerView) bindings[3], (View) bindings[4], (View) bindings[1]);
        // invalidateAll at the end of this constructor sets the flags to 0x1, so this all-ones
        // value lasts only until then.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    /**
     * Stores views only; this path leaves mDirtyFlags at 0 and requests no pass.
     */
    public CylaRaActivityMyCustomEventBindingImpl(DataBindingComponent bindingComponent, View root,
            CylaRaCustomEventActionView actionView, AppBar appBar, CylaRaCustomEventTabPagerView eventView,
            View bottomView, View statusBar) {
        super(bindingComponent, root, actionView, appBar, eventView, bottomView, statusBar);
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
