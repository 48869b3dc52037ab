/*
 * Looks up the views of the transfer dialog layout by id and holds them with its LinearLayout
 * root. inflate always inflates detached and then calls bind. bind fetches each required child in
 * turn and throws a NullPointerException naming the first id it cannot find, so a binding only
 * exists when all four views are present.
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

public final class FamilyDialogTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView cancelTv;

  /**
   * Private, so instances come only from bind, after every child has been checked.
   */
  private FamilyDialogTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView confirmTv, @NonNull TextView cancelTv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.confirmTv = confirmTv;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root view to.
    return rootView;
  }

  @NonNull
  public static FamilyDialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent supplies only layout params. With attachToParent true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.family_dialog_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogTransferBinding bind(@NonNull View rootView) {
    // Searches the root's descendants for the id. A null result means the layout lacks that view.
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
    if (ivClose == null) {
      // The message uses the resource name of the missing id, which makes a mismatched layout easy
      // to spot.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivClose));
    }
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
    }
    TextView confirmTv = ViewBindings.findChildViewById(rootView, R.id.confirmTv);
    if (confirmTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirmTv));
    }
    TextView cancelTv = ViewBindings.findChildViewById(rootView, R.id.cancelTv);
    if (cancelTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelTv));
    }
    // The cast needs the root to be a LinearLayout. Any other root type throws ClassCastException
    // here.
    return new FamilyDialogTransferBinding((LinearLayout) rootView, ivClose, tvContent, confirmTv, cancelTv);
  }
}
