/*
 * Concrete floating-layout binding that finds its views in an inflated root and sets the root's
 * background once per invalidation. Construction maps the tree into a four-slot array and hands
 * slots 1, 3 and 0 to the avatar, close and root fields. It then tags the root and calls
 * invalidateAll. The next executeBindings snapshots and clears the dirty flag, then passes the
 * Navy110 color to ShapeStyler for rootLayout.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutCylaRaFloatBindingImpl extends LayoutCylaRaFloatBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIV, 1);
        sViewsWithIds.put(R.id.livingLAV, 2);
        sViewsWithIds.put(R.id.closeIV, 3);
    }

    public LayoutCylaRaFloatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots span indexes 0 to 3, and 3 is the largest value in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutCylaRaFloatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0]);
        // Every bit is set here, then invalidateAll narrows the flags to 0x1 and requests a
        // rebind.
        mDirtyFlags = -1L;
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public LayoutCylaRaFloatBindingImpl(DataBindingComponent bindingComponent, View root, ImageView avatarIV,
            ImageView closeIV, ConstraintLayout rootLayout) {
        super(bindingComponent, root, avatarIV, closeIV, rootLayout);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, and the styling works from the copy
            // outside it. An invalidateAll that arrives during the styling therefore sets the flag
            // again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x1 is set by invalidateAll: restyle the root background
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.rootLayout, getColorFromResource(this.rootLayout, R.color.Navy110), 0, 0.0F, 0.0F, 100.0F, 100.0F, 30.0F, 100.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }

    public long mDirtyFlags;
}
