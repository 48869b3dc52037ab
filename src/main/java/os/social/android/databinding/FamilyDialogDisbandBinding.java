/*
 * A view binding for the disband dialog, whose root is a LinearLayout. inflate creates the tree
 * unattached, optionally adds it to the parent, and passes the root to bind. bind finds five
 * children by id, throwing a NullPointerException that names the first missing one, and only then
 * builds the binding with the root cast to LinearLayout.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;

public final class FamilyDialogDisbandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView transferTv;

  @NonNull
  public final TextView disbandTv;

  @NonNull
  public final TextView cancelTv;

  private FamilyDialogDisbandBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView transferTv, @NonNull TextView disbandTv, @NonNull TextView cancelTv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.transferTv = transferTv;
    this.disbandTv = disbandTv;
    this.cancelTv = cancelTv;
  }

  /**
   * Returns the LinearLayout type, narrower than the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogDisbandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogDisbandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params while bind still gets the dialog
    // root.
    View root = inflater.inflate(R.layout.family_dialog_disband, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogDisbandBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first absent id decides which exception message appears.
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivClose));
    }
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
    }
    TextView transferTv = ViewBindings.findChildViewById(rootView, R.id.transferTv);
    if (transferTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.transferTv));
    }
    TextView disbandTv = ViewBindings.findChildViewById(rootView, R.id.disbandTv);
    if (disbandTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.disbandTv));
    }
    TextView cancelTv = ViewBindings.findChildViewById(rootView, R.id.cancelTv);
    if (cancelTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelTv));
    }
    // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
    return new FamilyDialogDisbandBinding((LinearLayout) rootView, ivClose, tvContent, transferTv, disbandTv, cancelTv);
  }
}
