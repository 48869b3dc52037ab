/*
 * Holds the chat settings screen's views as final fields, each set once by the constructor. Rows
 * such as block, clear history, remark, report and user are ConstraintLayout fields, whose text
 * and image parts are separate fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Chat settings screen views; the two section layouts are found by their binding tags.
 */
public abstract class ActivityChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final ConstraintLayout blockCL;

  @NonNull
  public final TextView blockTV;

  @NonNull
  public final ConstraintLayout clearHistoryCL;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView nicknameTV;

  @NonNull
  public final ConstraintLayout remarkCL;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final ConstraintLayout reportCL;

  /**
   * A container typed as ConstraintLayout, like the clickable rows.
   */
  @NonNull
  public final ConstraintLayout secondSectionLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView toppingIV;

  @NonNull
  public final ConstraintLayout userCL;

  /**
   * Public here, so any caller may build it, passing every view in declaration order.
   */
  public ActivityChatSettingBinding(DataBindingComponent _bindingComponent, View _root, ImageView avatarIV,
      ConstraintLayout blockCL, TextView blockTV, ConstraintLayout clearHistoryCL, Button followBtn,
      TextView nicknameTV, ConstraintLayout remarkCL, TextView remarkTV, ConstraintLayout reportCL,
      ConstraintLayout secondSectionLayout, View statusBar, ImageView toppingIV,
      ConstraintLayout userCL) {
    // The 0 says the binding observes no observable fields, so nothing rebinds on its own.
    super(_bindingComponent, _root, 0);
    this.avatarIV = avatarIV;
    this.blockCL = blockCL;
    this.blockTV = blockTV;
    this.clearHistoryCL = clearHistoryCL;
    this.followBtn = followBtn;
    this.nicknameTV = nicknameTV;
    this.remarkCL = remarkCL;
    this.remarkTV = remarkTV;
    this.reportCL = reportCL;
    this.secondSectionLayout = secondSectionLayout;
    this.statusBar = statusBar;
    this.toppingIV = toppingIV;
    this.userCL = userCL;
  }
}
