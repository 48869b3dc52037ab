package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.home.view.GuideTipsView;

/**
 * View binding whose root is guideTips. Callers attach or show guideTips to display the whole
 * guide.
 */
public final class ViewLocationPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final GuideTipsView guideTips;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View divider;

  public ViewLocationPermissionGuideBinding(@NonNull GuideTipsView guideTips,
      @NonNull TextView titleText, @NonNull TextView descText, @NonNull View divider) {
    this.guideTips = guideTips;
    this.titleText = titleText;
    this.descText = descText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the custom tips view itself, not a separate container.
    return guideTips;
  }
}
