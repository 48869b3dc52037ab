/*
 * Abstract data binding for the vip_visitor_item_top layout, exposing the root ConstraintLayout
 * and two count TextViews, one for today and one for history. inflate goes through DataBindingUtil
 * with that layout id. Subclasses fill all three fields through the constructor.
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

public abstract class VipVisitorItemTopBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final TextView historyNumView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView todayNumView;

  /**
   * Parameters come in the order root, today, history, and subclasses must pass their views in
   * that order.
   */
  public VipVisitorItemTopBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView todayNumView, TextView historyNumView) {
    super(_bindingComponent, _root, DEFAULT_INDEX);
    this.rootLayout = rootLayout;
    this.todayNumView = todayNumView;
    this.historyNumView = historyNumView;
  }

    @NonNull
    public static VipVisitorItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_visitor_item_top, root, attachToRoot);
    }
}
