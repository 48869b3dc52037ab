/*
 * Concrete binding for the custom event room layout. The public two-argument constructor collects
 * the layout's views into an indexed array using the id table. The private constructor picks the
 * action and page views out of that array and requests the first rebind. After that, the binding
 * methods manage only the dirty flag, since no view is updated from data.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventPageView;

public class CylaRaFragmentCustomEventRoomBindingImpl extends CylaRaFragmentCustomEventRoomBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 2 (bottomView) is collected but not kept in a field, while indexes 1 and 3 become
        // pageView and actionView in the private constructor.
        sViewsWithIds.put(R.id.pageView, 1);
        sViewsWithIds.put(R.id.bottomView, 2);
        sViewsWithIds.put(R.id.actionView, 3);
    }

    public CylaRaFragmentCustomEventRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 4 covers index 0 and the three ids mapped to 1 through 3.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CylaRaFragmentCustomEventRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (CylaRaCustomEventActionView) bindings[3], (CylaRaCustomEventPageView) bindings[1]);
        // All flags are set first, then invalidateAll narrows them to 0x1 and requests a rebind.
        // As a result, hasPendingBindings reports true from here until executeBindings runs.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public CylaRaFragmentCustomEventRoomBindingImpl(DataBindingComponent bindingComponent, View root,
            CylaRaCustomEventActionView actionView, CylaRaCustomEventPageView pageView) {
        super(bindingComponent, root, actionView, pageView);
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
