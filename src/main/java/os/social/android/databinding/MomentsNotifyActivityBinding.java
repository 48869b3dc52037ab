/*
 * Abstract data-binding base for the moments notification screen. It holds the app bar, the status
 * bar view, the tab layout and the ViewPager2. inflate builds it from moments_notify_activity
 * through DataBindingUtil, which returns the concrete subclass for that layout.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.widget.AppBar;
import os.social.tablayout.OSSlidingTabLayout;

public abstract class MomentsNotifyActivityBinding extends ViewDataBinding {

	@NonNull
	public final AppBar appBar;
	@NonNull
	public final View statusBar;
	@NonNull
	public final OSSlidingTabLayout tabLayout;
	@NonNull
	public final ViewPager2 viewPager2;

	public MomentsNotifyActivityBinding(DataBindingComponent bindingComponent, View view, AppBar appBar, View statusBar, OSSlidingTabLayout tabLayout, ViewPager2 viewPager2) {
		// Zero observable local fields: the four views are set once here and never watched.
		super((Object) bindingComponent, view, 0);
		this.appBar = appBar;
		this.statusBar = statusBar;
		this.tabLayout = tabLayout;
		this.viewPager2 = viewPager2;
	}

  @NonNull
  public static MomentsNotifyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view comes back unattached, and root is used only for layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.moments_notify_activity, root, attachToRoot);
  }
}
