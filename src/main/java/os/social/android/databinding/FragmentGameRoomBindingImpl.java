package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.common.view.EmptyListView;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentGameRoomBindingImpl extends FragmentGameRoomBinding {

    /**
     * Slots 1 to 6 are found by view id. moreIv and moreTv get slots but no field, and
     * refreshLayout has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewIndexMap;
    static {
        viewIndexMap.put(R.id.emptyView, 1);
        viewIndexMap.put(R.id.gameRv, 2);
        viewIndexMap.put(R.id.moreGroup, 3);
        viewIndexMap.put(R.id.moreIv, 4);
        viewIndexMap.put(R.id.moreTv, 5);
        viewIndexMap.put(R.id.gameMoreRv, 6);
    }

    /**
     * Only bit 0x1 is ever set, and invalidateAll is what sets it.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentGameRoomBindingImpl(DataBindingComponent bindingComponent, View root,
                                       EmptyListView emptyView, RecyclerView gameRv, RecyclerView gameMoreRv,
                                       Group moreGroup, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, emptyView, gameRv, gameMoreRv, moreGroup, refreshLayout);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing here is data-bound, so the pass only clears the flags to end the pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
