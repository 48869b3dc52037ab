package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.main.view.HomeBottomBannerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * View binding for the bottom banner; the root is the HomeBottomBannerView itself, so getRoot
 * returns it directly.
 */
public final class HomeViewBottomBannerBinding implements ViewBinding {

  @NonNull
  public final HomeBottomBannerView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final FrameLayout container;

  /**
   * The constructor only stores the four views; callers must pass all of them non-null.
   */
  public HomeViewBottomBannerBinding(@NonNull HomeBottomBannerView rootView,
      @NonNull Banner banner, @NonNull CircleIndicator indicator,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
