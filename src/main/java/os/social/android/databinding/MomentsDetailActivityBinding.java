/*
 * Declares the view handles of the moments_detail_activity layout and its one bindable variable, a
 * MomentsDetailAdapter. inflate hands the layout id to DataBindingUtil, which returns the concrete
 * subclass; that subclass maps the views into this constructor and implements setAdapter.
 * getAdapter only reads back the field that setAdapter writes.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.moments.detail.MomentsDetailAdapter;
import os.social.android.widget.AppBar;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class MomentsDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout clBottomOperation;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView starButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  /**
   * Set this through setAdapter rather than directly. setAdapter also sets the dirty bit and
   * requests a rebind, and without those steps the RecyclerView never receives the new adapter.
   */
  @Bindable
  public MomentsDetailAdapter mAdapter;

  public MomentsDetailActivityBinding(DataBindingComponent _bindingComponent, View _root,
      AppBar appBar, ConstraintLayout clBottomOperation, EditText editText, ImageView sendButton,
      ImageView starButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View statusBar) {
    // The trailing zero is the count of observed fields passed to ViewDataBinding. This layout
    // observes none, so no field change can trigger a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.clBottomOperation = clBottomOperation;
    this.editText = editText;
    this.sendButton = sendButton;
    this.starButton = starButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
  }

  public abstract void setAdapter(@Nullable MomentsDetailAdapter mAdapter);

  @NonNull
  public static MomentsDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Either way the result is the
    // subclass instance that DataBindingUtil built for this layout id.
    return DataBindingUtil.inflate(inflater, R.layout.moments_detail_activity, root, attachToRoot);
  }

  @Nullable
  public MomentsDetailAdapter getAdapter() {
    return mAdapter;
  }
}
