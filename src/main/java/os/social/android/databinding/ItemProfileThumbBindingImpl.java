/*
 * Concrete binding for the thumbnail item layout. The mapper constructor has mapBindings place the
 * image at slot 1, casts it into the base field, clears the root's tag, attaches this binding to
 * the root and queues a pass. That pass only resets the dirty flag, as there is no variable or
 * observed field to read.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class ItemProfileThumbBindingImpl extends ItemProfileThumbBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ivImage to slot 1; mapBindings is told 2 slots so index 1 exists.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Marks the binding clean; no view changes here.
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
                // Bit 0 is the only flag, set ahead of requestRebind so the scheduled pass sees
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since nothing is observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ItemProfileThumbBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView image) {
        super(bindingComponent, root, image);
    }

    public ItemProfileThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private ItemProfileThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing ivImage would leave slot 1 null and the field null despite its NonNull mark.
        this(bindingComponent, root, (ShapeableImageView) bindings[1]);
    }
}
