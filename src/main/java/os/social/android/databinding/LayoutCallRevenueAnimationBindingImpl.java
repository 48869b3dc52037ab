/*
 * Builds the revenue animation binding straight from an inflated root. mapBindings collects the
 * layout's views into a two-slot array, and the private constructor casts slot 1 into revenueText,
 * clears the root's tag, ties the binding to root and schedules a first pass. That pass writes
 * nothing to views; executeBindings only zeroes mDirtyFlags.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutCallRevenueAnimationBindingImpl extends LayoutCallRevenueAnimationBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // revenueTv goes to slot 1 and slot 0 holds the root, hence the slot count of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.revenueTv, 1);
    }
    /**
     * -1 sets every bit, so the binding reads as pending from construction; invalidateAll in the
     * constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutCallRevenueAnimationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    /**
     * If the layout puts anything but an AppCompatTextView at slot 1, or anything but a
     * LinearLayoutCompat at slot 0, the casts throw ClassCastException.
     */
    private LayoutCallRevenueAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
