/*
 * View binding for a pendant view whose root is a BannerPendantView holding a Banner, a
 * CircleIndicator, a container FrameLayout and an icon image. bind casts the given view to
 * BannerPendantView, looks up the four children by id and passes all five to the constructor.
 * getRoot returns that root.
 */
package os.social.android.databinding;

import android.view.View;
import os.social.android.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import os.social.android.finance.view.BannerPendantView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class WidgetFirstChargePendantBinding implements ViewBinding {
  @NonNull
  public final BannerPendantView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  public WidgetFirstChargePendantBinding(@NonNull BannerPendantView rootView,
      @NonNull Banner banner, @NonNull CircleIndicator indicator,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The pendant inflated this merge layout into itself. */
  @NonNull
  public static WidgetFirstChargePendantBinding bind(@NonNull View rootView) {
    // A root that is not a BannerPendantView throws ClassCastException, and a missing child id
    // leaves its field null, since the findViewById results are stored without a check.
    return new WidgetFirstChargePendantBinding((BannerPendantView) rootView, rootView.findViewById(R.id.banner),
        rootView.findViewById(R.id.indicator), rootView.findViewById(R.id.containerLayout), rootView.findViewById(R.id.iconImage));
  }
}
