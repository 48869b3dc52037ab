/*
 * Abstract data binding for the vip_visitor_item_header layout, holding its root ConstraintLayout
 * and a description TextView. The static inflate goes through DataBindingUtil with that layout id,
 * which returns the concrete subclass for the layout. Subclasses hand both views to the
 * constructor, which stores them in public fields.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VipVisitorItemHeaderBinding extends ViewDataBinding {
  /**
   * Passed to ViewDataBinding as the count of observable local fields; zero means no fields are
   * watched.
   */
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public VipVisitorItemHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView descView) {
    super(_bindingComponent, _root, DEFAULT_INDEX);
    this.rootLayout = rootLayout;
    this.descView = descView;
  }

    @NonNull
    public static VipVisitorItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_visitor_item_header, root, attachToRoot);
    }
}
