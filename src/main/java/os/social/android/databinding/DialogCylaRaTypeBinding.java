/*
 * Declares the room-type dialog's two line views and its RecyclerView, fixed once by the
 * constructor, and a bind helper that casts the result of DataBindingUtil.bind.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCylaRaTypeBinding extends ViewDataBinding {
  @NonNull
  public final View aLine;

  @NonNull
  public final View vLine;

  @NonNull
  public final RecyclerView roomTypeList;

  public static final int localFieldCount = 0;

  /**
   * The arguments run vLine, list, aLine; the two plain View arguments can trade places without a
   * compile error.
   */
  public DialogCylaRaTypeBinding(DataBindingComponent component, View view, View vLine, RecyclerView roomTypeList, View aLine) {
    super((Object) component, view, 0);
    this.vLine = vLine;
    this.roomTypeList = roomTypeList;
    this.aLine = aLine;
  }

  @androidx.annotation.NonNull
  public static DialogCylaRaTypeBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Throws ClassCastException if the view's binding is of another class.
    return (DialogCylaRaTypeBinding) androidx.databinding.DataBindingUtil.bind(view);
  }
}
