/*
 * View binding whose static bind casts the root to ConstraintLayout and looks up btnGoogleLogin by
 * id. The private constructor stores both views, and getRoot returns the root.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;

/** Views of the other-login-ways sheet (weight_dialog_third_party_login). */
public final class WeightDialogThirdPartyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoogleLogin;

  private WeightDialogThirdPartyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnGoogleLogin) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightDialogThirdPartyLoginBinding bind(@NonNull View rootView) {
    // No null check follows findViewById, so a layout without btnGoogleLogin yields a binding
    // whose button field is null.
    return new WeightDialogThirdPartyLoginBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.btnGoogleLogin));
  }
}
