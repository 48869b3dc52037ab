package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.view.FamilyDetailMoreView;

/**
 * Binding for one "more" entry: an icon and a label under the FamilyDetailMoreView, all fixed at
 * construction.
 */
public final class FamilyViewDetailMoreBinding implements ViewBinding {
  @NonNull
  public final FamilyDetailMoreView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public FamilyViewDetailMoreBinding(@NonNull FamilyDetailMoreView rootView,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
