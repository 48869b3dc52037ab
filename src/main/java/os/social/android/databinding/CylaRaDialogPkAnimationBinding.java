package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.widget.XPAGView;

/**
 * Pairs the dialog root with its animation view. Both references are fixed for the life of this
 * object.
 */
public final class CylaRaDialogPkAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final XPAGView animationView;

  public CylaRaDialogPkAnimationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull XPAGView animationView) {
    this.rootLayout = rootLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
