/*
 * Styles the received line-record row on a full rebind. rootLayout and revenueText each get a
 * Navy100 shape background with the same remaining arguments, with the colour resolved through
 * each view separately. invalidateAll sets the single flag 0x1 and requests a rebind,
 * hasPendingBindings reports it, and executeBindings copies and clears it under the lock before
 * styling. No variables or observed fields exist, so setVariable and onFieldChange change nothing.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageLineRecordReceivedBindingImpl extends ChatItemMessageLineRecordReceivedBinding  {
    /**
     * Both aliases are set after super() returns, so recordLayout is rootLayout and recordText is
     * revenueText, the two views executeBindings styles.
     */
    public final View recordLayout = rootLayout; // the view the mapper clears the tag of
    public final View recordText = revenueText; // the view the mapper clears the tag of

    // View id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 8 are listed here, and slots 0 to 2 fall outside this table.
        sViewsWithIds.put(R.id.avatarIV, 3);
        sViewsWithIds.put(R.id.iconIV, 4);
        sViewsWithIds.put(R.id.revenueGroup, 5);
        sViewsWithIds.put(R.id.revenueHintTv, 6);
        sViewsWithIds.put(R.id.diamondRevenueIv, 7);
        sViewsWithIds.put(R.id.revenueTv, 8);
    }

    public long mDirtyFlags;

    public ChatItemMessageLineRecordReceivedBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView avatarImage, ConstraintLayout rootLayout, TextView revenueText, ImageView iconImage,
            Group revenueGroup, AppCompatTextView revenueHintText, AppCompatTextView revenueValueText) {
        super(bindingComponent, root, avatarImage, rootLayout, revenueText, iconImage, revenueGroup, revenueHintText,
                revenueValueText);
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
            // The flag is cleared before styling, so an invalidateAll that arrives during the
            // ShapeStyler calls sets the bit again and is handled by the next pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.rootLayout,
                    ViewDataBinding.getColorFromResource(this.rootLayout, R.color.Navy100), 0, 0.0F, 12.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
            // This call passes the same arguments as the one above apart from the view. The two
            // backgrounds can differ only if the views resolve Navy100 differently.
            ShapeStyler.setShapeBackground(this.revenueText,
                    ViewDataBinding.getColorFromResource(this.revenueText, R.color.Navy100), 0, 0.0F, 12.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
}
