/*
 * Binding for the call income hint layout that carries no variables, observes no fields and writes
 * nothing to its views. invalidateAll sets bit 0x1 and requests a rebind, while executeBindings
 * only zeroes the flags, so a pass just ends the pending state that hasPendingBindings reports.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.MaxWidthLinearLayout;

public class LayoutCallIncomeHintBindingImpl extends LayoutCallIncomeHintBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incomeHintDiamondIv, 1);
        sViewsWithIds.put(R.id.hintTv, 2);
    }
    /**
     * Zero after construction, because the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;

    public LayoutCallIncomeHintBindingImpl(DataBindingComponent bindingComponent, View root,
            MaxWidthLinearLayout layout, AppCompatTextView view1) {
        super(bindingComponent, root, layout, view1);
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
        // Returns true for every id and value and keeps nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
