package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.widget.ClearEditText;
import os.social.android.widget.lottie.LoginLottieView;

/**
 * Base binding for the phone login screen. Each field is one view of the layout, assigned once.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

  @NonNull
  public final LoginSubmitView loginSubmit;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final ConstraintLayout phoneAreaLayout;

  @NonNull
  public final LoginLottieView lottieView;

  @NonNull
  public final View phoneAreaDivider;

  @NonNull
  public final AppCompatTextView countryCode;

  @NonNull
  public final LoginPrinterTextView printerText;

  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final View bottomDivider;

  /**
   * Views must be passed in exactly this parameter order, because the subclass forwards them
   * positionally.
   */
  public ActivityPhoneLoginBinding(DataBindingComponent _bindingComponent, View _root,
      LoginSubmitView loginSubmit, ConstraintLayout inputContainer, ClearEditText phoneInput,
      ConstraintLayout phoneAreaLayout, LoginLottieView lottieView, View phoneAreaDivider,
      AppCompatTextView countryCode, LoginPrinterTextView printerText,
      AppCompatTextView sendButton, View bottomDivider) {
    // 0 local fields: nothing here is observed, so onFieldChange has nothing to react to.
    super((Object) _bindingComponent, _root, 0);
    this.loginSubmit = loginSubmit;
    this.inputContainer = inputContainer;
    this.phoneInput = phoneInput;
    this.phoneAreaLayout = phoneAreaLayout;
    this.lottieView = lottieView;
    this.phoneAreaDivider = phoneAreaDivider;
    this.countryCode = countryCode;
    this.printerText = printerText;
    this.sendButton = sendButton;
    this.bottomDivider = bottomDivider;
  }
}
