/*
 * Binds the views of the chat profile item layout to typed fields. inflate attaches the layout to
 * a parent and binds that parent; bind looks up each id below its root in field order and throws a
 * NullPointerException naming the first id it cannot find, so every returned binding holds all
 * five views.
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
import os.social.android.family.view.FamilyRoleView;
import os.social.android.widget.GradientTextView;
import os.social.android.widget.WealthLevelView;

public final class FamilyViewChatProfileItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FamilyRoleView roleView;

  @NonNull
  public final TextView genderAgeTv;

  @NonNull
  public final GradientTextView newUserTv;

  @NonNull
  public final WealthLevelView wealthLevelView;

  private FamilyViewChatProfileItemBinding(@NonNull View rootView, @NonNull TextView nameTv, @NonNull FamilyRoleView roleView, @NonNull TextView genderAgeTv, @NonNull GradientTextView newUserTv, @NonNull WealthLevelView wealthLevelView) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.roleView = roleView;
    this.genderAgeTv = genderAgeTv;
    this.newUserTv = newUserTv;
    this.wealthLevelView = wealthLevelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because bind receives parent, getRoot returns the caller's group rather than a view from the
   * layout, and the lookups also search any children that parent already had.
   */
  @NonNull
  public static FamilyViewChatProfileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_view_chat_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewChatProfileItemBinding bind(@NonNull View rootView) {
    // The lookup goes by id only; nameTv and wealthLevelView ids also appear in
    // FamilyViewEnterRoomBinding, so binding the wrong layout's root with this class can pass
    // nameTv and fail later, at roleView.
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
    // newUserTv must be a GradientTextView; the generic lookup casts at the assignment, so a plain
    // TextView with this id throws ClassCastException here rather than the missing-view error.
    GradientTextView newUserTv = ViewBindings.findChildViewById(rootView, R.id.newUserTv);
    if (newUserTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.newUserTv));
    }
    WealthLevelView wealthLevelView = ViewBindings.findChildViewById(rootView, R.id.wealthLevelView);
    if (wealthLevelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wealthLevelView));
    }
    // Reached only when all five lookups returned views, which is what lets the fields be declared
    // @NonNull.
    return new FamilyViewChatProfileItemBinding(rootView, nameTv, roleView, genderAgeTv, newUserTv, wealthLevelView);
  }
}
