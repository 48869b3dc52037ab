/*
 * Keeps the member list's RecyclerView and a SmartRefreshLayout so the fragment can reach both
 * directly. The subclass supplies them from the inflated layout.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentCylaRaMemberListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentCylaRaMemberListBinding(
            DataBindingComponent component,
            View view,
            final RecyclerView memberList,
            final SmartRefreshLayout refreshLayout) {
        // A local field count of 0 means no observables are watched, so field changes never
        // trigger a rebind.
        super((Object) component, view, 0);
        this.memberList = memberList;
        this.refreshLayout = refreshLayout;
    }
}
