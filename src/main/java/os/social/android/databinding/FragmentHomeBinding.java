/*
 * Declares the home screen's binding: app bar and collapsing toolbar, an entrance recycler list
 * fed by a bindable adapter variable, a tab layout with its pager, and a guide view. The static
 * inflate inflates R.layout.fragment_home through DataBindingUtil, which returns the binding class
 * generated for that layout. The implementation supplies setEntranceAdapter so that a new adapter
 * marks the binding dirty and reaches entranceRv on the next rebind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import os.social.android.home.adapter.HomeEntranceAdapter;
import os.social.android.home.view.GuideTipsView;
import os.social.tablayout.OSSlidingTabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView entranceRv;

  /**
   * Holds the adapter for the next rebind; set it through setEntranceAdapter, because a direct
   * write schedules nothing.
   */
  @Bindable
  public HomeEntranceAdapter mEntranceAdapter;

  @NonNull
  public final OSSlidingTabLayout homeTabLayout;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final GuideTipsView locationGuideView;

  /**
   * Views arrive positionally in this parameter order, which callers must match.
   */
  public FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, RecyclerView entranceRv,
      OSSlidingTabLayout homeTabLayout, ViewPager2 homePager, GuideTipsView locationGuideView) {
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.entranceRv = entranceRv;
    this.homeTabLayout = homeTabLayout;
    this.homePager = homePager;
    this.locationGuideView = locationGuideView;
  }

  public abstract void setEntranceAdapter(@Nullable HomeEntranceAdapter entranceAdapter);

  @Nullable
  public HomeEntranceAdapter getEntranceAdapter() {
    // Returns the stored value, which can differ from entranceRv's adapter until a pending rebind
    // runs.
    return mEntranceAdapter;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to FragmentHomeBinding at this call, so a layout bound to another
    // class fails at runtime. With attachToRoot false, root only supplies layout parameters and
    // the view is not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }
}
