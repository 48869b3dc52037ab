/*
 * View binding for a family mention-user row with six children found by id under a root: avatar,
 * name, role, gender-age and two texts. inflate demands a parent, inflates the row into it and
 * binds against that parent; bind can also be called on an existing row view. Any missing id stops
 * bind with a NullPointerException, so a binding exists only when all six views do.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyRoleView;

/**
 * Final and created only through bind, since the constructor is private; it has no data-binding
 * base or variables.
 */
public final class FamilyItemMentionUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FamilyAvatarView avatarView;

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

  /**
   * Stores views that bind has already found and checked.
   */
  private FamilyItemMentionUserBinding(@NonNull View rootView, @NonNull FamilyAvatarView avatarView, @NonNull TextView nameTv, @NonNull FamilyRoleView roleView, @NonNull TextView genderAgeTv, @NonNull TextView meTv, @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.roleView = roleView;
    this.genderAgeTv = genderAgeTv;
    this.meTv = meTv;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Through inflate this is the parent passed in, not the inflated row.
    return rootView;
  }

  @NonNull
  public static FamilyItemMentionUserBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A run-time guard behind the @NonNull annotation; a null parent fails with the message
    // "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the row to parent and returns parent; the result is ignored because
    // bind uses parent directly.
    inflater.inflate(R.layout.family_item_mention_user, parent);
    // Binds against parent, so lookups cover all of parent's descendants and getRoot returns
    // parent.
    return bind(parent);
  }

  @NonNull
  public static FamilyItemMentionUserBinding bind(@NonNull View rootView) {
    // Each id is checked right after its lookup. The first absent one throws with its resource
    // name, so an error text missing from the layout fails only after the five earlier lookups
    // have succeeded.
    FamilyAvatarView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatarView);
    if (avatarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarView));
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
    // Reached only with all six children found, so every field is non-null.
    return new FamilyItemMentionUserBinding(rootView, avatarView, nameTv, roleView, genderAgeTv, meTv, errorTv);
  }
}
