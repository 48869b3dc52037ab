/*
 * Holds typed references to the code verification screen's views: title, phone number, code input,
 * submit button, animation, the send area and the other-login option. The abstract class is built
 * through a subclass whose constructor call supplies the views in declared order. Each field is
 * final, so it is set only once.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.widget.VerifyCodeView;
import os.social.android.widget.lottie.LoginLottieView;

/**
 * Base binding of the code verification screen (activity_phone_login_verify); tvChannel is the
 * untagged channel switch in the send area.
 */
public abstract class ActivityPhoneLoginVerifyBinding extends ViewDataBinding {
  @NonNull public final AppCompatButton btnOtherLogin;
  @NonNull public final LoginSubmitView btnPhoneLogin;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final LoginLottieView lottieView;
  @NonNull public final View orDividerLeft;
  @NonNull public final View orDividerRight;
  /**
   * Setting this Group's visibility applies it to each view it references, so they are shown or
   * hidden together.
   */
  @NonNull public final Group otherLoginGroup;
  @NonNull public final ConstraintLayout sendContainer;
  @NonNull public final View statusBar;
  @NonNull public final TextView tvChannel;
  @NonNull public final AppCompatTextView tvPhoneNum;
  @NonNull public final LoginPrinterTextView tvTitle;
  @NonNull public final VerifyCodeView vcvSms;

  /**
   * orDividerLeft, orDividerRight and statusBar share the View type, and rootLayout and
   * sendContainer share ConstraintLayout, so those arguments can be swapped without a compile
   * error.
   */
  public ActivityPhoneLoginVerifyBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton btnOtherLogin, LoginSubmitView btnPhoneLogin, ConstraintLayout rootLayout,
      LoginLottieView lottieView, View orDividerLeft, View orDividerRight, Group otherLoginGroup,
      ConstraintLayout sendContainer, View statusBar, TextView tvChannel, AppCompatTextView tvPhoneNum,
      LoginPrinterTextView tvTitle, VerifyCodeView vcvSms) {
    // The (Object) cast selects the base overload that takes the component as Object, and 0 means
    // no observable fields are watched.
    super((Object) _bindingComponent, _root, 0);
    this.btnOtherLogin = btnOtherLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.rootLayout = rootLayout;
    this.lottieView = lottieView;
    this.orDividerLeft = orDividerLeft;
    this.orDividerRight = orDividerRight;
    this.otherLoginGroup = otherLoginGroup;
    this.sendContainer = sendContainer;
    this.statusBar = statusBar;
    this.tvChannel = tvChannel;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTitle = tvTitle;
    this.vcvSms = vcvSms;
  }
}
