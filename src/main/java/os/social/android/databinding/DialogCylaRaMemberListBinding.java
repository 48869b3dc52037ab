/*
 * Declares a tab strip, a top background view and a ViewPager2 for a member-list dialog, set once
 * by the constructor, plus a bind helper that returns the binding DataBindingUtil finds for a
 * view.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.tablayout.OSSlidingTabLayout;

public abstract class DialogCylaRaMemberListBinding extends ViewDataBinding {
  @NonNull
  public final OSSlidingTabLayout tabLayout;

  @NonNull
  public final View topBg;

  @NonNull
  public final ViewPager2 viewPager;

  public static final int localFieldCount = 0;

  /**
   * The root view comes first and the component third, unlike the other bindings here; super still
   * receives them in its own order.
   */
  public DialogCylaRaMemberListBinding(View view, View topBg, DataBindingComponent component, ViewPager2 viewPager, OSSlidingTabLayout tabLayout) {
    super((Object) component, view, 0);
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogCylaRaMemberListBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the view's binding; if it is of another class, the cast throws
    // ClassCastException.
    return (DialogCylaRaMemberListBinding) androidx.databinding.DataBindingUtil.bind(view);
  }
}
