/*
 * Concrete binding for the album item layout. mapBindings finds the image by ID, the private
 * constructor casts it into the base field, and the public constructor then tags the root and
 * queues a first pass. No variable or observed field exists, so a pass only clears the dirty flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class ItemProfileAlbumBindingImpl extends ItemProfileAlbumBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // ivImage goes to slot 1; the count of 2 later given to mapBindings sizes the array for
        // slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flag is the whole pass and hasPendingBindings turns
            // false.
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind so the scheduled pass finds work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any ID, though the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    public ItemProfileAlbumBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView image) {
        super(bindingComponent, root, image);
    }

    public ItemProfileAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
        // Clears the root's plain tag from inflation; setRootTag then attaches this binding to the
        // root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private ItemProfileAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShapeableImageView) bindings[1]);
    }
}
