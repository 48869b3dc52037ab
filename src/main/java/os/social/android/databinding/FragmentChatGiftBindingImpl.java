/*
 * Binds the gift panel, which has no variables; its only work is styling two labels through
 * ShapeStyler.setShapeBackground. invalidateAll sets mDirtyFlags to 1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then applies both backgrounds only
 * if bit 0x1 was set. Nothing else in this class sets the flag, so the styling is reapplied only
 * after an invalidation.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.tablayout.OSSlidingTabLayout;

public class FragmentChatGiftBindingImpl extends FragmentChatGiftBinding {

    /**
     * Maps seven layout ids to slots 3 through 9 for mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.giftKnapsackSTL, 3);
        sViewsWithIds.put(R.id.giftKnapsackVP, 4);
        sViewsWithIds.put(R.id.operationCL, 5);
        sViewsWithIds.put(R.id.balanceTV, 6);
        sViewsWithIds.put(R.id.chargeTV, 7);
        sViewsWithIds.put(R.id.sendGroup, 8);
        sViewsWithIds.put(R.id.numberIV, 9);
    }

    /**
     * Bit 0x1 means the styling pass is pending; invalidateAll sets it and executeBindings clears
     * it.
     */
    public long mDirtyFlags;

    public FragmentChatGiftBindingImpl(DataBindingComponent bindingComponent, View root,
                                       TextView balanceTv, TextView chargeTv,
                                       OSSlidingTabLayout giftKnapsackSTL, ViewPager2 giftKnapsackVP,
                                       TextView titleTv, Group sendGroup, TextView actionTv) {
        super(bindingComponent, root, balanceTv, chargeTv, giftKnapsackSTL, giftKnapsackVP, titleTv, sendGroup, actionTv);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, because no variable is stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling the rebind doesn't hold the
        // monitor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are read and reset in one locked step. An invalidateAll that arrives after
        // this step sets the bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after invalidateAll the local value is 1, and 1 & 0x1 is nonzero, so both
        // labels are styled. On a pass with no invalidation it is 0 and nothing runs.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is resolved from R.color.Purple200 through titleTv's context each time
            // this runs. The arguments are positional, so reordering them changes which property
            // each value sets.
            ShapeStyler.setShapeBackground(titleTv,
                    null,
                    ViewDataBinding.getColorFromResource(titleTv, R.color.Purple200),
                    1.0F,
                    0.0F,
                    8.0F,
                    8.0F,
                    0.0F,
                    0.0F,
                    null,
                    null,
                    0,
                    0.0F,
                    null,
                    null,
                    0,
                    null,
                    0.0F,
                    null,
                    null,
                    null,
                    0);

            // actionTv takes literal int values in place of titleTv's resource color, along with
            // its own float and int arguments.
            ShapeStyler.setShapeBackground(actionTv,
                    null,
                    0,
                    0.0F,
                    0.0F,
                    0.0F,
                    0.0F,
                    8.0F,
                    8.0F,
                    -1347585,
                    -14935809,
                    6,
                    0.0F,
                    null,
                    null,
                    0,
                    null,
                    0.0F,
                    null,
                    null,
                    null,
                    0);
        }
    }

}
