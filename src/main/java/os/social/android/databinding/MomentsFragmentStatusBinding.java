/*
 * Holds the views of moments_fragment_status: a root ConstraintLayout, a RecyclerView, a TextView
 * exposed as moreText and a LinearLayout exposed as emptyView. No variables are declared. inflate
 * resolves the layout through DataBindingUtil into the subclass that fills these fields.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MomentsFragmentStatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout emptyView;

  public MomentsFragmentStatusBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TextView moreText,
      LinearLayout emptyView) {
    // Zero observed fields, so only explicit invalidation schedules a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.moreText = moreText;
    this.emptyView = emptyView;
  }

  @NonNull
  public static MomentsFragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root before it is returned.
    return DataBindingUtil.inflate(inflater, R.layout.moments_fragment_status, root, attachToRoot);
  }
}
