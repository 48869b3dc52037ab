/*
 * Holds final references to four views of the applicants list layout. A concrete subclass inflates
 * and maps the layout, then passes those views in through the constructor, which stores each one
 * unchanged.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.family.view.FamilyTopToastView;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class ActivityApplicantsListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FamilyTopToastView topToastView;

  public ActivityApplicantsListBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View statusBar, FamilyTopToastView topToastView) {
    // Zero local observable fields are registered, so no data change can trigger a rebind through
    // field callbacks.
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.topToastView = topToastView;
  }

}
