/*
 * Binds the icon, title, value, avatar and arrow views of the family setting-item layout to
 * fields. inflate attaches the layout to a parent and then binds that parent; bind looks up each
 * id among the root's children in field order and throws a NullPointerException with the name of
 * the first missing id. Every view is required, so a row that shows only some of them must still
 * contain all five.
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
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.R;

public final class FamilyViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView arrowImage;

  private FamilyViewSettingItemBinding(@NonNull View rootView, @NonNull ImageView leftIcon, @NonNull TextView valueText, @NonNull TextView titleText, @NonNull ShapeableImageView avatarImage, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.valueText = valueText;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewSettingItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_view_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewSettingItemBinding bind(@NonNull View rootView) {
    // leftIcon is checked first, so binding the wrong root reports leftIcon.
    ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.leftIcon);
    if (leftIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.leftIcon));
    }
    // valueText is looked up and passed before titleText; both are TextViews, so the constructor
    // call has to keep this order to bind them correctly.
    TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
    if (valueText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.valueText));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    // avatarImage must be a ShapeableImageView, not just an ImageView; the cast at the assignment
    // enforces this.
    ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
    if (avatarImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarImage));
    }
    ImageView arrowImage = ViewBindings.findChildViewById(rootView, R.id.arrowImage);
    if (arrowImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arrowImage));
    }
    // leftIcon and arrowImage are both ImageViews, and valueText and titleText both TextViews, so
    // a swap in this argument list would compile but bind the wrong views.
    return new FamilyViewSettingItemBinding(rootView, leftIcon, valueText, titleText, avatarImage, arrowImage);
  }
}
