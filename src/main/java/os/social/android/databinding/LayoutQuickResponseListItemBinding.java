/*
 * Abstract data-binding holder for one quick reply row, keeping the toggle icon, a control
 * container and the content, delete and edit texts. It offers no inflate or bind method; a
 * subclass supplies the views through the constructor, which only stores them.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One quick reply row.
 */
public abstract class LayoutQuickResponseListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  public LayoutQuickResponseListItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivToggle, LinearLayout llControl, TextView tvContent, TextView tvDelete, TextView tvEdit) {
    // Zero observable local fields.
    super(_bindingComponent, _root, 0);
    this.ivToggle = ivToggle;
    this.llControl = llControl;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }
}
