/*
 * Holds the invite screen's user RecyclerView and a SmartRefreshLayout so the fragment can reach
 * both without lookups.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentCylaRaMicInviteBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentCylaRaMicInviteBinding(
            DataBindingComponent component,
            View view,
            final RecyclerView userList,
            final SmartRefreshLayout refreshLayout) {
        // A local field count of 0 means no observable fields are tracked.
        super((Object) component, view, 0);
        this.userList = userList;
        this.refreshLayout = refreshLayout;
    }
}
