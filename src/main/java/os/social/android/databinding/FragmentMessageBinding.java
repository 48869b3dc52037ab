/*
 * Declares the message screen's views as final fields for a binding with no variables: a
 * mark-all-read image, a tab layout and pager pair, and a status-bar view. Subclasses pass the
 * views through the constructor in its parameter order.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.tablayout.OSSlidingTabLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView markAllReadIv;

  @NonNull
  public final ViewPager2 messagePager;

  @NonNull
  public final OSSlidingTabLayout messageTabLayout;

  @NonNull
  public final View statusBar;

  /**
   * The parameter order differs from the field declaration order, so callers must follow this
   * list.
   */
  public FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, ImageView markAllReadIv,
      OSSlidingTabLayout messageTabLayout, ViewPager2 messagePager, View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.markAllReadIv = markAllReadIv;
    this.messageTabLayout = messageTabLayout;
    this.messagePager = messagePager;
    this.statusBar = statusBar;
  }
}
