/*
 * Gives the password dialog typed access to its close icon, its cancel and confirm texts and its
 * password entry view. inflate builds the view tree from a layout resource without attaching it,
 * adds it to the parent only when asked and when a parent exists, then hands the root to bind.
 * bind looks up each child by id and stores it in a final field; the one-argument inflate is the
 * detached case.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.view.CylaRaPasswordView;

public final class CylaRaDialogPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final CylaRaPasswordView passwordView;

  public CylaRaDialogPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull CylaRaPasswordView passwordView) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

    @NonNull
    public static CylaRaDialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps the return value the
        // inflated root itself; with true, inflate would return the parent and the
        // ConstraintLayout cast in bind would fail.
        View root = inflater.inflate(R.layout.audio_room_dialog_password, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CylaRaDialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not resolved against
        // any parent.
        return inflate(inflater, null, false);
    }

    /** Finds each view by its id in the layout; the root is the dialog's layout. */
    @NonNull
    public static CylaRaDialogPasswordBinding bind(@NonNull View rootView) {
        return new CylaRaDialogPasswordBinding((ConstraintLayout) rootView,
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.cancelTv),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmTv),
                (CylaRaPasswordView) ViewBindings.findChildViewById(rootView, R.id.passwordView));
    }
}
