/*
 * Abstract data-binding holder for the quick reply panel, keeping its empty-state layout, text
 * input, add container, list and count text. It is obtained with bind on an already inflated view
 * rather than through inflate. The returned object is whatever data binding maps the
 * layout_quick_response_view id to, cast to this type.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import os.social.android.R;

/**
 * Quick reply panel: input, empty state and list.
 */
public abstract class LayoutQuickResponseViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLl;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  public LayoutQuickResponseViewBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout emptyLl, EditText etInput, ConstraintLayout inputLayout, ImageView ivLeft,
      ImageView ivRight, LinearLayout llAdd, RecyclerView recyclerView, TextView tvCount) {
    // Zero observable local fields.
    super(_bindingComponent, _root, 0);
    this.emptyLl = emptyLl;
    this.etInput = etInput;
    this.inputLayout = inputLayout;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
  }

  /**
   * Calls the inherited static bind with a null component and this layout's id. The cast assumes
   * the result is this type and throws ClassCastException otherwise, so pass the root of this
   * layout.
   */
  public static LayoutQuickResponseViewBinding bind(@NonNull View view) {
    return (LayoutQuickResponseViewBinding) bind(null, view, R.layout.layout_quick_response_view);
  }
}
