/*
 * Holds typed references to six views of one layout, including the app's banner and refresh
 * widgets alongside a RecyclerView. A subclass supplies them through the constructor, which keeps
 * them in final public fields for activity code.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.family.view.FamilyHallBanner;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class ActivityFamilyHallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FamilyHallBanner banner;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  public ActivityFamilyHallBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backIv, FamilyHallBanner banner, TextView createTv, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View statusBar) {
    // A local field count of zero means the binding observes nothing, so only invalidation drives
    // a rebind.
    super((Object) _bindingComponent, _root, 0);
    // Assignment follows parameter order, which the subclass's positional super call must mirror.
    this.backIv = backIv;
    this.banner = banner;
    this.createTv = createTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
  }
}
