/*
 * Styles the sent-gift row on a full rebind: the root layout gets a Purple300 shape background and
 * the gift text a Navy100 one. Each colour is resolved through the view being styled. A single
 * flag 0x1 marks the pending rebind. invalidateAll sets it and requests the pass, and
 * executeBindings takes it and clears it under the lock before calling ShapeStyler. setVariable
 * and onFieldChange store and watch nothing.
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

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageGiftSentBindingImpl extends ChatItemMessageGiftSentBinding  {
    /**
     * This is initialized after super() returns, so it is the same object as rootLayout, the first
     * view styled in executeBindings.
     */
    public final View giftLayout = rootLayout; // the view the mapper clears the tag of

    // View id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 3 here, so slots 0 to 2 fall outside this table; sendFailedIV and
        // sendingPB take slots 9 and 10.
        sViewsWithIds.put(R.id.avatarIV, 3);
        sViewsWithIds.put(R.id.tipsTV, 4);
        sViewsWithIds.put(R.id.giftTV, 5);
        sViewsWithIds.put(R.id.numberTV, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.giftIV, 8);
        sViewsWithIds.put(R.id.sendFailedIV, 9);
        sViewsWithIds.put(R.id.sendingPB, 10);
    }

    public long mDirtyFlags;

    public ChatItemMessageGiftSentBindingImpl(DataBindingComponent bindingComponent, View root, ImageView avatarImage,
            ConstraintLayout rootLayout, TextView giftText, ImageView sendFailedImage, TextView numberText,
            TextView tipsText) {
        super(bindingComponent, root, avatarImage, rootLayout, giftText, sendFailedImage, numberText, tipsText);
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
            // This read uses the same lock that executeBindings clears the flag under, so the
            // answer reflects the state before or after a pass, never a partial update.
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

        // Both calls sit under the same bit, so they always run together. Their fifth argument
        // differs: 12.0F for the layout and 8.0F for the text.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.rootLayout,
                    ViewDataBinding.getColorFromResource(this.rootLayout, R.color.Purple300), 0, 0.0F, 12.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.giftText,
                    ViewDataBinding.getColorFromResource(this.giftText, R.color.Navy100), 0, 0.0F, 8.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
}
