/*
 * Binds the nearby list's adapter variable to recyclerView; the refresh layout and empty view are
 * only held. The two-argument constructor maps three slots, casts them into the field constructor,
 * clears the tags on slots 0 and 1, tags the root and calls invalidateAll. setVariable id 1 and
 * setAdapter set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags and
 * sets the adapter when either bit is present.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.home.adapter.HomeAdapter;
import os.social.android.home.view.HomeLocationEmptyView;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentHomeRecommendNearbyBindingImpl extends FragmentHomeRecommendNearbyBinding {

    /**
     * Only the empty view is looked up by id, at slot 2. Slots 0 and 1 are cast without an entry
     * here.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewIndexMap;
    static {
        viewIndexMap.put(R.id.locationEmptyView, 2);
    }

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags


    /** Built from an inflated fragment_home_recommend_nearby view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public FragmentHomeRecommendNearbyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, indices 0 to 2, cover every index the private constructor reads.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private FragmentHomeRecommendNearbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the list, slot 0 the refresh layout and slot 2 the empty view. A view of
        // another type in any slot throws ClassCastException here.
        this(bindingComponent, root, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0], (HomeLocationEmptyView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Runs last, so the first rebind sees all fields assigned and sets whatever adapter is
        // stored, null if none.
        invalidateAll();
    }

    public FragmentHomeRecommendNearbyBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                                  HomeLocationEmptyView locationEmptyView) {
        super(bindingComponent, root, recyclerView, refreshLayout, locationEmptyView);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is the adapter; other ids return false so the caller knows the value was not
        // taken.
        if (1 == variableId) {
            setAdapter((HomeAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable HomeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits may be set.
            dirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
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
                // Plain assignment drops a pending 0x1. The adapter is still rebound, because the
                // mask below is 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeAdapter Adapter = mAdapter;

        // Example: flags 0x3 after invalidateAll followed by setAdapter give 0x3 & 0x3 = 0x3, so
        // setAdapter runs once with the latest adapter. Flags 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(Adapter);
        }
    }

}
