package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemCustomEventUserAvatarBindingImpl extends CylaRaItemCustomEventUserAvatarBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Ids map to indexes 1 and 2. 0 is left free because get(int) returns it for an unmapped
        // id.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.avatarIv, 1);
        viewIndexMap.put(R.id.userCountTv, 2);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemCustomEventUserAvatarBindingImpl(DataBindingComponent bindingComponent,
            View root, ShapeableImageView avatarIv, TextView userCountTv) {
        super(bindingComponent, root, avatarIv, userCountTv);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write through, so a
        // concurrent change is seen.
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

    /**
     * Returns true for every id and value, null included, and keeps nothing.
     */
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
