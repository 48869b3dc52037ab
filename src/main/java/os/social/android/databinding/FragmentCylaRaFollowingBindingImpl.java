package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentCylaRaFollowingBindingImpl extends FragmentCylaRaFollowingBinding  {
    public final View refreshLayout = srlRoom; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // View ids mapped to their binding indices
    static {
        // Only rvRoom has an index; srlRoom is reached through the field the constructor sets.
        sViewsWithIds.put(R.id.rvRoom, 1);
    }

    public FragmentCylaRaFollowingBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView rvRoom, SmartRefreshLayout srlRoom) {
        super(bindingComponent, root, rvRoom, srlRoom);
    }

    /**
     * The single bit 0x1 marks everything dirty; the rebind is requested after the lock is
     * released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the shared lock, so a flag set from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
        ) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
