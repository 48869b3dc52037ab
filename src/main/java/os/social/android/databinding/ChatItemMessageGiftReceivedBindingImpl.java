/*
 * Binds the received-gift row. On a full rebind it gives giftLayout a Navy100 shape background. On
 * every pass it also runs the pending bindings of whatever layout giftStub has inflated.
 * invalidateAll sets the single flag 0x1 and requests a rebind, and executeBindings copies and
 * clears the flag under the lock, then works outside it. There are no variables or observed
 * fields.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageGiftReceivedBindingImpl extends ChatItemMessageGiftReceivedBinding  {

    // View id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the view-mapping array. avatarIV takes slot 2 here but slot 1
        // in the image rows, so the numbers belong to this layout only.
        sViewsWithIds.put(R.id.avatarIV, 2);
        sViewsWithIds.put(R.id.tipsTV, 3);
        sViewsWithIds.put(R.id.giftTV, 4);
        sViewsWithIds.put(R.id.numberTV, 5);
        sViewsWithIds.put(R.id.requiteTV, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.giftIV, 8);
        sViewsWithIds.put(R.id.diamondVS, 9);
    }

    public long mDirtyFlags;

    public ChatItemMessageGiftReceivedBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView avatarImage, ConstraintLayout giftLayout, ViewStubProxy giftStub, ImageView giftImage,
            TextView giftText, TextView numberText, TextView tipsText) {
        super(bindingComponent, root, avatarImage, giftLayout, giftStub, giftImage, giftText, numberText, tipsText);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The root colour is resolved through giftLayout itself, so it follows that view's
            // resources.
            ShapeStyler.setShapeBackground(this.giftLayout,
                    ViewDataBinding.getColorFromResource(this.giftLayout, R.color.Navy100), 0, 0.0F, 12.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
        // This check sits outside the dirty-bit test, so even a pass with no flag set pushes the
        // stub's child binding. Before the stub is inflated, getBinding returns null and the step
        // is skipped.
        if (giftStub .getBinding() != null) {
            // executeBindingsOn runs the child's bindings now, within this pass, rather than
            // waiting for a separate pass of its own.
            executeBindingsOn(giftStub .getBinding());
        }
    }
}
