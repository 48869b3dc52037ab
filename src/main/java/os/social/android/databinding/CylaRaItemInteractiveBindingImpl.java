/*
 * Binds an interactive item from views passed in directly and keeps a pending-rebind mark in
 * dirtyFlags, which invalidateAll sets to 1 and executeBindings clears, both under the instance
 * lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemInteractiveBindingImpl extends CylaRaItemInteractiveBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Only the icon, tag and title ids get slots 1 to 3; rootLayout has no entry.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.iconIv, 1);
        viewIndexMap.put(R.id.tagTv, 2);
        viewIndexMap.put(R.id.titleTv, 3);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemInteractiveBindingImpl(View root, TextView tagTv, TextView titleTv,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent,
            ShapeableImageView iconIv) {
        // The arguments pass straight through in the same order, root first and component fifth.
        // No invalidateAll runs, so dirtyFlags starts at 0.
        super(root, tagTv, titleTv, rootLayout, bindingComponent, iconIv);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // answer reflects the latest completed change.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
            this.dirtyFlags = 0;
        }
    }
}
