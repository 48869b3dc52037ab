/*
 * Declares six views of a wheel dialog layout: a line, title and subtitle texts, a confirm text, a
 * divider and a frame for the wheel. They are final fields, fixed once by the constructor, and a
 * generated subclass supplies them and tracks binding state.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBottomWheelContainerMultipleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View popupDivider;

  @NonNull
  public final FrameLayout wheelContainer;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View vLine;

  /**
   * Matches the 0 that the constructor passes to ViewDataBinding, because no fields are observed.
   */
  public static final int localFieldCount = 0;

  /**
   * Arguments follow layout order, not field order, and the View and TextView arguments can be
   * swapped without a compile error.
   */
  public DialogBottomWheelContainerMultipleBinding(DataBindingComponent component, View view, View vLine, TextView titleText, TextView subTitleText, TextView confirmText, View popupDivider, FrameLayout wheelContainer) {
    super((Object) component, view, 0);
    this.vLine = vLine;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.confirmText = confirmText;
    this.popupDivider = popupDivider;
    this.wheelContainer = wheelContainer;
  }
}
