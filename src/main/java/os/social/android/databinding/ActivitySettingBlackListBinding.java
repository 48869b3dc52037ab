package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class ActivitySettingBlackListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final RecyclerView blackListView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View appBar;

    /**
     * emptyLayout and refreshLayout have distinct types, but appBar and the root are both View, so
     * those two can be swapped without a compile error.
     */
    public ActivitySettingBlackListBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout emptyLayout
        , RecyclerView blackListView
        , SmartRefreshLayout refreshLayout
        , View appBar) {
        // 0 observed fields; no changes are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.blackListView = blackListView;
        this.refreshLayout = refreshLayout;
        this.appBar = appBar;
    }
}
