/*
 * Holds typed references to the six views of one family transfer row, each found by id under a
 * root view. Callers either call inflate, which adds the layout's views to a given parent and
 * binds that parent, or call bind on a view that already contains them. bind checks each id in
 * turn and throws on the first one it cannot find, so a returned binding has every field set.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import os.social.android.family.view.FamilyRoleView;

public final class FamilyItemTransferBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FamilyRoleView roleView;

  @NonNull
  public final TextView genderAgeTv;

  @NonNull
  public final TextView meTv;

  @NonNull
  public final TextView errorTv;

  private FamilyItemTransferBinding(@NonNull View rootView, @NonNull ImageView avatarIv, @NonNull TextView nameTv, @NonNull FamilyRoleView roleView, @NonNull TextView genderAgeTv, @NonNull TextView meTv, @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.roleView = roleView;
    this.genderAgeTv = genderAgeTv;
    this.meTv = meTv;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must not be null. Two-argument inflate with a non-null root attaches the inflated
   * views to it, and the parent, not a newly created view, becomes the binding's root.
   */
  @NonNull
  public static FamilyItemTransferBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_item_transfer, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order, avatarIv first and errorTv last, so if both nameTv and meTv were
   * absent the exception would name nameTv. findChildViewById walks the root's children, so the
   * root view itself is never matched.
   */
  @NonNull
  public static FamilyItemTransferBinding bind(@NonNull View rootView) {
    ImageView avatarIv = ViewBindings.findChildViewById(rootView, R.id.avatarIv);
    if (avatarIv == null) {
      // getResourceName turns the numeric id into its full package:type/entry name for the
      // message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarIv));
    }
    TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.nameTv);
    if (nameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameTv));
    }
    FamilyRoleView roleView = ViewBindings.findChildViewById(rootView, R.id.roleView);
    if (roleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.roleView));
    }
    TextView genderAgeTv = ViewBindings.findChildViewById(rootView, R.id.genderAgeTv);
    if (genderAgeTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.genderAgeTv));
    }
    TextView meTv = ViewBindings.findChildViewById(rootView, R.id.meTv);
    if (meTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.meTv));
    }
    TextView errorTv = ViewBindings.findChildViewById(rootView, R.id.errorTv);
    if (errorTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorTv));
    }
    return new FamilyItemTransferBinding(rootView, avatarIv, nameTv, roleView, genderAgeTv, meTv, errorTv);
  }
}
