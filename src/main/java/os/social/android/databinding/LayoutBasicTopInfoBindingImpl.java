/*
 * Restyles the two row containers through ShapeStyler whenever bit 0x1 of mDirtyFlags is set:
 * totalBalanceContainer gets the Black_60 color and revenueContainer the cr_4DEA11F9 color, each
 * with its own literal arguments. invalidateAll sets the bit and requests a rebind, and
 * executeBindings consumes it. With no variables and no observed fields, invalidation is the only
 * trigger.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutBasicTopInfoBindingImpl extends LayoutBasicTopInfoBinding  {
    /**
     * Instance initializers run after the super constructor, so this alias and firstRowLayout hold
     * the same objects as totalBalanceContainer and revenueContainer.
     */
    public final View secondRowLayout = totalBalanceContainer; // the view the mapper clears the tag of
    public final View firstRowLayout = revenueContainer; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalBalanceTv, 3);
        sViewsWithIds.put(R.id.firstTwoMinTv, 4);
        sViewsWithIds.put(R.id.revenueMinTv, 5);
    }
    /**
     * Zero after construction, since the constructor does not call invalidateAll;
     * hasPendingBindings stays false until something does.
     */
    public long mDirtyFlags;

    public LayoutBasicTopInfoBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView view1,
            LinearLayout layout, AppCompatTextView view2, AppCompatTextView view3, LinearLayout layout1) {
        super(bindingComponent, root, view1, layout, view2, view3, layout1);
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
        // Reports true for every id and value while storing nothing; no variable affects the
        // views.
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
        // Clearing under the lock means an invalidateAll arriving after the copy sets the bit
        // again and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                ShapeStyler.setShapeBackground(this.totalBalanceContainer,
                    getColorFromResource(this.totalBalanceContainer, R.color.Black_60), 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    26.0F, 26.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
                // Both containers are styled in the same branch, so one pass always restyles them
                // together.
                ShapeStyler.setShapeBackground(this.revenueContainer,
                    getColorFromResource(this.revenueContainer, R.color.cr_4DEA11F9), 0, 0.0F, 0.0F, 26.0F, 26.0F,
                    0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
}
