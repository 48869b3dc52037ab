/*
 * Concrete binding for the product card. The mapper constructor has mapBindings fill 14 slots, the
 * private one casts ten of them into the base by position, and the root and contentLayout lose
 * their inflation tags before the first pass is queued. That pass, run once per invalidateAll,
 * gives contentLayout a rounded shape background from two resource colors; no variable or observed
 * field ever triggers another pass.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ItemRechargeFirstChargeProductBindingImpl extends ItemRechargeFirstChargeProductBinding {

    /**
     * Only bit 0 (value 1) is used: invalidateAll sets it and executeBindings tests and clears it.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Entries start at 2 because slot 1, read as contentLayout, is not located by ID here but
        // is the view whose tag the constructor clears.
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
        // Copying and clearing the flags under the lock, then working outside it, means an
        // invalidateAll that arrives during the pass sets bit 0 again and earns its own pass
        // instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // True exactly on the first pass after each invalidateAll; with flags at 0 the card is
        // left as it is.
        if((dirtyFlags & 0x1L) != 0) {
            // rounded background with a 1px stroke around the product card
            ConstraintLayout produceLayout = this.contentLayout;
            // Colors are resolved through the view's context on each pass. The fifth argument,
            // 6.0F, is the one literal that differs from ItemRechargeProductBindingImpl, which
            // passes 8.0F; every argument is positional, so the order must match
            // ShapeStyler.setShapeBackground exactly.
            ShapeStyler.setShapeBackground(produceLayout, ViewDataBinding.getColorFromResource(produceLayout, R.color.White_20),
                    ViewDataBinding.getColorFromResource(this.contentLayout, R.color.White_50), 1.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            // Setting bit 0 before requestRebind ensures the scheduled pass repaints the
            // background.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as the base registered no observed fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any ID as set while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public ItemRechargeFirstChargeProductBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatTextView bonusesGoldText, AppCompatTextView priceText, AppCompatImageView goldIcon,
            ConstraintLayout produceLayout, TextView goldText, ConstraintLayout newbieLayout,
            AppCompatTextView newbieGoldText, AppCompatTextView newbieBonusesGoldText,
            AppCompatTextView newbiePriceText, ConstraintLayout leftTopMarkLayout) {
        // Forwards all ten views unchanged and in the same order.
        super(bindingComponent, root, bonusesGoldText, priceText, goldIcon, produceLayout, goldText, newbieLayout,
                newbieGoldText, newbieBonusesGoldText, newbiePriceText, leftTopMarkLayout);
    }

    /** For the app's data-binding mapper: maps the root's views as DataBinderMapperImpl's case does. */
    public ItemRechargeFirstChargeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // A count of 14 gives slots 0 to 13: IDs fill 2 to 13 and slot 1 is filled from the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
        root.setTag(null);
        // contentLayout is already assigned from slot 1 by the chained constructor, so its tag can
        // be cleared here.
        contentLayout.setTag(null);
        setRootTag(root);
        // Runs last, after fields and root tag exist, so the queued pass can reach contentLayout.
        invalidateAll();
    }

    private ItemRechargeFirstChargeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Trace by position: b[13], the leftTopMarkIv view, enters as goldIcon and lands in field
        // leftTopMarkIv; b[1] enters fourth and becomes contentLayout; b[2], produceCL, enters
        // last and lands in field produceCL.
        this(bindingComponent, root, (AppCompatTextView) b[5], (AppCompatTextView) b[4], (AppCompatImageView) b[13],
                (ConstraintLayout) b[1], (TextView) b[11], (ConstraintLayout) b[7], (AppCompatTextView) b[9],
                (AppCompatTextView) b[12], (AppCompatTextView) b[6], (ConstraintLayout) b[2]);
    }
}
