/*
 * Declares the nearby-recommendation list binding: a recycler list in a refresh layout, a location
 * empty-state view, and one bindable adapter variable. The static inflate goes through
 * DataBindingUtil with R.layout.fragment_home_recommend_nearby and returns the binding generated
 * for it. The implementation supplies setAdapter so that a new adapter marks the binding dirty and
 * reaches recyclerView on the next rebind.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.home.adapter.HomeAdapter;
import os.social.android.home.view.HomeLocationEmptyView;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentHomeRecommendNearbyBinding extends ViewDataBinding {
  /**
   * Read at bind time; assign it through setAdapter, because a direct write schedules no rebind.
   */
  @Bindable
  public HomeAdapter mAdapter;

  @NonNull
  public final HomeLocationEmptyView locationEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive positionally as list, refresh layout, then empty view.
   */
  public FragmentHomeRecommendNearbyBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      HomeLocationEmptyView locationEmptyView) {
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.locationEmptyView = locationEmptyView;
  }

  public abstract void setAdapter(@Nullable HomeAdapter adapter);

  @Nullable
  public HomeAdapter getAdapter() {
    // Returns the stored adapter, which may not yet be on recyclerView while a rebind is pending.
    return mAdapter;
  }

  @NonNull
  public static FragmentHomeRecommendNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. The generic result is cast to
    // this type at the call, so a mismatched layout fails at runtime.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home_recommend_nearby, root, attachToRoot);
  }
}
