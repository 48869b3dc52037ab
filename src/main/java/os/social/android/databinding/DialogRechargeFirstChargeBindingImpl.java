/*
 * Concrete data binding for a layout holding a CallRechargeWaitView and a ConstraintLayout
 * container, both passed ready-made to the constructor. It keeps one dirty bit: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings reports whether it is set, and executeBindings only
 * clears it, because there is nothing to bind.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.line.view.CallRechargeWaitView;

public class DialogRechargeFirstChargeBindingImpl extends DialogRechargeFirstChargeBinding  {

    // view ids mapped to their binding indexes
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot lookup: the wait view is slot 1 and the container is slot 2, the indexes a
        // mapBindings call would fill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.callRechargeWaitView, 1);
        sViewsWithIds.put(R.id.recharge_pop_container, 2);
    }

    public DialogRechargeFirstChargeBindingImpl(DataBindingComponent bindingComponent, View root,
            CallRechargeWaitView callRechargeWaitView, ConstraintLayout rechargePopContainer) {
        super(bindingComponent, root, callRechargeWaitView, rechargePopContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting this single bit makes hasPendingBindings return true until the next
                // executeBindings.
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
    // dirty flag
    public long mDirtyFlags;
}
