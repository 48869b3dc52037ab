/*
 * Declares the views of moments_list_activity and one bindable MomentsListAdapter variable.
 * inflate hands the layout id to DataBindingUtil, which returns the concrete subclass that maps
 * the views into this constructor and implements setAdapter. getAdapter reads back the field that
 * setAdapter writes.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.moments.list.MomentsListAdapter;
import os.social.android.moments.widget.MomentsIconTextView;
import os.social.android.profile.weight.ProfileGreetChatView;
import os.social.android.widget.AppBar;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class MomentsListActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ProfileGreetChatView greetChatView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MomentsIconTextView iconTextView;

  @NonNull
  public final View bottomDivider;

  /**
   * Assign this only through setAdapter. A direct write skips whatever dirty marking and rebind
   * the subclass performs.
   */
  @Bindable
  public MomentsListAdapter mAdapter;

  public MomentsListActivityBinding(DataBindingComponent _bindingComponent, View _root,
      AppBar appBar, ProfileGreetChatView greetChatView, ImageView topImage,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View statusBar,
      MomentsIconTextView iconTextView, View bottomDivider) {
    // The zero passed to ViewDataBinding is the observed-field count, so no field change ever
    // triggers a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.greetChatView = greetChatView;
    this.topImage = topImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.iconTextView = iconTextView;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Implemented by the subclass. Null is accepted, as the annotation allows.
   */
  public abstract void setAdapter(@Nullable MomentsListAdapter mAdapter);

  @NonNull
  public static MomentsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. The result is the subclass
    // instance built for this layout id.
    return DataBindingUtil.inflate(inflater, R.layout.moments_list_activity, root, attachToRoot);
  }

  @Nullable
  public MomentsListAdapter getAdapter() {
    // Returns null until setAdapter has been called with an adapter.
    return mAdapter;
  }
}
