/*
 * Declares the gift panel's views as final fields for a binding with no variables: text labels, a
 * tab layout and pager pair, and a send group. Subclasses supply the views through the
 * constructor, and the 0 passed up is the count of observed local fields, which is none here.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.tablayout.OSSlidingTabLayout;

public abstract class FragmentChatGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final ViewPager2 giftKnapsackPager;

  @NonNull
  public final OSSlidingTabLayout giftKnapsackTabLayout;

  @NonNull
  public final Group sendGroup;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameter order differs from field order: balanceTv comes first and actionTv last. Callers
   * must pass the views positionally in this order.
   */
  public FragmentChatGiftBinding(DataBindingComponent _bindingComponent, View _root, TextView balanceTv,
      TextView chargeTv, OSSlidingTabLayout giftKnapsackTabLayout, ViewPager2 giftKnapsackPager,
      TextView titleTv, Group sendGroup, TextView actionTv) {
    // The cast to Object selects the ViewDataBinding constructor that takes the binding component
    // as an Object.
    super((Object) _bindingComponent, _root, 0);
    this.balanceTv = balanceTv;
    this.chargeTv = chargeTv;
    this.giftKnapsackTabLayout = giftKnapsackTabLayout;
    this.giftKnapsackPager = giftKnapsackPager;
    this.titleTv = titleTv;
    this.sendGroup = sendGroup;
    this.actionTv = actionTv;
  }
}
