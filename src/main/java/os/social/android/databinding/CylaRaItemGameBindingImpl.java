/*
 * Binds a game item from six views passed in directly and keeps a pending-rebind mark in
 * dirtyFlags, which invalidateAll sets and executeBindings clears under the instance lock.
 * viewIndexMap numbers the item's view ids 1 to 6 in the constructor's parameter order.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemGameBindingImpl extends CylaRaItemGameBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // sViewsWithIds below refers to this same SparseIntArray instance, so a put through either
        // name is seen through both.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivGame, 1);
        viewIndexMap.put(R.id.bgMask, 2);
        viewIndexMap.put(R.id.tagIv, 3);
        viewIndexMap.put(R.id.avatarIv, 4);
        viewIndexMap.put(R.id.avatarBgIv, 5);
        viewIndexMap.put(R.id.tvName, 6);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemGameBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView ivGame, ShapeableImageView bgMask, View tagIv, ShapeableImageView avatarIv,
            ImageView avatarBgIv, AppCompatTextView tvName) {
        // invalidateAll is not called here, so dirtyFlags starts at 0 and hasPendingBindings
        // returns false until something invalidates the binding.
        super(bindingComponent, root, ivGame, bgMask, tagIv, avatarIv, avatarBgIv, tvName);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no reference to the value.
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
