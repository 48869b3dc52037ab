/*
 * Binds the background, icon and text of the family role layout to fields. inflate attaches the
 * layout into a parent and binds that parent; bind finds each id among the root's children, in
 * field order, and throws a NullPointerException naming the first one not found.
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

public final class FamilyViewRoleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Here the bg id must hold a LinearLayout, whereas FamilyViewDetailManageCenterBinding accepts
   * any View under the same id.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView roleTv;

  private FamilyViewRoleBinding(@NonNull View rootView, @NonNull LinearLayout bg, @NonNull ImageView iconIv, @NonNull TextView roleTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.iconIv = iconIv;
    this.roleTv = roleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewRoleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_view_role, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewRoleBinding bind(@NonNull View rootView) {
    // A view with id bg that is not a LinearLayout is found by the lookup but fails with
    // ClassCastException at this assignment, before the null check.
    LinearLayout bg = ViewBindings.findChildViewById(rootView, R.id.bg);
    if (bg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bg));
    }
    ImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.iconIv);
    if (iconIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iconIv));
    }
    TextView roleTv = ViewBindings.findChildViewById(rootView, R.id.roleTv);
    if (roleTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.roleTv));
    }
    // All three views are present here.
    return new FamilyViewRoleBinding(rootView, bg, iconIv, roleTv);
  }
}
