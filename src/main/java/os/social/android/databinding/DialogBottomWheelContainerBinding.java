/*
 * Abstract data binding for the frame of a bottom wheel dialog: title and subtitle texts, cancel
 * and confirm texts, two divider views and a container. A subclass passes the seven views in.
 * There are no variables and no inflate or bind helper.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Bottom wheel dialog frame: title, buttons and the wheel container.
 */
public abstract class DialogBottomWheelContainerBinding extends ViewDataBinding {
  @NonNull
  public final View popupDivider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Held as a FrameLayout so a caller can add the wheel view into it as a child.
   */
  @NonNull
  public final FrameLayout wheelContainer;

  public DialogBottomWheelContainerBinding(DataBindingComponent _bindingComponent, View _root,
      View popupDivider, TextView tvCancel, TextView tvConfirm, TextView tvSubTitle, TextView tvTitle,
      View vLine, FrameLayout wheelContainer) {
    // 0 local fields; nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.popupDivider = popupDivider;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.wheelContainer = wheelContainer;
  }
}
