package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.view.FamilyRoleView;

/**
 * Binding for a role badge: divider, icon and label under a FamilyRoleView.
 */
public final class FamilyViewRoleBinding implements ViewBinding {
  @NonNull
  public final FamilyRoleView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  /**
   * dividerView is typed as a plain View, so any view in that slot compiles. Keep the divider,
   * icon, label order.
   */
  public FamilyViewRoleBinding(@NonNull FamilyRoleView rootView, @NonNull View dividerView,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
