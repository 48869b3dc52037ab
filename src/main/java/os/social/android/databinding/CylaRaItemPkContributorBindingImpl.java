/*
 * Binds a contributor entry from three views passed in directly and keeps whether a rebind is
 * pending in dirtyFlags, guarded by the instance lock. viewIndexMap numbers avatarIv, borderIv and
 * numberTv 1 to 3.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemPkContributorBindingImpl extends CylaRaItemPkContributorBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.avatarIv, 1);
        viewIndexMap.put(R.id.borderIv, 2);
        viewIndexMap.put(R.id.numberTv, 3);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemPkContributorBindingImpl(View root, ImageView borderIv, TextView numberTv,
            DataBindingComponent bindingComponent, ShapeableImageView avatarIv) {
        // dirtyFlags stays 0 after construction because nothing here invalidates, so a caller that
        // needs an initial rebind must call invalidateAll.
        super(root, borderIv, numberTv, bindingComponent, avatarIv);
    }
    @Override
    public final boolean hasPendingBindings() {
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
                // requestRebind below runs outside this block, after the mark can be seen by
                // hasPendingBindings.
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
            // Clearing the mark is all the binding work there is; no view is touched.
            this.dirtyFlags = 0;
        }
    }
}
