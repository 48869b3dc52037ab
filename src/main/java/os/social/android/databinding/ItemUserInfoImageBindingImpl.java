/*
 * Concrete binding for an image item with a delete icon. mapBindings puts the image at slot 1 and
 * the icon at slot 2, the private constructor swaps them into the base's order, and the public one
 * tags the root and queues a first pass. There are no variables or observed fields, so a pass only
 * clears the dirty flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class ItemUserInfoImageBindingImpl extends ItemUserInfoImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ivImage goes to slot 1 and ivDel to slot 2; mapBindings is given 3 slots so index 2
        // exists.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.ivDel, 2);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only marks the binding clean.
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
                // Bit 0 set ahead of requestRebind so the pass finds it.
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
        // Accepts any ID and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public ItemUserInfoImageBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView deleteIcon,
            ShapeableImageView image) {
        super(bindingComponent, root, deleteIcon, image);
    }

    public ItemUserInfoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
        // Clears the root's inflation tag before setRootTag attaches this binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private ItemUserInfoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the ivDel view, comes first because the base takes deleteIcon before image.
        this(bindingComponent, root, (AppCompatImageView) bindings[2], (ShapeableImageView) bindings[1]);
    }
}
