/*
 * Holds the relations screen's refresh layout and list, plus a bindable member adapter. The
 * subclass implements setAdapter to store the adapter and attach it to recyclerView on the next
 * binding pass.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.profile.adapter.RelationsMemberAdapter;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentRelationsBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Assigning this directly, rather than through setAdapter, marks nothing dirty, and the list
     * keeps its previous adapter.
     */
    @Bindable
    public RelationsMemberAdapter memberAdapter;

    public FragmentRelationsBinding(DataBindingComponent dataBindingComponent, View root,
                                    RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super((Object) dataBindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setAdapter(@Nullable RelationsMemberAdapter memberAdapter);
}
