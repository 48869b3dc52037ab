package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView;

/**
 * No variables and nothing to style, so executeBindings only clears the pending flag.
 */
public class CylaRaItemRedPacketListBindingImpl extends CylaRaItemRedPacketListBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        // Maps the one view id to slot 1.
        viewIds.put(os.social.android.R.id.redPacketView, 1);
    }
    public static final android.util.SparseIntArray sViewsWithIds = viewIds;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a pass pending. The rebind request follows outside the lock, so the monitor is
            // not held while it is scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    public CylaRaItemRedPacketListBindingImpl(DataBindingComponent bindingComponent, View root, CylaRaRedPacketView redPacketView) {
        super(bindingComponent, root, redPacketView);
    }

}
