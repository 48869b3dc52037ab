package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.view.FamilyDetailManageCenterEntryView;

/**
 * Binding for the manage-center entry. Only the divider and the title are reachable as fields;
 * getRoot returns the entry view.
 */
public final class FamilyViewDetailManageCenterBinding implements ViewBinding {
  @NonNull
  public final FamilyDetailManageCenterEntryView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  /**
   * The View slot accepts any view, including the title or image, so an argument in the wrong slot
   * may still compile.
   */
  public FamilyViewDetailManageCenterBinding(
      @NonNull FamilyDetailManageCenterEntryView rootView, @NonNull View dividerView,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
