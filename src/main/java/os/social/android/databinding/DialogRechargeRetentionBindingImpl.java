/*
 * Concrete binding for the retention dialog whose own layout binds nothing, but which forwards
 * rebinding to the bindings of its two view stubs once they are inflated. The dirty bit set by
 * invalidateAll is cleared in executeBindings, after which each stub's child binding, if present,
 * has its pending bindings run.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import os.social.android.R;

public class DialogRechargeRetentionBindingImpl extends DialogRechargeRetentionBinding  {

    // view ids mapped to their binding indexes
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine ids map to slots 1 to 9; the two stub ids sit at 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.descriptionTV, 4);
        sViewsWithIds.put(R.id.contentCL, 5);
        sViewsWithIds.put(R.id.rechargeFirstVS, 6);
        sViewsWithIds.put(R.id.unRechargeVS, 7);
        sViewsWithIds.put(R.id.rechargeTV, 8);
        sViewsWithIds.put(R.id.freeTV, 9);
    }

    public DialogRechargeRetentionBindingImpl(DataBindingComponent bindingComponent, View root,
            ViewStubProxy primaryStub, ViewStubProxy secondaryStub) {
        super(bindingComponent, root, primaryStub, secondaryStub);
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
        // Flags are cleared under the lock before the stubs are touched, so an invalidate that
        // arrives part-way through stays pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A stub has no binding until it is inflated, so this null check skips stubs still in
        // place; executeBindingsOn runs the child binding's pending bindings.
        if (primaryStub.getBinding() != null) {
            executeBindingsOn(primaryStub.getBinding());
        }
        if (secondaryStub.getBinding() != null) {
            executeBindingsOn(secondaryStub.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
