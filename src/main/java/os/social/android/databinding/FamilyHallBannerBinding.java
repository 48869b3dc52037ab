/*
 * Binds the family hall banner layout, whose content is inflated straight into a caller's parent.
 * inflate adds the layout to parent, then bind looks up the Banner and CircleIndicator under that
 * parent. The parent becomes the binding's root, and a missing child ends binding with a
 * NullPointerException naming its id.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import os.social.android.R;

public final class FamilyHallBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicator;

  private FamilyHallBannerBinding(@NonNull View rootView, @NonNull Banner banner, @NonNull CircleIndicator circleIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.circleIndicator = circleIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyHallBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent even though it is annotated non-null. This layout has no root of its
    // own to return without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the content to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.family_hall_banner, parent);
    // The parent, not an inflated view, is bound, so getRoot returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static FamilyHallBannerBinding bind(@NonNull View rootView) {
    // Searches the root's descendants for the id. A null result means the view is absent.
    Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner));
    }
    CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, R.id.circleIndicator);
    if (circleIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circleIndicator));
    }
    // Reached only when both views were found. A root with neither child never gets this far.
    return new FamilyHallBannerBinding(rootView, banner, circleIndicator);
  }
}
