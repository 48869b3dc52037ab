/*
 * Declares the views of the session list screen and its one data-bound variable, a SessionAdapter.
 * The constructor stores the recycler view, refresh layout and status area in the order they are
 * passed. A subclass implements setAdapter so that a new adapter reaches recyclerView on the next
 * rebind.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.main.adapter.SessionAdapter;
import os.social.android.message.view.SessionRecyclerView;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentSessionBinding extends ViewDataBinding {

    /**
     * getAdapter reads this field. Assigning it directly changes what getAdapter returns but sets
     * no dirty flag in the subclass, so no rebind follows. Only setAdapter schedules one.
     */
    @Bindable
    public SessionAdapter mAdapter;

    @NonNull
    public final SessionRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout statusLayout;

    public FragmentSessionBinding(DataBindingComponent _bindingComponent, View _root,
            SessionRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            ConstraintLayout statusLayout) {
        // The cast selects the ViewDataBinding constructor that takes an Object. The 0 registers
        // no observable fields for change tracking.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    public abstract void setAdapter(@Nullable SessionAdapter sessionAdapter);


    @Nullable
    public SessionAdapter getAdapter() {
        return mAdapter;
    }
}
