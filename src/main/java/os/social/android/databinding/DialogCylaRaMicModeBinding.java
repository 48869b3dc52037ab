/*
 * Declares the mic-mode dialog's two line views and its RecyclerView, set once by the constructor,
 * plus a bind helper over DataBindingUtil.bind that casts the result.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCylaRaMicModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView roomModelList;

  @NonNull
  public final View vLine;
  @NonNull
  public final View aLine;

  public static final int localFieldCount = 0;

  /**
   * The order is vLine, list, aLine, and the two View arguments can be swapped without a compile
   * error.
   */
  public DialogCylaRaMicModeBinding(DataBindingComponent component, View view, View vLine, RecyclerView roomModelList, View aLine) {
    super((Object) component, view, 0);
    this.vLine = vLine;
    this.roomModelList = roomModelList;
    this.aLine = aLine;
  }

  @androidx.annotation.NonNull
  public static DialogCylaRaMicModeBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // A binding of another class makes this cast throw ClassCastException.
    return (DialogCylaRaMicModeBinding) androidx.databinding.DataBindingUtil.bind(view);
  }
}
