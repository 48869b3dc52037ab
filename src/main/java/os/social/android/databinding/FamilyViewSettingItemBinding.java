package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.family.view.FamilySettingItemView;

/**
 * Binding for one settings row. avatarImage (a ShapeableImageView), leftIcon and arrowImage are
 * separate image views held side by side.
 */
public final class FamilyViewSettingItemBinding implements ViewBinding {
  @NonNull
  public final FamilySettingItemView rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The order is left icon, avatar, title, arrow, value. leftIcon and arrowImage are both
   * ImageView, and titleText and valueText are both TextView, so a swap within either pair
   * compiles.
   */
  public FamilyViewSettingItemBinding(@NonNull FamilySettingItemView rootView,
      @NonNull ImageView leftIcon, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView titleText, @NonNull ImageView arrowImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
