/*
 * Abstract binding for a list row holding a select image, an item text and the row's
 * ConstraintLayout.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMultipleChoiseListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView selectView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView itemView;

  /**
   * Parameters come as root, image, text, layout and then the component, while the fields are
   * assigned in another order, so callers must match the parameter order.
   */
  public ItemMultipleChoiseListBinding(View _root, AppCompatImageView selectView,
      AppCompatTextView itemView, ConstraintLayout rootLayout, DataBindingComponent _bindingComponent) {
    super((Object) _bindingComponent, _root, 0);
    this.selectView = selectView;
    this.rootLayout = rootLayout;
    this.itemView = itemView;
  }

}
