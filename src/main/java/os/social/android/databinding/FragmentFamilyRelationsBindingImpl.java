/*
 * Binds the family-relations adapter variable to the recycler list. setVariable routes id 1 to
 * setAdapter, which stores the adapter, sets dirty bit 0x1, notifies listeners and requests a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears dirtyFlags and,
 * when either bit is set, installs the current adapter on recyclerView.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.family.adapter.FamilyRelationsMemberAdapter;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentFamilyRelationsBindingImpl extends FragmentFamilyRelationsBinding {
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentFamilyRelationsBindingImpl(DataBindingComponent bindingComponent, View root,
                                              RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, recyclerView, refreshLayout);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is the adapter; any other id returns false, so the caller knows the value was
        // not taken.
        if (1 == variableId) {
            setAdapter((FamilyRelationsMemberAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable FamilyRelationsMemberAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits can be set at once.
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
                // Plain assignment drops a pending 0x1. The adapter is still rebound, because
                // executeBindings tests both bits with the mask 0x3.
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
        FamilyRelationsMemberAdapter Adapter = mAdapter;

        // Example: flags 0x1 after setAdapter or 0x2 after invalidateAll both give a nonzero
        // result with 0x3, so the stored adapter, possibly null, is set on the list.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(Adapter);
        }
    }

}
