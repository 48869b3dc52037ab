/*
 * Holds the phone-login screen's views as non-null final fields, from the send-SMS control and
 * containers to the phone field, animation view and several text views. The constructor stores
 * each argument in its field unchanged and passes 0 observable fields to ViewDataBinding, so any
 * styling or data handling is left to a subclass's executeBindings.
 */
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

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

  @NonNull
  public final LoginSubmitView btnSendSms;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final LoginLottieView lottieView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final LoginPrinterTextView tvHint;

  @NonNull
  public final AppCompatTextView tvNationalFlag;

  @NonNull
  public final View vPhoneArea;

  /**
   * Arguments must follow this order, because a subclass fills them from its mapped slots strictly
   * by position.
   */
  public ActivityPhoneLoginBinding(DataBindingComponent _bindingComponent, View _root,
      LoginSubmitView btnSendSms, ConstraintLayout rootLayout, ClearEditText etPhone,
      ConstraintLayout inputContainer, LoginLottieView lottieView, View statusBar,
      AppCompatTextView tvCountryCode, LoginPrinterTextView tvHint,
      AppCompatTextView tvNationalFlag, View vPhoneArea) {
    super((Object) _bindingComponent, _root, 0);
    this.btnSendSms = btnSendSms;
    this.rootLayout = rootLayout;
    this.etPhone = etPhone;
    this.inputContainer = inputContainer;
    this.lottieView = lottieView;
    this.statusBar = statusBar;
    this.tvCountryCode = tvCountryCode;
    this.tvHint = tvHint;
    this.tvNationalFlag = tvNationalFlag;
    this.vPhoneArea = vPhoneArea;
  }
}
