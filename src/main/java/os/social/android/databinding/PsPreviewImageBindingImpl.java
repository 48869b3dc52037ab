/*
 * The concrete preview binding, with no variables and no view updates. executeBindings only resets
 * the dirty flag that invalidateAll raises, so after one pass hasPendingBindings returns false.
 * The static table sends preview_image to slot 1.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.widget.photoview.PhotoView;

public class PsPreviewImageBindingImpl extends PsPreviewImageBinding  {

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(os.social.android.R.id.preview_image, 1);
    }

    /**
     * Nonzero while a rebind is pending. It is read and written only under this object's lock.
     */
    public long mDirtyFlags;

    public PsPreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, PhotoView previewImage) {
        super(bindingComponent, root, previewImage);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Raising the flag before requestRebind makes hasPendingBindings report true until the
            // pass runs.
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
        // This returns true for any id, though nothing is kept.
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
}
