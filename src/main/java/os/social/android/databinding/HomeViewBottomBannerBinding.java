/*
 * Inflates the home bottom-banner layout straight into a caller's container and keeps that
 * container as the root. It then looks up the banner, its circle indicator and the indicator's
 * frame by id so callers can reach them.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import os.social.android.R;

/** The home screen's bottom banner views (home_view_bottom_banner, merged into its parent). */
public final class HomeViewBottomBannerBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final FrameLayout bannerIndicatorFL;

  /**
   * Must run only after the layout has been inflated into rootView, because each lookup searches
   * rootView's children by id.
   */
  private HomeViewBottomBannerBinding(@NonNull ViewGroup rootView) {
    this.rootView = rootView;
    this.banner = rootView.findViewById(R.id.banner);
    this.bannerIndicator = rootView.findViewById(R.id.bannerIndicator);
    this.bannerIndicatorFL = rootView.findViewById(R.id.bannerIndicatorFL);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the views into [parent], which becomes the root. */
  @NonNull
  public static HomeViewBottomBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing parent attaches the inflated views to it, which is what lets the constructor find
    // them there.
    inflater.inflate(R.layout.home_view_bottom_banner, parent);
    return new HomeViewBottomBannerBinding(parent);
  }
}
