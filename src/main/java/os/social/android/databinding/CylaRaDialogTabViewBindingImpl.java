/*
 * Data binding for a layout with a background view and an icon, whose only work is to style the
 * background once a rebind is requested. invalidateAll sets bit 0x1 in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the object lock and, if that bit
 * was set, applies the shape background. hasPendingBindings reads the same flags, so mDirtyFlags
 * is the only state the three methods share.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class CylaRaDialogTabViewBindingImpl extends CylaRaDialogTabViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iconIv, 2);
    }

    public CylaRaDialogTabViewBindingImpl(DataBindingComponent bindingComponent, View root, View backgroundView,
            ImageView iconIv) {
        super(bindingComponent, root, backgroundView, iconIv);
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
            // The flags are read and cleared together under the lock, so an invalidateAll that
            // arrives while the background is being styled is kept for the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the transparent and Black_55 color resources, resolved against
            // backgroundView, to ShapeStyler.setShapeBackground together with fixed numeric
            // arguments.
            ShapeStyler.setShapeBackground(this.backgroundView, ViewDataBinding.getColorFromResource(backgroundView, R.color.transparent)
                , 0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, ViewDataBinding.getColorFromResource(backgroundView, R.color.Black_55), 40.0f, null, null, null, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
