/*
 * Concrete binding for the gift board mic user item whose methods only manage the dirty flag:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it. Its one
 * constructor takes the four views directly, so the caller supplies them rather than having them
 * looked up through the id table.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class CylaRaGiftBoardItemMicUserBindingImpl extends CylaRaGiftBoardItemMicUserBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 1 to 4 run avatar, border, mic text, mic image. This differs from the
        // constructor's argument order of avatar, border, mic image, mic text.
        sViewsWithIds.put(R.id.avatarIV, 1);
        sViewsWithIds.put(R.id.borderIv, 2);
        sViewsWithIds.put(R.id.micTV, 3);
        sViewsWithIds.put(R.id.micIv, 4);
    }

    public CylaRaGiftBoardItemMicUserBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView avatarIv, ImageView borderIv, ImageView micIv, TextView micTv) {
        super(bindingComponent, root, avatarIv, borderIv, micIv, micTv);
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
