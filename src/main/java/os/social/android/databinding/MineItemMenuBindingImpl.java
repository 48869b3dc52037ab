/*
 * Binds a menu row and applies ShapeStyler.setShapeBackground to its divider on each full rebind,
 * using colors resolved from the Red600 and Navy001 resources. The constructor maps six slots and
 * passes the divider, left icon, right icon and title to the parent. It then clears the tags of
 * the root and divider, sets the root tag and queues the first rebind.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class MineItemMenuBindingImpl extends MineItemMenuBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 (the root and the divider) have no id entry, so mapBindings finds them by
        // their binding tags; arrowIv gets slot 5 but is not passed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftIconIv, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.rightIconIv, 4);
        sViewsWithIds.put(R.id.arrowIv, 5);
    }

    public MineItemMenuBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MineItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (rightIconIv) comes before slot 3 (titleTv) because the parent takes the right
        // icon before the title.
        super(root
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The divider carries a binding, so its mapping tag is cleared along with the root's.
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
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
        // The flags are read and zeroed under the lock; the divider background is reapplied only
        // when bit 0x1 is set, which the constructor's invalidateAll guarantees for the first
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.divider, getColorFromResource(divider, R.color.Red600), getColorFromResource(divider, R.color.Navy001), 0.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
