/*
 * Concrete binding for the game room banner layout, with no bound data. The two-argument
 * constructor gathers the views into an indexed array, and the private one takes the content text
 * view from index 1 and starts the first rebind. The remaining methods only set, test or clear the
 * dirty flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class CylaRaGameRoomBannerBindingImpl extends CylaRaGameRoomBannerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentTv, 1);
    }

    public CylaRaGameRoomBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are two slots: index 0 holds the view whose tag is cleared below, and index 1
        // holds contentTv as mapped in the id table.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CylaRaGameRoomBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[1]);
        // Every bit is set first; invalidateAll then sets exactly 0x1 and requests a rebind. This
        // leaves a pending binding that executeBindings clears.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public CylaRaGameRoomBannerBindingImpl(DataBindingComponent bindingComponent, View root, TextView contentTv) {
        super(bindingComponent, root, contentTv);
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
