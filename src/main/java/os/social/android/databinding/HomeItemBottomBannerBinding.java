/*
 * Holds the image, Lottie view and title of a bottom banner item, with no data-bound variable, and
 * inflates it from home_item_bottom_banner through DataBindingUtil. The constructor stores the
 * views in the order passed, image first, and registers no observable fields.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;
import os.social.android.widget.lottie.BannerLottieView;

public abstract class HomeItemBottomBannerBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final BannerLottieView lottieView;

    @NonNull
    public final TextView titleTv;

    public HomeItemBottomBannerBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView imageIv, BannerLottieView lottieView, TextView titleTv) {
        super((Object) _bindingComponent, _root, 0);
        this.imageIv = imageIv;
        this.lottieView = lottieView;
        this.titleTv = titleTv;
    }

    @NonNull
    public static HomeItemBottomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to HomeItemBottomBannerBinding on return, so a mapper that
        // creates another type fails here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.home_item_bottom_banner, root, attachToRoot);
    }

}
