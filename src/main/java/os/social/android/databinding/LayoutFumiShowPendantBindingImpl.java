/*
 * Concrete pendant binding that takes its views directly instead of mapping them from the layout,
 * and binds no expressions. Its dirty flag only tracks whether invalidateAll has run since the
 * last executeBindings, which simply resets it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutFumiShowPendantBindingImpl extends LayoutFumiShowPendantBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingPb, 1);
        sViewsWithIds.put(R.id.playerContainer, 2);
        sViewsWithIds.put(R.id.closeIv, 3);
        sViewsWithIds.put(R.id.viewCall, 4);
    }

    /**
     * Left at the default zero, so hasPendingBindings returns false until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    public LayoutFumiShowPendantBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView, View view2) {
        // The constructor neither tags the root nor requests a rebind; it only forwards the views
        // to the abstract binding.
        super(bindingComponent, root, cardView, view2);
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
            // Nothing is bound, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
