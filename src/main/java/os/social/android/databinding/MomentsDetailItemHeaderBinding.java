/*
 * inflate passes the moments_detail_item_header layout to DataBindingUtil, which returns the
 * subclass that locates these views and hands them to the constructor. The zero observed-field
 * count passed there matches LOCAL_FIELD_COUNT, so no field change ever triggers a rebind.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the root, title and viewLine of a header row. It has no bindable variables.
 */
public abstract class MomentsDetailItemHeaderBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MomentsDetailItemHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView tvTitle, View viewLine) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MomentsDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the header is added to root at once. Inside a RecyclerView, pass
    // false and let the RecyclerView attach it.
    return DataBindingUtil.inflate(inflater, R.layout.moments_detail_item_header, root, attachToRoot);
  }
}
