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
    public final ConstraintLayout emptyView;
    @NonNull
    public final RecyclerView rvBlack;
    @NonNull
    public final SmartRefreshLayout srlBlack;
    @NonNull
    public final View statusBar;

    /**
     * emptyView and srlBlack have distinct types, but statusBar and the root are both View, so
     * those two can be swapped without a compile error.
     */
    public ActivitySettingBlackListBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout emptyView
        , RecyclerView rvBlack
        , SmartRefreshLayout srlBlack
        , View statusBar) {
        // 0 observed fields; no changes are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.rvBlack = rvBlack;
        this.srlBlack = srlBlack;
        this.statusBar = statusBar;
    }
}
