/*
 * Binds a music item from four views passed in directly and keeps a pending-rebind mark in
 * dirtyFlags under the instance lock. invalidateAll sets the mark and requests a rebind, and
 * executeBindings clears it without writing any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemMusicBindingImpl extends CylaRaItemMusicBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // The ids are ivCover, tvName and ivTop, not coverIv, nameTv and topIv as the fields are
        // named, and rootLayout has no entry.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivCover, 1);
        viewIndexMap.put(R.id.tvName, 2);
        viewIndexMap.put(R.id.ivTop, 3);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemMusicBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, ShapeableImageView coverIv, AppCompatImageView topIv,
            AppCompatTextView nameTv) {
        // No mapping or invalidateAll happens here, so the caller supplies every view and
        // dirtyFlags starts at 0.
        super(bindingComponent, root, rootLayout, coverIv, topIv, nameTv);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The result is false for every field, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
