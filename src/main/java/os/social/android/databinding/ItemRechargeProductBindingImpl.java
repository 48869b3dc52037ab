/*
 * Concrete binding for a product card whose only binding work is giving contentLayout a rounded
 * shape background once after each invalidateAll. Views arrive through the full positional
 * constructor, and one dirty bit tracks whether that styling is due. setVariable and onFieldChange
 * change nothing, so invalidateAll is the only source of new passes.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ItemRechargeProductBindingImpl extends ItemRechargeProductBinding {

    /**
     * Holds only bit 0, set by invalidateAll and cleared at the start of each pass.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // View IDs to array slots, numbered 2 to 13 with slot 1 left out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.produceCL, 2);
        sViewsWithIds.put(R.id.goldIV, 3);
        sViewsWithIds.put(R.id.goldTV, 4);
        sViewsWithIds.put(R.id.bonusesGoldTV, 5);
        sViewsWithIds.put(R.id.priceTV, 6);
        sViewsWithIds.put(R.id.newbieCL, 7);
        sViewsWithIds.put(R.id.newbieGoldIV, 8);
        sViewsWithIds.put(R.id.newbieGoldTV, 9);
        sViewsWithIds.put(R.id.newbieBonusesGoldIV, 10);
        sViewsWithIds.put(R.id.newbieBonusesGoldTV, 11);
        sViewsWithIds.put(R.id.newbiePriceTV, 12);
        sViewsWithIds.put(R.id.leftTopMarkIv, 13);
    }

    @Override
    public final void executeBindings() {
        // Flags are read and reset in one locked step so a concurrent invalidateAll is not lost;
        // the drawing below runs without the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Skips all work when the pass was not preceded by invalidateAll.
        if((dirtyFlags & 0x1L) != 0) {
            // rounded background with a 1px stroke around the product card
            ConstraintLayout produceLayout = this.contentLayout;
            // Fill and stroke colors come from resources via the view's context; the fifth
            // argument here is 8.0F where ItemRechargeFirstChargeProductBindingImpl passes 6.0F,
            // and the long positional list must stay in ShapeStyler.setShapeBackground's order.
            ShapeStyler.setShapeBackground(produceLayout, ViewDataBinding.getColorFromResource(produceLayout, R.color.White_20),
                    ViewDataBinding.getColorFromResource(this.contentLayout, R.color.White_50), 1.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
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
            // Bit 0 is set before requestRebind so the scheduled pass restyles the card.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for every ID; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    public ItemRechargeProductBindingImpl(DataBindingComponent bindingComponent, View root, TextView bonusesGoldText,
            TextView priceText, AppCompatImageView goldIcon, ConstraintLayout produceLayout, TextView goldText,
            ConstraintLayout newbieLayout, TextView newbieGoldText, TextView newbieBonusesGoldText,
            TextView newbiePriceText, ConstraintLayout leftTopMarkLayout) {
        // Passes the ten views straight up in the same order as
        // ItemRechargeFirstChargeProductBindingImpl, though here the text views are typed as
        // TextView.
        super(bindingComponent, root, bonusesGoldText, priceText, goldIcon, produceLayout, goldText, newbieLayout,
                newbieGoldText, newbieBonusesGoldText, newbiePriceText, leftTopMarkLayout);
    }
}
