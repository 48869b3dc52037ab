/*
 * Builds the relations binding with the root as the refresh layout at slot 0 and the list at slot
 * 1. The private constructor tags them and calls invalidateAll, so the first pass attaches the
 * adapter. setAdapter, or setVariable with ID 1, records bit 1 and requests a rebind, and
 * executeBindings sets the adapter on the list whenever bit 1 or bit 2 is set.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.profile.adapter.RelationsMemberAdapter;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentRelationsBindingImpl extends FragmentRelationsBinding {

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 1 is accepted; other IDs return false, and a value that is not a
        // RelationsMemberAdapter fails at the cast.
        if (1 == variableId) {
            setAdapter((RelationsMemberAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /** The views of the inflated layout: the refresh layout at the root, the list at binding_1. */
    public FragmentRelationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots and no ID map: both views come from the root and the layout's binding tags
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentRelationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        // Clears the layout tags now that both views are held in fields.
        refreshLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // Sets flag 2, so the first pass attaches the adapter, which is null if none has been set
        // yet.
        invalidateAll();
    }

    public FragmentRelationsBindingImpl(DataBindingComponent __bindingComponent, 
                                        View __root,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        super(__bindingComponent, __root, recyclerView, refreshLayout);
    }

    @Override
    public void setAdapter(@Nullable RelationsMemberAdapter adapter) {
        // The field is written outside the lock; executeBindings reads it only after taking the
        // flags.
        this.memberAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together, so a setAdapter call during this pass is kept
            // for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelationsMemberAdapter adapter = this.memberAdapter;

        // 0x3 is bit 1 from setAdapter plus bit 2 from invalidateAll; either one alone is enough
        // to reattach.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any bits, since 2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
