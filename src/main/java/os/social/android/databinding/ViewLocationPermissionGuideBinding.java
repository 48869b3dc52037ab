package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;
import os.social.android.home.view.GuideTipsView;

/**
 * View binding whose root is guideTips. Callers attach or show guideTips to display the whole
 * guide. titleText and descText are the action and the title under the names the list items use.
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

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAction;

  public ViewLocationPermissionGuideBinding(@NonNull GuideTipsView guideTips,
      @NonNull TextView titleText, @NonNull TextView descText, @NonNull View divider) {
    this.guideTips = guideTips;
    this.titleText = titleText;
    this.descText = descText;
    this.divider = divider;
    this.tvAction = titleText;
    this.tvTitle = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the custom tips view itself, not a separate container.
    return guideTips;
  }

  /** Inflates the guide's children (a merge layout) into the tips view. */
  @NonNull
  public static ViewLocationPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_location_permission_guide, parent);
    return new ViewLocationPermissionGuideBinding((GuideTipsView) parent, parent.findViewById(R.id.tvAction),
        parent.findViewById(R.id.tvTitle), parent.findViewById(R.id.divider));
  }
}
