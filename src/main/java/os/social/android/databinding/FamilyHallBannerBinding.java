package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding whose root is the FamilyHallBanner itself, with the banner and frame layout held
 * inside it.
 */
public final class FamilyHallBannerBinding implements ViewBinding {
    @NonNull
    public final os.social.android.family.view.FamilyHallBanner hallBanner;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * hallBanner must be the outermost view because getRoot returns it. The indicator argument is
     * accepted but not kept in a field.
     */
    public FamilyHallBannerBinding(@NonNull os.social.android.family.view.FamilyHallBanner hallBanner, @NonNull com.youth.banner.Banner banner
        , @NonNull com.youth.banner.indicator.CircleIndicator indicator
        , @NonNull android.widget.FrameLayout frameLayout
    ) {
        this.hallBanner = hallBanner;
        this.banner = banner;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always returns the view passed as the first constructor argument.
        return this.hallBanner;
    }
}
