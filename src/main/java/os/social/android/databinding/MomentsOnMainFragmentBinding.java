/*
 * Abstract data-binding base for the moments_on_main_fragment layout. It stores six views: a
 * notify entry image, a publish image, the status bar view, the tab layout, a title and a
 * ViewPager2. inflate creates it through DataBindingUtil, which returns the concrete subclass for
 * that layout. The fields are final and set once in the constructor.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.tablayout.OSSlidingTabLayout;

public abstract class MomentsOnMainFragmentBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivNotifyEntry;
	@NonNull
	public final ImageView ivPublishIfNeed;
	@NonNull
	public final View statusBar;
	@NonNull
	public final OSSlidingTabLayout tabLayout;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final ViewPager2 viewPager2;

	/**
	 * ivNotifyEntry and ivPublishIfNeed share a type, so swapping them still compiles and puts each image
	 * reference on the wrong view.
	 */
	public MomentsOnMainFragmentBinding(DataBindingComponent bindingComponent, View view,
										   ImageView ivNotifyEntry,
										   ImageView ivPublishIfNeed,
										   View statusBar,
										   OSSlidingTabLayout tabLayout,
										   TextView titleView,
										   ViewPager2 viewPager2) {
		// Zero observable local fields: nothing here is watched for changes.
		super((Object) bindingComponent, view, 0);
		this.ivNotifyEntry = ivNotifyEntry;
		this.ivPublishIfNeed = ivPublishIfNeed;
		this.statusBar = statusBar;
		this.tabLayout = tabLayout;
		this.titleView = titleView;
		this.viewPager2 = viewPager2;
	}

  @NonNull
  public static MomentsOnMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view comes back unattached, and root gives only layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.moments_on_main_fragment, root, attachToRoot);
  }
}
