/*
 * Binds the moments list fragment, whose one variable, the adapter, is tracked by two flag bits.
 * setAdapter, or setVariable with id 1, stores the adapter, sets 0x1, notifies property 1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings clears the flags under the lock
 * and, if either bit was set, hands the stored adapter to the recycler view.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public class MomentsCommonListFragmentBindingImpl extends MomentsCommonListFragmentBinding  {


    /** Built from an inflated moments_common_list_fragment view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsCommonListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MomentsCommonListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the recycler view, and slot 0, the root, is the refresh layout.
        this(bindingComponent, root, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    /**
     * Unlike the mapping constructor, this one sets no root tag and does not invalidate, and
     * mDirtyFlags starts at 0, so nothing is pending until setAdapter or invalidateAll runs.
     */
    public MomentsCommonListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, recyclerView, refreshLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2;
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
        // variable id 1 is the adapter
        if (1 == variableId) {
            setAdapter((os.social.android.moments.list.MomentsListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable os.social.android.moments.list.MomentsListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full rebind from being dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        os.social.android.moments.list.MomentsListAdapter adapter = mAdapter;
        // The mask covers both bits. For example, after setAdapter(a) the flags are 0x1 and 0x1 &
        // 0x3 = 0x1, so a reaches the recycler view. After invalidateAll, 0x2 & 0x3 = 0x2
        // reapplies the current adapter, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag: 0x1 adapter changed, 0x2 full rebind
    public  long mDirtyFlags;
}
