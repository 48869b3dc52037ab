/*
 * Holds the views of the punishment list screen: the root ConstraintLayout, the RecyclerView of
 * entries, the SmartRefreshLayout around it and the status bar view. All four are final and set
 * once in the constructor, and passing 0 to ViewDataBinding declares no observable fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class ActivityCylaRaPunishListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView punishList;

  @NonNull
  public final SmartRefreshLayout punishRefresh;

  @NonNull
  public final View statusBar;

  public ActivityCylaRaPunishListBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView punishList,
      SmartRefreshLayout punishRefresh, View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.punishList = punishList;
    this.punishRefresh = punishRefresh;
    this.statusBar = statusBar;
  }
}
