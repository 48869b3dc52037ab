package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.view.CylaRaPasswordView;

/**
 * Holds the password dialog's views. Fields are final and assigned once, so a view swapped later
 * in the hierarchy is not reflected here.
 */
public final class CylaRaDialogPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CylaRaPasswordView passwordView;

  /**
   * titleText and tipText share a type, so passing them in swapped order compiles but binds each
   * field to the other view.
   */
  public CylaRaDialogPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView tipText, @NonNull ImageView iconImage,
      @NonNull CylaRaPasswordView passwordView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.tipText = tipText;
    this.iconImage = iconImage;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
