package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentVideoFeedsBindingImpl extends FragmentVideoFeedsBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit 1 is set only by invalidateAll and cleared by executeBindings.
     */
    public long mDirtyFlags;

    static {
        // The value is the view's slot in the binding's view array.
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so a pass only clears the dirty state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public FragmentVideoFeedsBindingImpl(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(dataBindingComponent, view, recyclerView, smartRefreshLayout);
    }

}
