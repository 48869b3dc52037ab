/*
 * Declares the views of the visitor list screen and its bindable adapter. A generated
 * implementation maps these views from the inflated layout and passes the adapter to recyclerView
 * when it binds.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.vip.VisitorListAdapter;
import os.social.android.widget.AppBar;
import os.social.widget.refresh.SmartRefreshLayout;

abstract public class VipActivityVisitorListBinding extends ViewDataBinding {

    /**
     * Set by the implementation's setAdapter, and null until then.
     */
    @Bindable
	public VisitorListAdapter mAdapter;
	@NonNull
	public final AppBar appBar;
	@NonNull
	public final ImageView emptyBg;
	@NonNull
	public final TextView emptyTitle;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SmartRefreshLayout smartRefreshLayout;
	@NonNull
	public final View statusBar;
	@NonNull
	public final TextView emptyDesc;

    public VipActivityVisitorListBinding(DataBindingComponent bindingComponent, View root
        , AppBar appBar
        , ImageView emptyBg
        , TextView emptyTitle
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
        , View statusBar
        , TextView emptyDesc
    ) {
        // 0 observed local fields, so nothing is registered for field changes.
        super((Object) bindingComponent, root, 0);
        this.appBar = appBar;
        this.emptyBg = emptyBg;
        this.emptyTitle = emptyTitle;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusBar = statusBar;
        this.emptyDesc = emptyDesc;
    }
    /**
     * The implementation stores the adapter, marks it dirty and requests a rebind.
     */
    public abstract void setAdapter(@Nullable VisitorListAdapter adapter);
}
