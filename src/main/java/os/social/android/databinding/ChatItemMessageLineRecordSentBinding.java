/*
 * Holds typed references to the views of one sent chat row so that subclasses can style them when
 * bindings run.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageLineRecordSentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageView avatarIV;
  @NonNull
  public final Group revenueGroup;
  @NonNull
  public final AppCompatTextView revenueHintTv;
  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Views are matched to fields by position. avatarIV and iconIV are both ImageView, so swapping
   * those two arguments compiles but stores each view in the other's field.
   */
  public ChatItemMessageLineRecordSentBinding(DataBindingComponent bindingComponent,
      View root, ImageView avatarIV, ConstraintLayout rootLayout,
      TextView contentTV, ImageView iconIV, Group revenueGroup, AppCompatTextView revenueHintTV) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so it never registers
    // field-change listeners for this row.
    super((Object) bindingComponent, root, 0);
    this.avatarIV = avatarIV;
    this.rootLayout = rootLayout;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
    this.revenueGroup = revenueGroup;
    this.revenueHintTv = revenueHintTV;
  }
}
